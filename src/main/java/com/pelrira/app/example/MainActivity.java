/*
 * Forwards the launcher activity's lifecycle to a FunctionB that onCreate builds with an
 * ActivityActions bound to this activity. Every later callback uses the wrapper, so onCreate must
 * set it first.
 */
package com.pelrira.app.example;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: shows FunctionB and hands its lifecycle on to it.
 */
public class MainActivity extends Activity {
    ActivityWrapper wrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ActivityActions built here is the one that MainActivityTest reaches through
        // wrapper.getActions().
        wrapper = new FunctionB(this, new ActivityActions(this));
        wrapper.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wrapper.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wrapper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wrapper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wrapper.onDestroyed();
    }

    @Override
    public void onBackPressed() {
        // The wrapper sees the back press before super, which by default finishes the activity.
        wrapper.onBackPressed();
        super.onBackPressed();
    }
}
