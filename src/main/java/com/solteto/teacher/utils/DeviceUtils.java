/*
 * Device helpers that branch on Build.MANUFACTURER. Launcher badge counts are pushed by reflection
 * or by vendor-specific broadcasts naming this package and its launcher activity. A
 * camera-permission hint is placed into a dialog builder, and the camera is probed by opening it.
 * setBadgeCount clamps the number and picks one sender, and each sender except the reflection path
 * resolves the launcher activity through getLauncherClassName. A manufacturer matching no branch
 * gets no badge update, while resetBadgeCount delegates to ShortcutBadger instead.
 */
package com.solteto.teacher.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Build;

import java.lang.reflect.Field;

import me.leolin.shortcutbadger.ShortcutBadger;

public class DeviceUtils {
    /**
     * 对于不同的手机系统，开发者需要发送不同广播去传递桌面应用程序角标的数字信息
     * 对于不同的系统，桌面Launcher读取的广播的内容并不相同这里对几种常见的第三方Launcher做了处理。
     *
     * @param count 角标上显示的数字
     */
    public static void setBadgeCount(Context context, int count) {
        // Clamps to 0..99: 150 becomes 99, 5 stays 5, and 0 or -3 become 0.
        if (count > 0) {
            count = Math.max(0, Math.min(count, 99));
        } else {
            count = 0;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            setXiaomiBadge(context, count);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("sony")) {
            setSonyBadge(context, count);
        } else if (Build.MANUFACTURER.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().contains("lg")) {
            setSamsungBadge(context, count);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            sendToHTC(context, count);
        }
    }

    private static void setXiaomiBadge(Context context, int count) {
        try {
            // Reflection sets a message count on a platform notification class; any failure,
            // including the class being absent, falls through to the broadcast below.
            Object miuiNotification = Class.forName("android.app.MiuiNotification").newInstance();
            Field field = miuiNotification.getClass().getDeclaredField("messageCount");
            field.setAccessible(true);
            // A count of 0 is sent as an empty string instead of "0".
            field.set(miuiNotification, String.valueOf(count == 0 ? "" : count));
        } catch (Exception e) {
            e.printStackTrace();
            // 反射失败时改用广播
            Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            // The component is written as package/class: a package p with launcher class p.Main
            // gives "p/p.Main".
            intent.putExtra("android.intent.extra.update_application_component_name", context.getPackageName() + "/" + getLauncherClassName(context));
            intent.putExtra("android.intent.extra.update_application_message_text", String.valueOf(count == 0 ? "" : count));
            context.sendBroadcast(intent);
        }
    }

    private static void setSonyBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        // Without a resolvable launcher activity, no broadcast is sent.
        if (launcherClassName == null) {
            return;
        }
        boolean isShow = true;
        // Zero hides the badge through the show flag, while the count string is still sent.
        if (count == 0) {
            isShow = false;
        }
        Intent intent = new Intent();
        intent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", isShow);//是否显示
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName);//启动页
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));//数字
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());//包名
        context.sendBroadcast(intent);
    }

    private static void setSamsungBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The clamped count goes out as an int, so 0 is sent as 0.
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    public static void sendToHTC(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        PackageManager pm = context.getPackageManager();
        Intent launchIntentForPackage = pm.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = launchIntentForPackage.getComponent();
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        // The first broadcast identifies the app by its launch component in short form, the second
        // by package name; both carry the same count.
        intent.putExtra("com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString());
        intent.putExtra("com.htc.launcher.extra.COUNT", count);
        context.sendBroadcast(intent);
        Intent updateIntent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
        updateIntent.putExtra("packagename", context.getPackageName());
        updateIntent.putExtra("count", count);
        context.sendBroadcast(updateIntent);
    }

    /**
     * Clears the badge through ShortcutBadger rather than the per-manufacturer broadcasts used by
     * setBadgeCount.
     */
    public static void resetBadgeCount(Context context) {
        ShortcutBadger.removeCount(context);
    }

    private static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        String className = null;
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.setPackage(context.getPackageName());
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // First asks for a match under MATCH_DEFAULT_ONLY, which requires the default category; if
        // none resolves, it retries with no flags to accept any launcher entry of this package.
        ResolveInfo resolveInfo = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            ResolveInfo resolveInfo1 = pm.resolveActivity(homeIntent, 0);
            className = resolveInfo1.activityInfo.name;
        } else {
            className = resolveInfo.activityInfo.name;
        }
        return className;
    }

    /**
     * Fills the builder with the menu path to the camera permission for the detected manufacturer,
     * or with a generic permission message otherwise, and returns the same builder for chaining.
     */
    public static AlertDialog.Builder setMessage(AlertDialog.Builder builder) {
        StringBuffer messagePhone = new StringBuffer();
        // Each specific path is appended after this shared prefix, so each branch calls setMessage
        // itself.
        messagePhone.append("开启摄像头失败，请尝试按以下路径开启摄像头权限：\r\n方法,");
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {//小米
            messagePhone.append("设置—其他应用管理—示例学堂—权限—权限管理—相机");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("sony")) {//索爱
        } else if (android.os.Build.MANUFACTURER.toLowerCase().contains("samsung")) {//三星
            messagePhone.append("设定—安全—应用程序许可—示例学堂—使用摄像头");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {//htc
            messagePhone.append("设置—安全—权限管理器—媒体—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("LENOVO")) {//联想
            messagePhone.append("乐安全—隐私保护—应用权限管理—获取隐私行为—打开摄像头—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("nubia")) {//努比亚
            messagePhone.append("牛盾—应用管理—权限—隐私相关—摄像头—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("vivo")) {//vivo
            messagePhone.append("i管家—软件管理—软件权限管理—拍照—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Hisense")) {//海信
            messagePhone.append("安全能力配置—敏感功能—开启摄像头—示例学堂（备注：安全能力配置功能需要手动打开）");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Coolpad")) {//酷派
            messagePhone.append("酷管家—数据保护—摄像头开启权限—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {//OPPO
            messagePhone.append("安全中心—应用权限管理—按权限管理—使用摄像头—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("huawei")) {//华为
            messagePhone.append("手机管家—权限管理—调用摄像头—示例学堂");
            builder.setMessage(messagePhone.toString());
        } else {
            builder.setMessage("无法获取摄像头数据，请检查是否已经打开摄像头权限。");
        }
        return builder;
    }

    /**
     * 判断相机是否可以使用
     */
    public static boolean isCameraCanUse() {
        // Opening camera 0 is the test: any exception from open or from setting the 90-degree
        // orientation marks the camera unusable.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            canUse = false;
        }
        // A successful probe releases the camera so the real user can open it afterwards.
        if (canUse) {
            mCamera.release();
        }
        return canUse;
    }
}
