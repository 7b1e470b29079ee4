/*
 * Tests shares to the friend target (type 0) and the moments target (type 1), with images decoded
 * and encoded for real. Each share either starts an activity or fails, and either way the Lua
 * callback gets a status. The images are PNG files written to the cache dir and turned into
 * media-store Uris. Successful shares report from their own threads, so awaitLua polls the Lua
 * bridge's log before comparing.
 */
package com.pridarel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pridarel.lib.AppActivityTest;
import com.pridarel.pay.PayApiTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Images are decoded and encoded for real, as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShareBySystemUtilTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = AppActivityTest.launch().get();
    }

    /** A PNG of random pixels: at 400 a side, too large for the 32 KB share limit as it is. */
    private String image(String name, int side) throws Exception {
        int[] pixels = new int[side * side];
        // Seeded with the side, so a given size always draws the same pixels and every run
        // repeats.
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced to 0xff, so each pixel is opaque with random colour, which leaves
            // little for the encoders to squeeze.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The Lua calls once there are as many, sorted: each share reports from a thread of its own. */
    private static List<String> awaitLua(int calls) throws InterruptedException {
        // Polls at most 100 times with a 100 ms sleep, about 10 s in all, then returns whatever
        // has been logged, so a short list fails the assert instead of hanging.
        for (int i = 0; i < 100 && PayApiTest.logged(Cocos2dxLuaJavaBridge.TAG).size() < calls; i++) {
            Thread.sleep(100);
        }
        List<String> logged = PayApiTest.logged(Cocos2dxLuaJavaBridge.TAG);
        // Sorted because the threads report in any order; this is why "call 31" and "call 32" come
        // before "release 31".
        Collections.sort(logged);
        return logged;
    }

    private int storedSize(Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reads the stored copy back through the provider, which maps the Uri's id to a
            // media-<id>.jpg file in the cache dir.
            return in.readAllBytes().length;
        }
    }

    @Test
    public void friendGetsTheTextElseTheFirstImageAndLuaHearsOfItAfterTheDelay() throws Exception {
        String images = "[\"" + image("a.png", 64) + "\",\"" + image("b.png", 32) + "\"]";
        // Friend share with text: the intent carries the text and no stream.
        ShareBySystemUtil.shareBySystem(activity, 0, "hello", images, 31);
        Intent text = shadowOf(activity).getNextStartedActivity();
        // The same images with empty text: the first image is sent instead.
        ShareBySystemUtil.shareBySystem(activity, 0, "", images, 32);
        Intent image = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("com.tencent.mm/.ui.tools.ShareImgUI", text.getComponent().flattenToShortString());
        assertEquals("text/*", text.getType());
        assertEquals("hello", text.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", image.getType());
        // The image goes out as a content Uri under the media store's external images Uri, not as
        // its file path.
        assertTrue(image.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString()
                .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // Both report status 0 and are released once each.
        assertEquals(Arrays.asList("call 31 return { status=0 }", "call 32 return { status=0 }", "release 31",
                "release 32"), awaitLua(4));
    }

    @Test
    public void momentsGetEveryImageWithTheText() throws Exception {
        // a.png, at 400 a side, is too large for 32 KB as it is, so it has to be scaled down
        // before it is stored.
        ShareBySystemUtil.shareBySystem(activity, 1, "look",
                "[\"" + image("a.png", 400) + "\",\"" + image("b.png", 64) + "\"]", 41);
        Intent several = shadowOf(activity).getNextStartedActivity();
        ShareBySystemUtil.shareBySystem(activity, 1, null, "[\"" + image("c.png", 64) + "\"]", 42);
        Intent one = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
        assertEquals("com.tencent.mm/.ui.tools.ShareToTimeLineUI", several.getComponent().flattenToShortString());
        assertEquals("image/*", several.getType());
        assertEquals("look", several.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> streams = several.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, streams.size());
        for (Uri uri : streams) {
            // Each stored copy must be at most 32 * 1024 bytes.
            assertTrue(storedSize(uri) <= 32 * 1024);
        }
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertTrue(one.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class) != null);
        // null text adds no EXTRA_TEXT, while the single image still goes as ACTION_SEND.
        assertNull(one.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList("call 41 return { status=0 }", "call 42 return { status=0 }", "release 41",
                "release 42"), awaitLua(4));
    }

    @Test
    public void imageFileBecomesAStoredUriOrNull() throws Exception {
        // A readable file gives a Uri whose stored copy is not empty; a missing file gives null.
        Uri uri = ShareBySystemUtil.getShareUriByPath(activity, image("a.png", 400));
        assertTrue(storedSize(uri) > 0);
        assertNull(ShareBySystemUtil.getShareUriByPath(activity, new File(activity.getCacheDir(), "none.png").getPath()));
    }

    @Test
    public void nothingToShareAnImageThatFailsAnUnknownTypeOrNoWeChatIsReportedAtOnce() throws Exception {
        String missing = "[\"" + new File(activity.getCacheDir(), "none.png").getPath() + "\"]";
        // Empty text and no images: nothing to share, so -1.
        ShareBySystemUtil.shareBySystem(activity, 0, "", null, 51);
        // Moments with text but an empty image list also reports -1.
        ShareBySystemUtil.shareBySystem(activity, 1, "text alone", "", 52);
        // An image file that does not exist reports 101, not -1.
        ShareBySystemUtil.shareBySystem(activity, 1, "look", missing, 53);
        // Type 2 is neither friend nor moments, so -1.
        ShareBySystemUtil.shareBySystem(activity, 2, "hello", null, 54);
        // With activity checking on, the share target no longer resolves, so even a valid friend
        // text share reports -1.
        shadowOf(activity.getApplication()).checkActivities(true); // WeChat is not installed
        ShareBySystemUtil.shareBySystem(activity, 0, "hello", null, 55);

        // None of the five shares started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // These reports come at once on the calling thread, so the log is read without waiting or
        // sorting; the expected strings are "{ status=-1}" with no space before the brace.
        assertEquals(Arrays.asList("call 51 return { status=-1}", "release 51", "call 52 return { status=-1}",
                "release 52", "call 53 return { status=101}", "release 53", "call 54 return { status=-1}",
                "release 54", "call 55 return { status=-1}", "release 55"), PayApiTest.logged(Cocos2dxLuaJavaBridge.TAG));
    }
}
