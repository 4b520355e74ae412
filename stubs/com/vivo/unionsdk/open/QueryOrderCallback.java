// Stand-in for the vivo union SDK's answer to an order query; code 0 means paid.
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {
    void onResult(int code, OrderResultInfo orderResultInfo);
}
