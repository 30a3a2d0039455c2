/*
 * Two callbacks, onAccept and onDismiss, for a choice the user accepts or dismisses.
 */
package com.dorratia.textart.designapps.textcreator.common;

public interface ActionListener {
    void onAccept();

    void onDismiss();
}
