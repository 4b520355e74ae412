// Stand-in for the manlgame ad SDK's ad callbacks.
package com.manlgame.sdk.listener;

public interface MlyADCallback {
    void onSuccess(String msg);

    void onFail(String msg);

    void onVedioClose();

    void onVivoVideoStart();

    void onbannerClose();

    void onreward();

    void onClose();

    void onClick(int whichAdPosition);

    void onInternetFailed();
}
