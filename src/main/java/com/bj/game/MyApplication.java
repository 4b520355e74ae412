/*
 * Initializes the vivo ad and union SDKs once when the process starts and installs a handler for
 * order-result notifications. Each notification is logged, and its order number, transaction
 * number and price are passed to VivoSignUtils.queryOrderResult. Only a result code of 0 leads to
 * sendCompleteOrderNotification for the returned order. The static mApp gives other code the
 * Application through getInstance, which returns null until onCreate has run.
 */
package com.bj.game;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    private static MyApplication mApp;
    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";   // 媒体id
    public static final String CPID = "YOUR_VIVO_CP_ID";   // 服务商id
    public static final String APPID = "YOUR_VIVO_APP_ID";   // 服务appid
    public static final String APPKEY = "YOUR_VIVO_APP_KEY";   // 服务appkey
    private static String parma1;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so getInstance is non-null from this point on.
        mApp = this;
        // step1：初始化
        VivoAdManager.getInstance().init(this, MediaID);
        // 配置日志打印，该开关开启后，将会有联盟sdk产生的日志，包含info以及error
        VOpenLog.setEnableLog(true);

        VivoUnionSDK.initSdk(this, APPID, false);
        VivoSignUtils.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo orderResultInfo) {
                //1、处理订单通知数据
                Log.d("AccountInfo","orderResultInfo:"+orderResultInfo.toString());
                //2、发送查单请求
                VivoSignUtils.queryOrderResult(orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.getProductPrice(), new QueryOrderCallback() {
                    @Override
                    public void onResult(int i, OrderResultInfo orderResultInfo) {
                        Log.d("AccountInfo","i:"+i);
                        // Only code 0 marks the order as delivered through the completion
                        // notification; any other code is only logged and no completion is sent.
                        if (i == 0) {
                            //更新订单状态为发货状态
                            VivoSignUtils.sendCompleteOrderNotification(orderResultInfo);
                        }

                    }
                });

            }
        });
    }
    public static MyApplication getInstance(){
        return mApp;
    }

}
