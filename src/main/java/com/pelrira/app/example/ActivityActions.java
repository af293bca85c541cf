/*
 * Wraps an Activity with the calls the screen code makes on it: setting and reading back the
 * content view, recreating it, and showing or dismissing one dialog at a time. The constructor
 * prepares a ViewHandler on the activity, and its width and height size the built layouts.
 */
package com.pelrira.app.example;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.pelrira.app.util.ViewHandler;

public class ActivityActions {
    private Activity activity;
    private View mContent;
    private Dialog current;
    private ViewHandler handler;
    public ViewHandler getHandler() {
        return handler;
    }
    public ActivityActions(Activity activity) {
        this.activity = activity;
        handler = new ViewHandler();
        handler.prepare(activity);
    }
    public View getContentView() {
        // Null until setContentView has run.
        return mContent;
    }
    public void setContentView(View v) {
        mContent = v;
        activity.setContentView(mContent);
    }

    public void restart() {
        activity.recreate();
    }

    /**
     * Keeps the dialog as current, so that dismissDialog closes it, and shows it.
     */
    public void showDialog(Dialog dialog) {
        current = dialog;
        dialog.show();
    }

    public void dismissDialog() {
        // Before any showDialog call, current is null, so the NullPointerException is caught and
        // the call does nothing.
        try {
            current.dismiss();
        }
        catch(NullPointerException ignored) {

        }
    }
    @Deprecated
    public void enterFullScreen() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Deprecated
    public void enterNormalScreen() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
