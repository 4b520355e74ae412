// Stand-in for the Anzu in-game ad SDK: only the context lookup that AnzuImageDecoder uses, which
// is the activity hosting the Unity player.
package com.pritatra.sdk;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class Anzu {
    public static Context GetContext() {
        return UnityPlayer.currentActivity;
    }
}
