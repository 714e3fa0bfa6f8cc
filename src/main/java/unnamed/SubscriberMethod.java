/*
 * Describes a subscriber method by its name, event type, EventBus thread mode, priority and sticky
 * flag. The shorter constructors set priority to 0 and sticky to false, and the two-argument one
 * also uses ThreadMode.POSTING.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod
{
  public final ThreadMode threadMode;
  public final Class<?> eventType;
  public final int priority;
  public final boolean sticky;
  public final String methodName;
  
  public SubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode)
  {
    this(methodName, eventType, threadMode, 0, false);
  }
  
  public SubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky)
  {
    this.methodName = methodName;
    this.threadMode = threadMode;
    this.eventType = eventType;
    this.priority = priority;
    this.sticky = sticky;
  }
  
  public SubscriberMethod(String methodName, Class<?> eventType)
  {
    this(methodName, eventType, ThreadMode.POSTING, 0, false);
  }
}
