// Stand-in for the Unity engine's player view: the engine itself is not part of this project.
// It draws nothing, and takes the key events handed to it as the engine does.
package com.unity3d.player;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public void resume() {
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }
}
