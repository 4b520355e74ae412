// Stand-in for the vivo ad SDK's splash ad: there is no ad server, so loadAd() answers onNoAD.
// The listener is kept so that a test can answer as the ad server would.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    public final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd position=" + params.positionId + " title=" + params.appTitle
                + " timeout=" + params.fetchTimeout);
        listener.onNoAD(new AdError("no ad for position " + params.positionId));
    }

    public void close() {
        Log.d(TAG, "close");
    }
}
