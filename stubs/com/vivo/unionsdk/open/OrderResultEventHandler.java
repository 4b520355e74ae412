// Stand-in for the vivo union SDK's handler of orders that the payment service reports.
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {
    void process(OrderResultInfo orderResultInfo);
}
