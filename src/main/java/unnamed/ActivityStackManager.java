/*
 * Holds one lazily created instance with a list of activities in the order they were added;
 * callers add an activity when it opens and remove it when it closes.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stacked pages that are open now, oldest first.
 */
public class ActivityStackManager {
    public static ActivityStackManager instance;
    public final List<Activity> activities = new ArrayList<>();

    /**
     * The first call creates the instance; synchronized keeps two threads from each creating one.
     */
    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // List.remove drops only the first equal entry, so an activity added twice stays listed
        // once; removing an absent activity leaves the list unchanged.
        activities.remove(activity);
    }
}
