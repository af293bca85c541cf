/*
 * Runs MainActivity under Robolectric and finds views by tag anywhere in the window. The first
 * test checks that FunctionB's number view and button are sized as fractions of the display. The
 * second checks that clicks produce numbers from 0 to 99. The third checks that the
 * ActivityActions held by the wrapper toggles the fullscreen flag and recreates the activity.
 */
package com.pelrira.app.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start and resume, so each test gets an activity whose wrapper is
     * already built.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private View find(MainActivity activity, String tag) {
        // Searches the whole decor view hierarchy and returns null when no view carries the tag.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void startShowsFunctionBScreenSizedFromTheScreen() {
        MainActivity activity = controller.get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        TextView number = (TextView) find(activity, "number");
        // The number view stays empty until the button is first clicked.
        assertEquals("", number.getText().toString());
        // Integer division, so on a 480-pixel-wide screen the expected width is 160, with any
        // remainder dropped.
        assertEquals(metrics.widthPixels / 3, number.getLayoutParams().width);
        assertEquals(metrics.heightPixels / 3, number.getLayoutParams().height);
        TextView button = (TextView) find(activity, "b");
        assertEquals("New random", button.getText().toString());
        assertEquals(metrics.widthPixels / 4, button.getLayoutParams().width);
        assertEquals(metrics.heightPixels / 12, button.getLayoutParams().height);
    }

    @Test
    public void eachClickPutsANumberFrom0To99() {
        MainActivity activity = controller.get();
        TextView number = (TextView) find(activity, "number");
        // Fifty clicks sample the random range. Any value outside 0 to 99, or any text that is not
        // a number, fails the test.
        for (int i = 0; i < 50; i++) {
            find(activity, "b").performClick();
            int x = Integer.parseInt(number.getText().toString());
            assertTrue(x >= 0 && x < 100);
        }
    }

    @Test
    public void restartAndFullScreen() {
        MainActivity activity = controller.get();
        ActivityActions actions = activity.wrapper.getActions();
        actions.enterFullScreen();
        // Only the FLAG_FULLSCREEN bit is masked, so other window flags do not affect either
        // assertion.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        actions.enterNormalScreen();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        actions.restart();
        // The restart is posted to the main looper. Idling runs it before the controller is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity restarted = controller.get();
        // After the idle, the test expects the controller to hand back a new instance rather than
        // the old one.
        assertNotSame(activity, restarted);
        assertEquals("New random", ((TextView) find(restarted, "b")).getText().toString());
    }
}
