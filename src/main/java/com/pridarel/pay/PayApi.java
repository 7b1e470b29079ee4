package com.pridarel.pay;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's way to pay, called from Lua. It holds the pays by type, and reports each pay's
 * result once to the Lua callback given with its order.
 */
public class PayApi {
    private static final String TAG = "PayApi";
    /** Reported when no pay could be asked: an unknown pay type or an order that does not parse. */
    public static final int STATUS_FAILED = -1;

    private static final Map<String, IPayInterface> sPays = new HashMap<String, IPayInterface>();
    private static final Map<String, Integer> sCallbacks = new HashMap<String, Integer>();

    public static void registerPay(IPayInterface pay) {
        sPays.put(pay.getType(), pay);
    }

    public static void initCfg(String payType, String jsonCfg) {
        IPayInterface pay = sPays.get(payType);
        if (null != pay) {
            pay.initCfg(jsonCfg);
        } else {
            Log.e(TAG, "initCfg: no pay of type " + payType);
        }
    }

    /**
     * @param orderJson
     *            {"goods":..., "money": hundredths, "body":..., "orderid":...}
     * @param callback
     *            lua回调
     */
    public static void doPayReq(String payType, String orderJson, int callback) {
        sCallbacks.put(payType, callback);
        IPayInterface pay = sPays.get(payType);
        OrderBean order = null;
        try {
            JSONObject json = new JSONObject(orderJson);
            order = new OrderBean(json.getString("goods"), json.getInt("money"), json.getString("body"),
                    json.getString("orderid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null == pay || null == order) {
            onPayResult(payType, STATUS_FAILED);
        } else {
            pay.doPayReq(order);
        }
    }

    public static void onPayResult(final String payType, final int status) {
        final Integer callback = sCallbacks.remove(payType);
        if (null == callback) {
            Log.e(TAG, "onPayResult: no callback for " + payType);
            return;
        }
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String lua_ret = "return { payType=\"" + payType + "\", status=" + status + " }";
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, lua_ret);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        });
    }
}
