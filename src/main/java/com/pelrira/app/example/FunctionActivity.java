/*
 * Base screen whose six lifecycle callbacks are empty, so a subclass overrides only the ones it
 * needs. It keeps the Context and ActivityActions it is given, and its helpers work through them:
 * setting the content view, finding a view in it by tag, and reading the screen size from the
 * actions' ViewHandler.
 */
package com.pelrira.app.example;

import android.content.Context;
import android.view.View;

public class FunctionActivity implements ActivityWrapper {
    private Context context;
    private ActivityActions activityActions;
    public FunctionActivity(Context context, ActivityActions actions) {
        this.context = context;
        this.activityActions = actions;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroyed() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public ActivityActions getActions() {
        return activityActions;
    }

    @Override
    public Context getContext() {
        return context;
    }
    public final void setContentView(View v) {
        this.activityActions.setContentView(v);
    }
    public final View findViewByTag(Object tag) {
        // Needs a content view first, because getContentView returns null until one is set.
        return activityActions.getContentView().findViewWithTag(tag);
    }
    public int getWidth() {
        return activityActions.getHandler().getWidth();
    }
    public int getHeight() {
        return activityActions.getHandler().getHeight();
    }
}
