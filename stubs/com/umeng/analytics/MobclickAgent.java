// Stand-in for the Umeng analytics SDK: events are kept in memory only, nothing leaves the machine.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each call is recorded in EVENTS as "id=value", "resume:Page" or "pause:Page".
 */
public class MobclickAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId, String value) {
        EVENTS.add(eventId + "=" + value);
    }

    public static void onResume(Context context) {
        EVENTS.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("pause:" + context.getClass().getSimpleName());
    }
}
