/*
 * Caches the activity's display size in pixels. Call prepare before the getters, which return 0
 * until it has run.
 */
package com.pelrira.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Holds the activity's screen size in pixels, from which the screens and dialogs size their views.
 */
public class ViewHandler {
    private int width;
    private int height;

    /**
     * Reads the current resources each time it runs, so calling it again after a rotation or
     * resize refreshes both values.
     */
    public void prepare(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
