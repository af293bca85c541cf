/*
 * Dialog window animations; VXUIDialog maps NONE to style id 0.
 */
package com.pelrira.app.example;

public enum AnimationType {
    UP_DOWN,
    DOWN_UP,
    LEFT_RIGHT,
    RIGHT_LEFT,
    SCALE,
    NONE
}
