// Stand-in for the vivo union SDK (account, payment and exit): there is no account or payment
// service. Login answers cancelled, an order query answers unpaid unless a test's own call marked
// the order paid, and the kept callback and handler let a test answer as the service would.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike the vivo union SDK, initSdk and reportRoleInfo only log, sendCompleteOrderNotification
 * only logs and keeps the order in completedOrder, and exit shows a plain AlertDialog with fixed
 * texts instead of the SDK's own exit prompt.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final int ORDER_UNPAID = 1;
    public static VivoAccountCallback accountCallback;
    public static OrderResultEventHandler orderHandler;
    public static OrderResultInfo completedOrder;
    private static final Set<String> paidOrders = new HashSet<>();

    public static void markPaid(String cpOrderNumber) {
        paidOrders.add(cpOrderNumber);
    }

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        Log.d(TAG, "registerAccountCallback");
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.d(TAG, "login: no account service, answering cancel");
        accountCallback.onVivoAccountLoginCancel();
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.d(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        Log.d(TAG, "registerOrderResultEventHandler");
        orderHandler = handler;
    }

    public static void queryOrderResult(String cpOrderNumber, String transNo, String productPrice,
                                        QueryOrderCallback callback) {
        int code = paidOrders.contains(cpOrderNumber) ? 0 : ORDER_UNPAID;
        Log.d(TAG, "queryOrderResult " + cpOrderNumber + " code=" + code);
        callback.onResult(code, new OrderResultInfo(cpOrderNumber, transNo, productPrice));
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        Log.d(TAG, "sendCompleteOrderNotification " + orderResultInfo);
        completedOrder = orderResultInfo;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.d(TAG, "exit prompt");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
