package com.pridarel.thirdparty.baidu;

import android.content.Context;

import com.pridarel.pay.PayApi;

/**
 * The Baidu module's entry in ThirdPartyHelper's list.
 */
public class BaiduHelper {
    public static void onMainCreate(Context ctx) {
        PayApi.registerPay(BaiduPay.getInstance());
    }
}
