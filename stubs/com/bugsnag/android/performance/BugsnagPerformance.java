// Stand-in for Bugsnag Performance's BugsnagPerformance: start only records that it was started.
package com.bugsnag.android.performance;

import android.content.Context;

public final class BugsnagPerformance {
    public static volatile boolean started;

    private BugsnagPerformance() {}

    public static void start(Context context) { started = true; }
}
