/*
 * Single-method interface; onDone takes no arguments and returns nothing.
 */
package com.dorratia.textart.designapps.textcreator.common;

public interface Callback {
    void onDone();
}
