// Stand-in for the manlgame ad SDK: there is no ad network, so each request answers onFail. The
// last place and callback are kept so that a test can answer as the network would.
package com.manlgame.sdk.adinit;

import android.app.Activity;
import android.util.Log;

import com.manlgame.sdk.listener.MlyADCallback;

public class MlyAd {
    public static int lastPlace = -1;
    public static MlyADCallback lastCallback;

    public static void init(Activity activity, int place, int type, MlyADCallback callback) {
        Log.d("MlyAd", "ad request place=" + place);
        lastPlace = place;
        lastCallback = callback;
        callback.onFail("no ad");
    }
}
