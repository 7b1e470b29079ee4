/*
 * Fans out app lifecycle, account and payment events to a fixed list of optional helper classes by
 * reflection, and can tear down the app's own processes. Each public forwarder walks
 * thirdPartyHelperClasses in array order. It loads each class by name, looks up a public static
 * method with the same name and exact parameter types, and invokes it with a null receiver. A
 * class that fails to load, or a method that is not declared, is skipped, so a helper takes part
 * just by declaring a matching static method. handleQuitGame is the one forwarder that stops
 * early, at the first helper that returns true.
 */
package com.pridarel.thirdparty;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThirdPartyHelper {
    /**
     * Order matters here: forwarders call helpers in this order, and handleQuitGame gives the quit
     * request to the first helper that accepts it. Entries must be fully qualified names, and a
     * misspelled entry is skipped without notice because getClass returns null for it.
     */
    private static String[] thirdPartyHelperClasses = new String[]  {
            "com.pridarel.thirdparty.weixin.WXEntryHandler",
            "com.pridarel.thirdparty.ysdk.YSDKHelper",     
            "com.pridarel.thirdparty.baidu.BaiduHelper",
            "com.pridarel.thirdparty.qihoo.QihooHelper",
            "com.pridarel.thirdparty.huawei.HWHelper",
            "com.pridarel.thirdparty.trackingio.TrackingIOHelper",
            "com.pridarel.thirdparty.xiaomi.XiaomiHelper",
            "com.pridarel.thirdparty.vivo.VivoHelper",     
            "com.pridarel.thirdparty.oppo.OppoHelper",
            "com.pridarel.thirdparty.toutiao.ToutiaoHelper",
            "com.pridarel.thirdparty.gdt.GDTHelper",
            "com.pridarel.thirdparty.push.PushHelper",
            "com.pridarel.thirdparty.youqushare.YouQuShareHelper",
            "com.pridarel.thirdparty.meizu.MeizuHelper",
            "com.pridarel.thirdparty.samsung.SamsungHelper"
	    };
  
    /**
     * Returns true as soon as a helper's handleQuitGame returns true, and the helpers after it are
     * not called. Returns false when none claims the request, including when no listed class
     * loads. For example, if only the second and fourth classes load, and the second returns false
     * while the fourth returns true, the result is true and nothing later is asked.
     */
    public static boolean handleQuitGame(int listener) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) { 
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try {
                    // int.class matches only a primitive int parameter, not an Integer one.
                    method = clazz.getMethod("handleQuitGame", new Class[] {int.class});
                    // The cast unboxes the Boolean that invoke wraps around the helper's result,
                    // so the helper method must return boolean or Boolean.
                    boolean handled = (boolean)method.invoke(null, listener);
                    if (handled) {
                        return true;
                    }
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                    
                }
            }
        }
        
        return false;
    }

    /**
     * Resolves a helper by name and returns null for any class that fails to load, so callers
     * treat a broken helper the same as an absent one. The lookup runs again on every forwarder
     * call.
     */
    private static Class<?> getClass(String clazzStr) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(clazzStr);
        } catch (Exception e) {
           
        }
        return clazz;
    }

    /**
     * Delivers onLaunchCreate(Context) to each helper that declares it. An exception thrown inside
     * a helper arrives as InvocationTargetException and is dropped, so one failing helper does not
     * stop the helpers after it.
     */
    public static void onLaunchCreate(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onLaunchCreate", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }

    /**
     * Same fan-out as onLaunchCreate, except that every failure is printed as a stack trace,
     * including a helper that simply does not declare onMainCreate.
     */
    public static void onMainCreate(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try {
                    method = clazz.getMethod("onMainCreate", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } 
        }
    }
    
    /**
     * Like the other Context forwarders, a helper must declare this method as public static taking
     * exactly Context, because getMethod matches the declared parameter types exactly, not
     * subtypes such as Activity.
     */
    public static void onResume(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onResume", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
  
    public static void onPause(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onPause", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void onStop(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onStop", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    /**
     * Helpers are called in array order here too, not in reverse order of creation.
     */
    public static void onDestroy(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onDestroy", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void onRestart(Context ctx) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onRestart", new Class[] {Context.class});
                    method.invoke(null, ctx);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    /**
     * Passes the Intent unchanged to every helper's onNewIntent(Intent); a null intent is
     * forwarded as null.
     */
    public static void onNewIntent(Intent intent) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("onNewIntent", new Class[] {Intent.class});
                    method.invoke(null, intent);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    /**
     * Helpers must declare onActivityResult with primitive int, int and Intent parameters; invoke
     * unboxes the boxed codes. Every helper receives every result whatever the requestCode, so
     * each helper has to pick out its own codes.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try {
                    method = clazz.getMethod("onActivityResult", new Class[]{int.class, int.class, Intent.class});
                    method.invoke(null, requestCode, resultCode, data);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
               }
            }
        }
    }

    /**
     * activeDevice, registerAccount, loginSuccess, startPay and paySuccess each forward one String
     * to the same-named static String-taking method of every helper; the value is neither checked
     * nor parsed here.
     */
    public static void activeDevice(String deviceID) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("activeDevice", new Class[] {String.class});
                    method.invoke(null, deviceID);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void registerAccount(String accountName) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("registerAccount", new Class[] {String.class});
                    method.invoke(null, accountName);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void loginSuccess(String info) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("loginSuccess", new Class[] {String.class});
                    method.invoke(null, info);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void startPay(String productName) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("startPay", new Class[] {String.class});
                    method.invoke(null, productName);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    public static void paySuccess(String info) {
        Class<?> clazz;
        Method method;
        for (String clazzStr: thirdPartyHelperClasses) {
            clazz = getClass(clazzStr);
            if (clazz != null) {
                try  {
                    method = clazz.getMethod("paySuccess", new Class[] {String.class});
                    method.invoke(null, info);
                } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
                   
                }
            } 
        }
    }
    
    /**
     * Collects the pids of running processes named exactly after the package, finishes the
     * activity, kills those pids and then calls System.exit(0). Any exception along the way is
     * swallowed.
     */
    public static void exitGameProcess(Activity activity) {
        try{
            ArrayList<Integer> pidList = new ArrayList<Integer>();
            Iterator<RunningAppProcessInfo> runningApp = getRunningApp(activity);
            // getRunningApp returns null for a null or empty process list; in that case no pid is
            // collected, and only finish and exit run.
            if(null != runningApp) {
                String packageName = activity.getPackageName();
                while (runningApp.hasNext())
                {
                    RunningAppProcessInfo next = runningApp.next();
                    // equals matches only the process named exactly after the package, so a
                    // process whose name adds a suffix to the package name is not collected.
                    if (next.processName.equals(packageName))
                    {
                        pidList.add(next.pid);
                    }
                }
            }
             
            // Skips finish when the activity is already finishing, so finish is not requested
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
            
            Iterator<Integer> iter = pidList.iterator();
            int pid;
            while(iter.hasNext()) {
                pid = iter.next();
                if (pid != 0) {
                    Process.killProcess(pid);
                }
            }
            System.exit(0);
        } catch(Exception e) {
        }
    }
    
    /**
     * Returns null rather than an empty iterator when the system gives back a null or empty list,
     * so every caller must check for null.
     */
    private static Iterator<RunningAppProcessInfo> getRunningApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        Iterator<RunningAppProcessInfo> iterator = null;
        final List<RunningAppProcessInfo> runningAppProcessInfo = activityManager.getRunningAppProcesses();
        if(runningAppProcessInfo != null && !runningAppProcessInfo.isEmpty()){
            iterator = runningAppProcessInfo.iterator();
        }
        return iterator;
    }
}
