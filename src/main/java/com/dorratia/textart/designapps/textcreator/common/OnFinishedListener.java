/*
 * Single-method listener; onFinished takes no arguments and returns nothing.
 */
package com.dorratia.textart.designapps.textcreator.common;

public interface OnFinishedListener {
    void onFinished();
}
