/*
 * Callback interface reporting one of two outcomes: display or no display.
 */
package com.listener;

public interface ShowPrivacyDialogListener {
    void display();
    void noDisplay();
}
