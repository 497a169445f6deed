package com.dorronix.ui;

/**
 * Callback that ButtonUtils runs when its overlay button is tapped.
 */
public interface ButtonClick {
    void onClick();
}
