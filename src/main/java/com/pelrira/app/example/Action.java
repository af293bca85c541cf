/*
 * Holds the label, click listener and color that VXUIDialog turns into one button per action. The
 * two-argument constructor leaves color at 0.
 */
package com.pelrira.app.example;

import android.view.View;

import androidx.annotation.NonNull;

public class Action {
    private String name;
    private View.OnClickListener clickListener;
    /**
     * VXUIDialog reads only the low 24 bits of this value as red, green and blue.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

    public Action(@NonNull String name, View.OnClickListener clickListener, int color) {
        this.name = name;
        this.color = color;
        this.clickListener = clickListener;
    }
    public Action(@NonNull String name, View.OnClickListener clickListener) {
        this.name = name;
        this.clickListener = clickListener;
    }
    public String getName() {
        return name;
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
