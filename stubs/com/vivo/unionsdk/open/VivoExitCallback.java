// Stand-in for the vivo union SDK's exit prompt callbacks.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
