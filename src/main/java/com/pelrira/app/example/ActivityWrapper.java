/*
 * Lifecycle callbacks a screen object receives, plus access to its ActivityActions and Context.
 */
package com.pelrira.app.example;

import android.content.Context;

public interface ActivityWrapper {
    void onCreate();
    void onStop();
    void onBackPressed();
    void onDestroyed();

    void onStart();

    void onPause();
    ActivityActions getActions();
    Context getContext();
}
