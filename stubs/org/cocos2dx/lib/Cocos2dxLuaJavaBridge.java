package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's Lua bridge (the engine is not rebuilt): no Lua runs behind it, so
 * each call is logged under this tag with the function id and the string.
 */
public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "call " + luaFunctionId + " " + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "release " + luaFunctionId);
        return 0;
    }
}
