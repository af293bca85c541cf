/*
 * Builds FunctionB's screen in code. A white full-screen layout holds a vertical, centered column
 * with a text view tagged "number" and a gray button that calls the screen's newRandom. Every size
 * is a fraction of the w and h passed in, and FunctionB takes those from the ViewHandler.
 */
package com.pelrira.app.example;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FunctionBBuilder {
    public static View getMain(int w, int h, FunctionB function) {
        LinearLayout layout = new LinearLayout(function.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        {
            LinearLayout linearLayout = new LinearLayout(function.getContext());
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            {
                TextView number = new TextView(function.getContext());
                // FunctionB.newRandom finds this view by this tag, so both must use the same
                // string.
                number.setTag("number");
                // For w = 1080 and h = 1920, this is 360 by 640 pixels.
                number.setLayoutParams(new ViewGroup.LayoutParams(w / 3, h / 3));
                // Stays empty until the first press.
                number.setText("");
                number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 39);
                number.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                number.setTextColor(Color.BLACK);
                linearLayout.addView(number);
                Button button = new Button(function.getContext());
                // For w = 1080 and h = 1920, this is 270 by 160 pixels.
                button.setLayoutParams(new ViewGroup.LayoutParams(w / 4, h / 12));
                button.setAllCaps(false);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundColor(Color.GRAY);
                button.setTag("b");
                button.setText("New random");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener keeps a reference to the screen passed in and calls back
                        // into it.
                        function.newRandom();
                    }
                });
                linearLayout.addView(button);
            }
            layout.addView(linearLayout);
        }
        return layout;
    }
}
