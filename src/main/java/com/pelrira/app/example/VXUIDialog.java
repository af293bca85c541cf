/*
 * Builds a dialog that shows a white rounded card with a header, a body and one colored button per
 * Action, all sized from the ViewHandler's width and height. The setters for header, body and
 * actions each call init, which builds and installs the card once all three are set and rebuilds
 * it on any later call. With fading on, show fades the card in, and dismiss fades it out before
 * the window is removed. The window animation style is chosen once, at construction, from the
 * AnimationType.
 */
package com.pelrira.app.example;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrira.app.util.ViewHandler;

import java.util.ArrayList;
import java.util.Objects;

public class VXUIDialog extends Dialog {
    /**
     * The card that init builds; null until header, body and actions are all set.
     */
    private View mContentView;
    private String header;
    private String body;
    private Action[] actions;
    /**
     * When true, show fades the card in and dismiss fades it out before closing.
     */
    private boolean fading;
    private DialogInterface.OnDismissListener dismissListener;
    private AnimationType type;
    /**
     * Gives the width and height that size every part of the card; init throws without it.
     */
    private ViewHandler handler;

    /**
     * NONE gives 0, which Dialog takes as its default theme. A null type throws
     * NullPointerException at the switch.
     */
    private static int getResId(AnimationType type) {
        switch (type) {
            case UP_DOWN:
                return R.style.XUIDialogUpDownAnimation;
            case DOWN_UP:
                return R.style.XUIDialogDownUpAnimation;
            case LEFT_RIGHT:
                return R.style.XUIDialogLeftRightAnimation;
            case RIGHT_LEFT:
                return R.style.XUIDialogRightLeftAnimation;
            case SCALE:
                return R.style.XUIDialogScaleAnimation;
            case NONE:
            default:
                return 0;
        }
    }

    public VXUIDialog(@NonNull Context context, ViewHandler handler, AnimationType type) {
        // The style has to reach super before the instance exists, so a static method picks it.
        super(context, getResId(type));
        this.handler = handler;
        createDialog();
    }

    private void createDialog() {
        // A transparent window background lets only the card's rounded shape show; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each of the three content setters calls this. It returns until all three values are set,
     * then builds and installs a new card every time it is called.
     */
    private void init() {
        if (handler == null) {
            throw new NullPointerException("is needed!");
        }
        if (header == null || body == null || actions == null) {
            return;
        }
        mContentView = getDialogView(getContext(), handler.getWidth(), handler.getHeight(), header, body, actions);
        // Goes to super because this class's own setContentView does nothing.
        super.setContentView(mContentView);
        // Registered on the superclass because this class's setOnDismissListener only stores the
        // listener. dismiss runs the fade first, then the window goes and the stored listener runs.
        super.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
    }

    /**
     * Stores the listener instead of registering it; the listener that init registers forwards
     * the dismiss to it.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Empty, so nothing can be added next to the card.
     */
    @Deprecated
    @Override
    public void addContentView(@NonNull View view, ViewGroup.LayoutParams params) {

    }

    /**
     * Builds the card from the top down: a spacer, the bold header, a spacer, the body, a spacer,
     * a block of action buttons and a bottom spacer.
     */
    private static View getDialogView(Context context, int w, int h, String header, String body, Action[] actions) {
        CardView card = new CardView(context);
        // For w = 1080 the card is round(900.0) = 900 pixels wide.
        card.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 1.2f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // dismiss looks up this id to fade the card out.
        card.setId(R.id.vxuixuidialog);
        card.setCardBackgroundColor(Color.WHITE);
        card.setCardElevation(3);
        card.setMaxCardElevation(6);
        card.setRadius(w / 22f);
        {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 1.2f), ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            {
                Space s = new Space(context);
                s.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 1.8f), h / 28));
                layout.addView(s);
                TextView headerv = new TextView(context);
                headerv.setText(header);
                headerv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                headerv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 29);
                headerv.setTextColor(Color.BLACK);
                headerv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                headerv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.addView(headerv);
                s = new Space(context);
                s.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 1.8f), h / 28));
                layout.addView(s);
                TextView bodyv = new TextView(context);
                bodyv.setText(body);
                bodyv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                bodyv.setTextColor(Color.BLACK);
                bodyv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                bodyv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.addView(bodyv);
                s = new Space(context);
                s.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h / 66));
                layout.addView(s);
                ConstraintLayout actionsLayout = new ConstraintLayout(context);
                int index = 0;
                // One row per action: for h = 1920 a row is 174 − 38 = 136 pixels, so three
                // actions give 408.
                actionsLayout.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 1.8f), (h / 11 - h / 50) * actions.length));
                ArrayList<Button> buttons = new ArrayList<>();
                for (Action a : actions) {
                    Button b = new Button(context);
                    b.setText(a.getName());
                    int iColor = a.getColor();
                    System.out.println(iColor);
                    // mutate() gives this button its own drawable state, so that the filter
                    // below tints this button alone.
                    Drawable d = context.getDrawable(R.drawable.button).mutate();

                    // tint the button drawable with the action's color
                    int red   = (iColor & 0xFF0000) / 0xFFFF;
                    int green = (iColor & 0xFF00) / 0xFF;
                    int blue  = iColor & 0xFF;
                    //(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]
                    float[] matrix = new float[]{
                            0,      0,      0,      0,      red,
                            0,      0,      0,      0,      green,
                            0,      0,      0,      0,      blue,
                            0,      0,      0,      1.0f,   0
                    };
                    // The matrix zeroes the drawable's own red, green and blue, adds the action's
                    // channels as constant offsets and keeps the alpha, so the button takes the
                    // action's color in the drawable's shape.
                    d.setColorFilter(new ColorMatrixColorFilter(matrix));
                    System.out.println(d);

                    b.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    b.setGravity(Gravity.CENTER);
                    b.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    b.setTextColor(Color.WHITE);
                    b.setAllCaps(false);
                    b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    b.setLayoutParams(new ViewGroup.LayoutParams(Math.round(w / 2f), h / 11));
                    b.setOnClickListener(a.getClickListener());
                    // Centers the button in the block, so both widths must already be set. For w =
                    // 1080 this is 600/2 − 540/2 = 30 pixels.
                    b.setX((actionsLayout.getLayoutParams().width / 2f) - (b.getLayoutParams().width / 2f));
                    // Buttons step down by h/11 − h/50; for h = 1920 that is about 136.1 pixels.
                    b.setY(index * ((h / 11f) - (h / 50f)));
                    b.setBackground(d);
                    buttons.add(b);
                    index++;
                }
                buttons.forEach(actionsLayout::addView);
                layout.addView(actionsLayout);
                s = new Space(context);
                s.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h / 60));
                layout.addView(s);
            }
            card.addView(layout);
        }
        return card;
    }

    @Override
    public void show() {
        // super.show comes first so the content is attached before the fade-in starts; fill-after
        // keeps the last frame.
        super.show();
        // With fading on, this animates mContentView, so header, body and actions must be set
        // before show.
        if (fading) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.show);
            animation.setDuration(333);
            animation.setFillAfter(true);
            mContentView.startAnimation(animation);
        }
    }

    /**
     * With fading on, the card fades out while the window is still shown, and the window is
     * removed when the fade ends.
     */
    @Override
    public void dismiss() {
        // Fades only when a card exists and the window is up; otherwise the window closes at once.
        if (fading && mContentView != null && isShowing()) {
            View view = findViewById(R.id.vxuixuidialog);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dismiss);
            animation.setDuration(333);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // Calls Dialog's dismiss rather than this override, so the fade does not start
                    // again and the window is removed.
                    VXUIDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        } else {
            super.dismiss();
        }
    }

    /**
     * Does nothing, so outside code can't replace the card.
     */
    @Deprecated
    @Override
    public void setContentView(@NonNull View view) {

    }

    /**
     * Each setter rebuilds through init, so their order doesn't matter: the card appears once the
     * last of the three is set.
     */
    public void setHeader(String header) {
        this.header = header;
        init();
    }

    public void setBody(String body) {
        this.body = body;
        init();
    }

    public void setActions(Action[] actions) {
        this.actions = actions;
        init();
    }

    public void setAnimationType(AnimationType type) {
        this.type = type;
    }

    /**
     * Takes effect at the next show or dismiss.
     */
    public void setFading(boolean b) {
        fading = b;
    }

}
