/*
 * Builds VXUIDialogs on a live MainActivity and opens them through the ActivityActions held by its
 * wrapper. The tests check the card's layout, the tint of each action button and its click
 * routing, the window animation style each AnimationType selects, fading on show and dismiss, and
 * ActivityActions.dismissDialog.
 */
package com.pelrira.app.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VXUIDialogTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ActivityActions actions = activity.wrapper.getActions();

    /**
     * Every dialog shares the activity's handler from ActivityActions. The last check in the first
     * test shows that a null handler makes setHeader throw.
     */
    private VXUIDialog dialog(AnimationType type) {
        return new VXUIDialog(activity, actions.getHandler(), type);
    }

    /** The RGB that the button's colour filter puts in place of the drawable's own. */
    private static int tint(View button) {
        // Pulls the 4x5 colour matrix out of the button's filter.
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) button.getBackground().getColorFilter()).getColorMatrix(matrix);
        float[] m = matrix.getArray();
        // Indices 4, 9 and 14 are the red, green and blue offsets of the matrix. Red 0x12, green
        // 0x34 and blue 0x56 therefore pack to 0x123456, the same form as an Action's colour
        // argument.
        return ((int) m[4] << 16) | ((int) m[9] << 8) | (int) m[14];
    }

    /** The alpha of the animation at its first frame: 0 for a fade in, 1 for a fade out. */
    private static float startAlpha(Animation animation) {
        Transformation t = new Transformation();
        // With the start time and the sample time both at 0, the transformation reflects the
        // animation's first frame.
        animation.setStartTime(0);
        animation.getTransformation(0, t);
        return t.getAlpha();
    }

    @Test
    public void cardShowsHeaderBodyAndOneTintedButtonPerAction() {
        int[] clicks = new int[2];
        VXUIDialog dialog = dialog(AnimationType.NONE);
        dialog.setHeader("Header");
        dialog.setBody("Body");
        // The card view does not exist yet, even after the header and body are set.
        assertNull(dialog.findViewById(R.id.vxuixuidialog));
        dialog.setActions(new Action[]{
                new Action("Yes", v -> clicks[0]++, 0x3f51b5),
                new Action("No", v -> clicks[1]++, 0xe91e63)});
        actions.showDialog(dialog);

        // The card's first child is a column. The header, body and button row sit at indices 1, 3
        // and 5, with other views between them.
        ViewGroup column = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.vxuixuidialog)).getChildAt(0);
        assertEquals("Header", ((TextView) column.getChildAt(1)).getText().toString());
        assertEquals("Body", ((TextView) column.getChildAt(3)).getText().toString());
        ViewGroup buttons = (ViewGroup) column.getChildAt(5);
        assertEquals(2, buttons.getChildCount());
        TextView yes = (TextView) buttons.getChildAt(0);
        TextView no = (TextView) buttons.getChildAt(1);
        assertEquals("Yes", yes.getText().toString());
        assertEquals("No", no.getText().toString());
        assertEquals(0x3f51b5, tint(yes));
        assertEquals(0xe91e63, tint(no));
        // Only the No listener may run, leaving clicks at {0, 1}.
        no.performClick();
        assertArrayEquals(new int[]{0, 1}, clicks);

        assertThrows(NullPointerException.class,
                () -> new VXUIDialog(activity, null, AnimationType.NONE).setHeader("Header"));
    }

    @Test
    public void animationTypesAndFadingOnShowAndDismiss() {
        Dialog plain = new Dialog(activity);
        // Touching the decor view installs the window so that its attributes can be read. The
        // plain Dialog's value is the default that one type must keep.
        plain.getWindow().getDecorView();
        // The array is indexed by ordinal, so its order must follow the declaration order of
        // AnimationType.
        int[] styles = {R.style.XUIDialogUpDownWindow, R.style.XUIDialogDownUpWindow,
                R.style.XUIDialogLeftRightWindow, R.style.XUIDialogRightLeftWindow,
                R.style.XUIDialogScaleWindow, plain.getWindow().getAttributes().windowAnimations};
        for (AnimationType type : AnimationType.values()) {
            VXUIDialog dialog = dialog(type);
            dialog.getWindow().getDecorView();
            // The type's name is the failure message, so a mismatch shows which type is wrong.
            assertEquals(type.name(), styles[type.ordinal()], dialog.getWindow().getAttributes().windowAnimations);
        }

        int[] dismissed = {0};
        VXUIDialog dialog = dialog(AnimationType.SCALE);
        dialog.setOnDismissListener(d -> dismissed[0]++);
        // Fading is switched on before the dialog is shown, so the opening animation fades in.
        dialog.setFading(true);
        dialog.setHeader("Header");
        dialog.setBody("Body");
        dialog.setActions(new Action[0]);
        actions.showDialog(dialog);
        View card = dialog.findViewById(R.id.vxuixuidialog);
        // An alpha of 0 at the first frame shows that the card fades in.
        assertEquals(0f, startAlpha(card.getAnimation()), 0f);
        dialog.dismiss();
        Animation fade = card.getAnimation();
        // With fading on, dismiss starts a fade-out and leaves the dialog open. The dismiss
        // listener has not fired yet.
        assertTrue(dialog.isShowing());
        assertEquals(0, dismissed[0]);
        // Advancing the looper 400 ms lets the fade finish, after which the dialog closes and the
        // listener runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
        // The fade-out starts from full alpha.
        assertEquals(1f, startAlpha(fade), 0f);
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void dismissDialogClosesTheDialogShown() {
        // Calling this before any dialog has been shown must not throw.
        actions.dismissDialog();
        VXUIDialog dialog = dialog(AnimationType.NONE);
        actions.showDialog(dialog);
        assertTrue(dialog.isShowing());
        actions.dismissDialog();
        assertFalse(dialog.isShowing());
    }
}
