/*
 * Binder stub that answers each remote isEnabled call by asking the wrapped local callback.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteFlagStub extends IRemoteFlag.Stub
{
  public final RemoteFlagCallback callback;
  
  public RemoteFlagStub(RemoteFlagCallback remoteFlagCallback)
  {
    this.callback = remoteFlagCallback;
  }
  
  @Override
  public boolean isEnabled()
    throws RemoteException
  {
    return callback.isEnabled();
  }
}
