// Stand-in for the Google Analytics entry point (instance, tracker lookup, default tracker): records nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

public class aj {
    public static aj a(Context context) {
        return new aj();
    }

    public bf a(String trackingId) {
        return new bf();
    }

    public void a(bf tracker) {
    }

    public void a() {
    }
}
