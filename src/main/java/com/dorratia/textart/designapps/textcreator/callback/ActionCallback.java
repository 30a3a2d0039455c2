/*
 * One no-argument method, so a caller can pass a lambda as the confirm action.
 */
package com.dorratia.textart.designapps.textcreator.callback;

/**
 * Run when the user confirms a message dialog.
 */
public interface ActionCallback {
    void onAction();
}
