package com.bridetra.platform.single;

import android.app.Activity;
import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu billing SDK's platform (a billing service is not rebuilt). The pay center
 * logs the props it was handed and answers through the callback with function_status_code:
 * unpaid, unless a test's own call to setAnswerPaid(true) makes it answer paid (3010).
 */
public class DKPlatform {
    public static final String TAG = "DKPlatform";
    public static final int PAID = 3010;
    /** The stand-in's own code for a pay that did not go through. */
    public static final int UNPAID = 3015;

    private static DKPlatform sInstance = null;
    private boolean mAnswerPaid = false;

    public static DKPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new DKPlatform();
        }
        return sInstance;
    }

    public void setAnswerPaid(boolean answerPaid) {
        mAnswerPaid = answerPaid;
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object arg2, Object arg3,
            Object arg4, Object arg5, Object arg6, IDKSDKCallBack callback) {
        Log.i(TAG, "pay center " + props);
        try {
            callback.onResponse(new JSONObject().put("function_status_code", mAnswerPaid ? PAID : UNPAID).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
