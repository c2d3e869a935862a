// Stand-in for the Google Analytics tracker (custom dimensions, page views, events): records nothing.
package com.google.analytics.tracking.android;

public class bf {
    public void a() {
    }

    public void a(int index, String value) {
    }

    public void a(String pagePath) {
    }

    public void a(String category, String action, String label, Long value) {
    }
}
