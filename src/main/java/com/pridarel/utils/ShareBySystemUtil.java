/*
 * Shares text or images to a fixed target app's friend or timeline screen through explicit Android
 * share intents, and reports the outcome to a Lua callback. shareBySystem turns a JSON array of
 * image paths into MediaStore content URIs through getShareUriByPath, builds an intent for share
 * type 0 or 1, and starts it. When the activity starts, the callback gets status 0 after a 2 s
 * delay; otherwise it gets errorCode at once. Both paths then release the callback.
 */
package com.pridarel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 系统分享类
 */
public class ShareBySystemUtil {
    private static final String TAG                = "ShareBySystemUtil";
    private static final String SHARE_TYPE_IMAGE   = "image/*";
    private static final String SHARE_TYPE_TEXT    = "text/*";
    
    /**
     * This value is shared across calls. It is reset to -1 at the start of each share and set to
     * 101 when an image fails to load. It is reported only when no intent could be built or no
     * app takes it.
     */
    private static int          errorCode          = -1;

    /**
     * 根据文件路径获取Uri转换类
     * 
     * @param context
     * @param path
     *            图片路径
     * @return Uri
     */
    public static Uri getShareUriByPath(Context context, String path) {
        // Decodes the file, re-encodes it through ImageUtil.bmpToByteArray with a 32 * 1024
        // argument, decodes those bytes again, and inserts the result into MediaStore images. The
        // returned string is parsed as a Uri. Any exception on the way leaves uri null and sets
        // errorCode to 101.
        Uri uri = null;
        try {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            byte[] bytes = ImageUtil.bmpToByteArray(bmp, 32 * 1024, true);
            Bitmap thumbBmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The source bitmap is recycled once its bytes have been taken; only thumbBmp is used
            // after this point.
            bmp.recycle();

            uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    thumbBmp, null, null));
        } catch (Exception e) {
            e.printStackTrace();
            // 图片解析失败
            errorCode = 101;
        }
        return uri;
    }

    /**
     * 把图片路径转换成Uri路径
     * 
     * @param activity
     * @param imgPathJson
     *            图片路径的json数组
     * @return Uri list
     */
    private static ArrayList<Uri> getImgPathsByJson(Activity activity, String imgPathJson) {
        ArrayList<Uri> list = new ArrayList<Uri>();
        JSONArray jsonAry = null;
        // Null or empty input gives an empty list, and malformed JSON is printed and also gives an
        // empty list. A path whose image fails is skipped: for ["a.png","b.png"] with b
        // unreadable, the list holds one Uri and errorCode becomes 101.
        if (null != imgPathJson && !"".equals(imgPathJson)) {
            try {
                jsonAry = new JSONArray(imgPathJson);
                for (int i = 0; i < jsonAry.length(); i++) {
                    String imgPath = (String) jsonAry.get(i);
                    Uri uri = getShareUriByPath(activity, imgPath);
                    if (null != uri) {
                        list.add(uri);
                    }
                }
            } catch (JSONException e) {
               e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * 获得微信分享给好友Intent
     * 
     * @param content
     *            分享类型文本
     * @param img
     *            Uri路径
     * @return intent
     */
    private static Intent getShareWechatFriendIntent(Activity activity, String content, Uri img) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

        // Non-empty text takes precedence: the intent becomes a text share and img is ignored.
        // Without text, an image is required, and null is returned when img is null as well.
        if (null != content && !"".equals(content)) {
            intent.setType(SHARE_TYPE_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("Kdescription", content);
        } else {
            intent.setType(SHARE_TYPE_IMAGE);
            if (null == img) {
                intent = null;
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, img);
            }
        }

        return intent;
    }

    /**
     * 获得微信分享给朋友圈Intent
     * 
     * @param content
     *            分享类型文本
     * @param imgs
     *            Uri路径
     * @return intent
     */
    private static Intent getShareWechatTimelineIntent(Activity activity, String content, ArrayList<Uri> imgs) {
        Intent intent = null;
        // At least one image is needed. Two or more images use ACTION_SEND_MULTIPLE with the whole
        // list, and exactly one uses ACTION_SEND. Text is attached only alongside images. With no
        // images null is returned, and the caller reports errorCode.
        if (null != imgs && imgs.size() >= 1) {
            if (imgs.size() > 1) {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgs);
            } else {
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, imgs.get(0));
            }

            if (null != content && !"".equals(content)) {
                intent.putExtra(Intent.EXTRA_TEXT, content);
                intent.putExtra("Kdescription", content);
            }
            intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

            intent.setType(SHARE_TYPE_IMAGE);
        } else {
            Log.e(TAG, "ShareWechatTimelineIntent imgs size < 1");
        }

        return intent;
    }

    /**
     * 系统分享
     * 
     * @param activity
     * @param shareType
     *            分享类型
     * @param content
     *            文本
     * @param imgPathJson
     *            图片路径的json数组
     * @param callback
     *            lua回调
     */
    public static void shareBySystem(final Activity activity, int shareType, String content,
            String imgPathJson, final int callback) {
        // Reset before the images load, so that a 101 from an earlier call cannot carry over into
        // this call's result.
        errorCode = -1;
        Intent shareIntent = null;
        Uri uri = null;
        final ArrayList<Uri> imgs = getImgPathsByJson(activity, imgPathJson);
        
        // Type 0 uses only the first image. Any type other than 0 or 1 leaves shareIntent null;
        // for example, type 2 with readable images reports "return { status=-1}".
        switch (shareType) {
        case 0: // 微信好友
            if (null != imgs && imgs.size() > 0) {
                uri = imgs.get(0);
            }
            shareIntent = getShareWechatFriendIntent(activity, content, uri);
            break;
        case 1: // 朋友圈
            shareIntent = getShareWechatTimelineIntent(activity, content, imgs);
            break;
        default:
            break;
        }

        if (null != shareIntent) {
            try {
                // If no activity handles the explicit component, the exception is caught and
                // shareIntent is set to null, so the error branch below reports to Lua.
                activity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                // 未安装微信
                e.printStackTrace();
                shareIntent = null;
            }
        }

        if (null != shareIntent) {
            // Waits 2000 ms on a separate thread, then posts the Lua call to the GL thread with
            // runOnGLThread. The status is 0 whenever the activity started; the code does not
            // learn whether the share was completed.
            new Thread(new Runnable(){  
                @Override  
                public void run() {  
                    try {
                        Thread.sleep(2000);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String lua_ret = "return { status=0 }";
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, lua_ret);
                                // Releasing after the call frees the Lua function reference, so
                                // callback must not be used again after this.
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }  
            }).start();  
        } else {
            // errorCode is 101 when an image failed to load. Otherwise it is -1, which covers no
            // intent being built and no app accepting the intent.
            String lua_ret = "return { status=" + errorCode + "}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, lua_ret);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
        }
    }
}
