package unnamed;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Immutable description of one subscriber method: its name, event type, thread mode, priority and
 * sticky flag.
 */
public class SubscriberMethod
{
  public final ThreadMode threadMode;
  public final Class<?> eventType;
  public final int priority;
  public final boolean sticky;
  public final String methodName;
  
  public SubscriberMethod(String paramString, Class<?> paramClass, ThreadMode paramThreadMode)
  {
    // Defaults to priority 0 and not sticky.
    this(paramString, paramClass, paramThreadMode, 0, false);
  }
  
  public SubscriberMethod(String paramString, Class<?> paramClass, ThreadMode paramThreadMode, int paramInt, boolean paramBoolean)
  {
    this.methodName = paramString;
    this.threadMode = paramThreadMode;
    this.eventType = paramClass;
    this.priority = paramInt;
    this.sticky = paramBoolean;
  }
  
  public SubscriberMethod(String paramString, Class<?> paramClass)
  {
    // Defaults to POSTING thread mode, priority 0 and not sticky.
    this(paramString, paramClass, ThreadMode.POSTING, 0, false);
  }
}
