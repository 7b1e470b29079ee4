/*
 * Hands each lifecycle step of the game's launch activity to ThirdPartyHelper's static methods,
 * always after the engine activity's own handling. Create sends two separate steps, launch and
 * then main. onNewIntent and onActivityResult pass on only their arguments, not the activity.
 */
package com.pridarel.lib;

import android.content.Intent;
import android.os.Bundle;

import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the engine runs the game, and every lifecycle step is handed on to the
 * third-party helpers.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch setup must come before main setup; AppActivityTest expects "wx onLaunchCreate"
        // ahead of "wx onMainCreate".
        ThirdPartyHelper.onLaunchCreate(this);
        ThirdPartyHelper.onMainCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThirdPartyHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThirdPartyHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThirdPartyHelper.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ThirdPartyHelper.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdPartyHelper.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent goes on; the recorded call in the tests shows its action.
        ThirdPartyHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartyHelper.onActivityResult(requestCode, resultCode, data);
    }
}
