package com.telsara.boot;

/**
 * Messages from the game's native side, registered through registerCallBack.
 */
public interface JniBridge {
    void onJniCall(String message);
}
