package com.pridarel.thirdparty.samsung;

import android.content.Context;

import com.pridarel.thirdparty.weixin.WXEntryHandler;

/**
 * Test stand-in for a module that this build leaves out (last in ThirdPartyHelper's list), with
 * only some of the methods: the others are to be skipped.
 */
public class SamsungHelper {
    public static boolean takesQuit = false;

    public static void onResume(Context ctx) { WXEntryHandler.CALLS.add("samsung onResume"); }
    public static void paySuccess(String s) { WXEntryHandler.CALLS.add("samsung paySuccess " + s); }
    public static boolean handleQuitGame(int listener) {
        WXEntryHandler.CALLS.add("samsung handleQuitGame " + listener);
        return takesQuit;
    }
}
