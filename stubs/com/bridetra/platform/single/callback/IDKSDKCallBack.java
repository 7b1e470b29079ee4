package com.bridetra.platform.single.callback;

/**
 * Stand-in for the Baidu billing SDK's callback: the SDK answers with a JSON string.
 */
public interface IDKSDKCallBack {
    void onResponse(String response);
}
