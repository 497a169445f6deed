/*
 * Callback interface reporting whether initialization finished: complete or failed.
 */
package com.listener;

public interface SnsSdkInitListener {
    void complete();
    void failed();
}
