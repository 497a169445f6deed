/*
 * Receives the consent dialog's outcome: agreement after the flag is saved, or decline.
 */
package com.quavivan.rich.helper.privacy;

public interface PrivacyListener {

    void onAgreed();

    void onDisAgreed();
}
