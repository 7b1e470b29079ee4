/*
 * Records every call as "wx " plus the method name and its argument in CALLS, the list
 * SamsungHelper also appends to. Tests can then assert the order in which ThirdPartyHelper reached
 * both classes. handleQuitGame records its call and answers with takesQuit.
 */
package com.pridarel.thirdparty.weixin;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the WeChat module that this build leaves out (first in ThirdPartyHelper's
 * list): it records each call, as SamsungHelper (last in the list) does, in CALLS.
 */
public class WXEntryHandler {
    /**
     * Never cleared here; each test clears it before use.
     */
    public static final List<String> CALLS = new ArrayList<String>();
    /**
     * Tests set this to make handleQuitGame take the quit; ThirdPartyHelperTest resets it to false
     * before each test.
     */
    public static boolean takesQuit = false;

    public static void onLaunchCreate(Context ctx) { CALLS.add("wx onLaunchCreate"); }
    public static void onMainCreate(Context ctx) { CALLS.add("wx onMainCreate"); }
    public static void onResume(Context ctx) { CALLS.add("wx onResume"); }
    public static void onPause(Context ctx) { CALLS.add("wx onPause"); }
    public static void onStop(Context ctx) { CALLS.add("wx onStop"); }
    public static void onRestart(Context ctx) { CALLS.add("wx onRestart"); }
    public static void onDestroy(Context ctx) { CALLS.add("wx onDestroy"); }
    /**
     * Only the action is recorded, so new Intent("again") shows as "wx onNewIntent again".
     */
    public static void onNewIntent(Intent intent) { CALLS.add("wx onNewIntent " + intent.getAction()); }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is not recorded; RESULT_OK appears as -1.
        CALLS.add("wx onActivityResult " + requestCode + " " + resultCode);
    }
    public static void activeDevice(String s) { CALLS.add("wx activeDevice " + s); }
    public static void registerAccount(String s) { CALLS.add("wx registerAccount " + s); }
    public static void loginSuccess(String s) { CALLS.add("wx loginSuccess " + s); }
    public static void startPay(String s) { CALLS.add("wx startPay " + s); }
    public static void paySuccess(String s) { CALLS.add("wx paySuccess " + s); }
    public static boolean handleQuitGame(int listener) {
        CALLS.add("wx handleQuitGame " + listener);
        return takesQuit;
    }
}
