/*
 * Checks the order handler already registered with VivoUnionSDK when the test starts: a reported
 * order is completed only after the query answers code 0, and then with its order number,
 * transaction number and price unchanged.
 */
package com.bj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void deliversOnlyOrdersThatTheQueryFindsPaid() {
        // completedOrder is static and may still hold an order from an earlier test, so it is
        // cleared first.
        VivoUnionSDK.completedOrder = null;
        VivoUnionSDK.orderHandler.process(new OrderResultInfo("unpaid-1", "trans-1", "6.00"));
        assertNull(VivoUnionSDK.completedOrder);

        VivoUnionSDK.markPaid("paid-1");
        VivoUnionSDK.orderHandler.process(new OrderResultInfo("paid-1", "trans-2", "30.00"));
        assertEquals("paid-1", VivoUnionSDK.completedOrder.getCpOrderNumber());
        assertEquals("trans-2", VivoUnionSDK.completedOrder.getTransNo());
        assertEquals("30.00", VivoUnionSDK.completedOrder.getProductPrice());
    }
}
