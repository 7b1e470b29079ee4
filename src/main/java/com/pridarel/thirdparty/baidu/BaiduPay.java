/*
 * Implements the "baidu" IPayInterface payment channel on DKPlatform. initCfg stores a JSON object
 * that maps goods names to product IDs. doPayReq looks up the order's goods in that object and
 * opens the platform pay center. The platform's callback result is then passed through onPayResult
 * to PayApi. initCfg has to run before doPayReq, because doPayReq reads mJsonCfg.
 */
package com.pridarel.thirdparty.baidu;

import android.app.Activity;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;
import com.pridarel.pay.PayApi;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPay implements IPayInterface {
    final static String PAY_TYPE="baidu";

    private static BaiduPay sInstance = null;
    /**
     * Parsed map from goods name to propsID; it is null when initCfg was given text that is not a
     * JSON object.
     */
    private JSONObject mJsonCfg = null;

    public static BaiduPay getInstance() {
        if (sInstance == null) {
            sInstance = new BaiduPay();
        }
        return sInstance;
    }

    @Override
    public void initCfg(String jsonCfg) {
        try {
            mJsonCfg = new JSONObject(jsonCfg);
        } catch (JSONException e) {
            mJsonCfg = null;
        }
    }

    @Override
    public void doPayReq(OrderBean orderBean) {
        String propsID = "";
        try {
            // A goods key that is absent from the config is printed, and propsID stays empty for
            // the pay request.
            propsID = mJsonCfg.getString(orderBean.getGoods());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The price string is money divided by 100 as a float; for example, money 600 gives "6.0".
        GamePropsInfo props = new GamePropsInfo(propsID, "" + orderBean.getMoney() / 100.0f, orderBean.getBody(), orderBean.getOrderid());
        props.setThirdPay("qpfangshua");
        DKPlatform.getInstance().invokePayCenterActivity((Activity)Cocos2dxActivity.getContext(), props, null, null, null, null, null, RechargeCallback);
    }

    @Override
    public void onPayResult(String payType, int status) {
        PayApi.onPayResult(payType, status);
    }

    @Override
    public String getType() {
        return PAY_TYPE;
    }

    IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String arg0) {
            try {
                JSONObject mJSONObject = new JSONObject(arg0);
                int mStatusCode = mJSONObject
                        .getInt("function_status_code");
                // A function_status_code of 3010 is rewritten to 0 before it is reported; every
                // other code is reported unchanged. A response that cannot be parsed is only
                // printed, and then no result reaches PayApi.
                if(mStatusCode==3010)
                {
                    mStatusCode=0;
                    onPayResult(PAY_TYPE, mStatusCode);
                }
                else
                {
                    onPayResult(PAY_TYPE, mStatusCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
