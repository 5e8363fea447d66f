// Stand-in for Bugsnag's Bugsnag (error reporting): start only records that it was started.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    public static volatile boolean started;

    private Bugsnag() {}

    public static void start(Context context) { started = true; }
}
