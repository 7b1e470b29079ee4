/*
 * Starts the app the way the launcher does and checks that each lifecycle step reaches the helpers
 * in order. The other tests share launch() because they all need a running activity and a media
 * store.
 */
package com.pridarel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.pridarel.thirdparty.weixin.WXEntryHandler;

import host.MediaStoreProvider;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: also the README's command that starts the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Starts the app as the launcher does, from the manifest's launch intent, on a host that has
     * a media store.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // The provider must be registered before the activity starts, so that shares inserting
        // images get content Uris.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Context app = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launch intent, so the test follows
        // whichever activity the manifest names.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume, so by the time it returns the helpers have seen
        // launch-create, main-create and resume.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    @Test
    public void startsFromTheLaunchIntentAndHandsItsLifecycleToTheHelpers() throws Exception {
        // CALLS is static and shared by every test, so it is emptied before the launch records
        // into it.
        WXEntryHandler.CALLS.clear();
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        assertEquals("pridarel.gouji.baidu", activity.getPackageName());
        // The engine activity stores the running activity in its onCreate, so this proves
        // super.onCreate ran.
        assertSame(activity, Cocos2dxActivity.getContext());

        controller.newIntent(new Intent("again"));
        shadowOf(activity).callOnActivityResult(3, Activity.RESULT_OK, null);
        controller.pause().stop().restart().start().resume().pause().stop().destroy();

        // Each resume reaches wx and then samsung, while every other step is recorded by wx alone;
        // restart comes before the second resume.
        assertEquals(Arrays.asList("wx onLaunchCreate", "wx onMainCreate", "wx onResume", "samsung onResume",
                "wx onNewIntent again", "wx onActivityResult 3 -1", "wx onPause", "wx onStop", "wx onRestart",
                "wx onResume", "samsung onResume", "wx onPause", "wx onStop", "wx onDestroy"), WXEntryHandler.CALLS);
    }
}
