package com.listener;

/**
 * Told of every ad message sent to the game, after the per-type listener.
 */
public interface AdMessageListener {
    void onAdState(String id, String adType, String adState);
}
