/*
 * Checks how ThirdPartyHelper fans calls out to the helper classes, which record into one shared
 * list. Lifecycle steps and game events reach each helper in list order, and any helper without
 * the method is skipped. Quit stops at the first helper that takes it. Exit finishes the activity,
 * kills the process named after the package and exits with status 0.
 */
package com.pridarel.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.pridarel.lib.AppActivityTest;
import com.pridarel.thirdparty.samsung.SamsungHelper;
import com.pridarel.thirdparty.weixin.WXEntryHandler;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyHelperTest {
    @Before
    public void reset() {
        // CALLS and both quit flags are static, so each test starts with nothing recorded and no
        // helper taking quit.
        WXEntryHandler.CALLS.clear();
        WXEntryHandler.takesQuit = false;
        SamsungHelper.takesQuit = false;
    }

    @Test
    public void lifecycleReachesPresentHelpersInListOrderAndSkipsThoseWithoutTheMethod() {
        Context ctx = RuntimeEnvironment.getApplication();
        ThirdPartyHelper.onResume(ctx);
        ThirdPartyHelper.onPause(ctx);
        // The samsung class has onResume but no onPause, so pause reaches wx alone.
        assertEquals(Arrays.asList("wx onResume", "samsung onResume", "wx onPause"), WXEntryHandler.CALLS);
    }

    @Test
    public void gameEventsReachTheHelpersWithTheStringFromLua() {
        ThirdPartyHelper.activeDevice("dev1");
        ThirdPartyHelper.registerAccount("acc1");
        ThirdPartyHelper.loginSuccess("login1");
        ThirdPartyHelper.startPay("gold6");
        ThirdPartyHelper.paySuccess("order1");
        // Only paySuccess exists in both classes; the other four events are recorded by wx alone.
        assertEquals(Arrays.asList("wx activeDevice dev1", "wx registerAccount acc1", "wx loginSuccess login1",
                "wx startPay gold6", "wx paySuccess order1", "samsung paySuccess order1"), WXEntryHandler.CALLS);
    }

    @Test
    public void quitIsTakenByTheFirstHelperThatTakesItAndIsFalseWhenNoneDoes() {
        // Neither helper takes the quit, so both are asked and the result is false.
        assertFalse(ThirdPartyHelper.handleQuitGame(1));
        SamsungHelper.takesQuit = true;
        // wx declines and samsung takes the quit, so the result is true after two calls.
        assertTrue(ThirdPartyHelper.handleQuitGame(2));
        WXEntryHandler.takesQuit = true;
        // wx now takes the quit first, so samsung is not asked and only "wx handleQuitGame 3" is
        // recorded.
        assertTrue(ThirdPartyHelper.handleQuitGame(3));
        assertEquals(Arrays.asList("wx handleQuitGame 1", "samsung handleQuitGame 1", "wx handleQuitGame 2",
                "samsung handleQuitGame 2", "wx handleQuitGame 3"), WXEntryHandler.CALLS);
    }

    @Test
    public void exitFinishesTheActivityKillsThePackageProcessesAndExitsWithZero() throws Exception {
        Activity activity = AppActivityTest.launch().get();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The main process carries the package name with pid 4242; the other adds ":remote" and
        // has pid 4343.
        RunningAppProcessInfo main = new RunningAppProcessInfo(activity.getPackageName(), 4242, null);
        RunningAppProcessInfo remote = new RunningAppProcessInfo(activity.getPackageName() + ":remote", 4343, null);
        shadowOf(am).setProcesses(Arrays.asList(main, remote));
        final int[] exitStatus = {-1};
        // The manager records the status and turns System.exit into a SecurityException, so the
        // test JVM keeps running; the empty checkPermission lets the manager be set and cleared.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ThirdPartyHelper.exitGameProcess(activity);
        } finally {
            // Cleared in finally, so no later test runs with exits blocked.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(4242));
        // Only the process whose name equals the package name is expected to be killed.
        assertFalse(ShadowProcess.wasKilled(4343));
        // exitStatus starts at -1, so 0 here shows that exit was reached and called with status 0.
        assertEquals(0, exitStatus[0]);
    }
}
