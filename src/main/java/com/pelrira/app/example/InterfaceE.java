/*
 * Single-method callback; FunctionB implements it inline and calls load once.
 */
package com.pelrira.app.example;

public interface InterfaceE {
    void load();
}
