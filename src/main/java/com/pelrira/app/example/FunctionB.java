/*
 * Example screen that builds a number and a button with FunctionBBuilder on create and installs
 * them, and writes a new random number each time the button is pressed.
 */
package com.pelrira.app.example;

import android.content.Context;
import android.widget.TextView;

import java.util.Random;

public class FunctionB extends FunctionActivity {
    public FunctionB(Context context, ActivityActions actions) {
        super(context, actions);
    }
    private void printEx() {
        System.out.println("ex");
    }
    @Override
    public void onCreate() {
        super.onCreate();

        InterfaceE e = new InterfaceE() {
            private int i = 0;
            @Override
            public void load() {
                printEx();
                i++;
            }
        };
        // Runs load once right away, which prints "ex".
        e.load();

        getActions().setContentView(FunctionBBuilder.getMain(getWidth(), getHeight(), this));


    }
    /**
     * nextInt(100) gives 0 to 99, written into the view tagged "number".
     */
    public void newRandom() {
        ((TextView) findViewByTag("number")).setText(String.valueOf(new Random().nextInt(100)));
    }
}
