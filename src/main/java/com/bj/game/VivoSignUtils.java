/*
 * Each static method forwards its arguments unchanged to the VivoUnionSDK method of the same name
 * and keeps no state, so whatever comes back reaches the caller only through the handler or
 * callback it passes in.
 */
package com.bj.game;

import android.app.Activity;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Account and payment calls of the app, handed on to the vivo union SDK.
 */
public class VivoSignUtils {

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        VivoUnionSDK.registerOrderResultEventHandler(handler);
    }

    /**
     * The order number, transaction number and price go through as strings with no parsing or
     * checks; the paid or unpaid answer arrives in callback, not as a return value.
     */
    public static void queryOrderResult(String cpOrderNumber, String transNo, String productPrice,
                                        QueryOrderCallback callback) {
        VivoUnionSDK.queryOrderResult(cpOrderNumber, transNo, productPrice, callback);
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
    }
}
