// Stand-in for the Google Analytics service manager (dispatch): sends nothing.
package com.google.analytics.tracking.android;

public class q {
    public static q a() {
        return new q();
    }

    public void d() {
    }
}
