/*
 * Sets up the process on start: theming, preferences, push, image loading, HTTP, chat and caches
 * are all configured in onCreate. After that it holds session state for every screen through
 * static and instance accessors. The login token, pay password and profile detail each live in a
 * field backed by persistent storage. Each is loaded lazily on first read and written through on
 * set. Six "has new" badge flags follow the same pattern, each with a Boolean that stays null
 * until first read from ACache. A list of soft references tracks open activities so screens can be
 * looked up, finished one by one, or all closed on exit.
 */
package com.solteto.teacher.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.crash.CrashHandler;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.GuideManager;
import com.solteto.teacher.commom.ThemeManager;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.UserInfo;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.CollectionUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.SharedPrefs;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.AppState;
import com.easemob.EMCallBack;
import com.lidroid.xutils.util.MyHttpUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.smart.pen.core.PenApplication;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends PenApplication {
    //学校专用包名
    public static boolean isSchoolVersion() {

        // packageName is filled in onCreate, so this returns false before onCreate has run, and
        // also when the package lookup failed and left packageName as "".
        return "com.solteto.teacher.school".equals(packageName);
    }

    public static  String packageName;
    public static UserInfo firstPage;
    public static int tabIndex;
    public static String versionName;
    public static int imageWidth;
    public static int imageHeight;
    private static MyApplication instance;
    /**
     * Each badge flag is tri-state: null means it has not yet been read from ACache in this
     * process. After the first read or set it holds the answer, and the getter stops touching
     * storage.
     */
    private static Boolean hasNewSchedule = null;
    private static Boolean hasNewCourse = null;
    private static Boolean hasNewMessage = null;
    private static Boolean hasNewHomework = null;
    private static Boolean hasNewCertificates = null;
    private static Boolean hasNewDownPaper = null;
    public static String accountPrefix = "";
    private String school;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    private static String payPass;

    /**
     * SharedPrefs is read only while the cached value is empty, so a stored empty value is reread
     * on every call.
     */
    public static String getPay_pass() {
        if (StringUtils.isEmpty(payPass)) {
            payPass = SharedPrefs.getStringBySharedP("pay_pass");
        }
        return payPass;
    }
    /**
     * Storage is written first, then the field, so the next getter call returns the new value
     * without reading storage.
     */
    public static void setPay_pass(String pay_pass){
        SharedPrefs.putStringBySharedP("pay_pass",pay_pass);
        payPass = pay_pass;
    }


    private String currentUsername;

    public String getCurrentUsername() {
        return currentUsername;
    }

    public void setCurrentUsername(String currentUsername) {
        this.currentUsername = currentUsername;
    }

    private MyInfoDetail myInfoDetail;

    public MyInfoDetail getMyInfoDetail() {
        // The stored JSON is parsed only while the field is null. A JSONException is swallowed and
        // leaves the field null, so the next call tries to parse again.
        if (myInfoDetail == null) {
            String myInfoStr = SharedPrefs.getStringBySharedP(SharedPrefs.myInfoDetailKey);
            try {
                myInfoDetail = JSON.parseObject(myInfoStr, MyInfoDetail.class);
            } catch (JSONException e) {
            }

        }
        return myInfoDetail;
    }

    public void setMyInfoDetail(MyInfoDetail myInfoDetail) {
        // Persisting before assigning keeps SharedPrefs and the field in step; getMyInfoDetail
        // trusts the field once it is non-null.
        SharedPrefs.putStringBySharedP(SharedPrefs.myInfoDetailKey, JSON.toJSONString(myInfoDetail));
        this.myInfoDetail = myInfoDetail;
    }

    public void getMyInfoDetailFromAcache() {
        // Copies the ACache profile into SharedPrefs through setMyInfoDetail, but only when
        // nothing is loaded yet. cacheManager is assigned in onCreate, so this must not run before
        // it.
        if (myInfoDetail == null) {
            MyInfoDetail cached = (MyInfoDetail) cacheManager.getAsObject("myInfoDetail");
            if (cached != null) {
                setMyInfoDetail(cached);
            }
        }
    }

    @Override
    public void onCreate() {
        // Runs the PenApplication setup first, before the managers below use this context.
        super.onCreate();
        ThemeManager.init(this);
        // The object is not kept; later code reaches SharedPrefs only through its static methods.
        new SharedPrefs(this);
        AppState.install(this);
        //获取包名
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            // An empty string, rather than null, makes isSchoolVersion return false.
            packageName = "";
            e.printStackTrace();
        }
        CrashHandler.getInstance();
        // appContext must be set here, before chatManager.onInit near the end, which receives it.
        appContext = this;
        instance = this;
        // A failure to set up push is printed and does not stop the rest of start-up.
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceId = getDeviceId_2();
        initImageLoader(getApplicationContext());
        MyHttpUtil.init(getApplicationContext());
        QaImageLoader.init(getApplicationContext());
        // cacheManager has to exist before the profile read and the token migration below.
        cacheManager = ACache.get(getApplicationContext());
        // When ACache holds a profile object, it is mirrored into PreferenceHelper as JSON under
        // "myInfoDetail".
        myInfoDetail = (MyInfoDetail) cacheManager.getAsObject("myInfoDetail");
        if (myInfoDetail != null) {
            PreferenceHelper.setData(this, "myInfoDetail", JSON.toJSONString(myInfoDetail));
        }
        // 分享平台配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        chatManager.onInit(appContext);
        token = PreferenceHelper.getData(this, "token");
        // 旧版本的token存在ACache里，迁移到PreferenceHelper
        if (token == null || "".equals(token)) {
            token = cacheManager.getAsString("token");
            if (token != null && !"".equals(token)) {
                PreferenceHelper.setData(this, "token", token);
                // Blanking the ACache entry makes the migration run once. On later starts
                // PreferenceHelper already has the token, or ACache returns "" and nothing is
                // copied.
                cacheManager.put("token", "");
            }
        }

        GuideManager.init(this);
    }

    public static Context appContext;
    /**
     * Created when the class loads, so it exists before onCreate. The chat account accessors below
     * all forward to it.
     */
    public static ChatHelper chatManager = new ChatHelper();

    /**
     * Null until onCreate has assigned it.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static User currentUser = null;

    /**
     * The chat account name and password live in ChatHelper, not in this object; these four
     * methods only forward to it.
     */
    public String getUserName() {
        return chatManager.getHXId();
    }

    public String getPassword() {
        return chatManager.getPassword();
    }

    public void setUserName(String username) {
        chatManager.setHXId(username);
    }

    public void setPassword(String pwd) {
        chatManager.setPassword(pwd);
    }

    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        chatManager.logout(unbindDeviceToken, callback);
    }
    /**
     * 登陆获取
     */
    public static void logInMyService(com.solteto.teacher.model.json.db.UserInfo userInfo) {
        // Sets only the in-memory token. Unlike setToken it does not persist it, so the value is
        // gone when the process ends.
        token = userInfo.getToken();
    }

    private int pushNum = 0;

    /**
     * Shared session token. Both "" and null count as missing, and a getter that finds nothing
     * replaces them with the literal string "null".
     */
    private static String token = null;
    private ACache cacheManager;
    public static int loginState = 0;
    public static float fontScale = 1;

    public static String deviceId;

    /**
     * Falls back from the field to PreferenceHelper, then to ACache, then to "null". Example: with
     * an empty field, no preference and "abc" in ACache, it returns "abc" and keeps it in the
     * field. Once the field holds "null" it is non-empty, so later calls return it without
     * rereading storage until setToken or logInMyService replaces it.
     */
    public static String getToken_2(Context context) {
        if ("".equals(token) || token == null) {

            token = PreferenceHelper.getData(context, "token");

            if ("".equals(token) || token == null) {
                token = ACache.get(context).getAsString("token");
            }
            if ("".equals(token) || token == null) {
                token = "null";
            }
        }

        return token;
    }

    /**
     * Unlike getToken_2 this never reads storage, so it returns "null" until something has set the
     * token.
     */
    public static String getToken() {
        if ("".equals(token) || token == null) {
            token = "null";
        }
        return token;//个人的token


    }

    // 固定的设备号
    public String getDeviceId_2() {
        return "020000000000";
    }

    /**
     * Activities are appended in order, so the last entry counts as the current screen. The soft
     * references let the garbage collector clear an entry's activity without removing the entry.
     */
    public static void addActivity(Activity activity) {
        SoftReference<Activity> activitySR = new SoftReference(activity);
        activityStack.add(activitySR);
    }

    public static void removeActivity(Activity activity) {
        SoftReference<Activity> activitySR = new SoftReference(activity);
        // The new soft reference points at the argument, so this finishes that activity directly.
        // The loop then drops every entry whose referent is that same instance, compared by
        // identity.
        activitySR.get().finish();
        Iterator<SoftReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }

    }

    //检查当前界面是否已经存在
    public static boolean isContainActivity(Activity activity) {
        // Matches by class name, not by instance. The first live entry of the same class is
        // finished and removed, and true is returned. Returning right after the removal ends the
        // for-each loop before the iterator can touch the changed list.
        if (!CollectionUtils.isEmpty(activityStack)) {
            for (SoftReference<Activity> activityR : activityStack) {
                Activity cached = activityR.get();
                if (cached != null && cached.getClass().getName().equals(activity.getClass().getName())) {
                    cached.finish();
                    activityStack.remove(activityR);
                    return true;
                }
            }
        }
        return false;
    }

    public static Activity currentActivity() {
        Activity activity2 = null;
        if (!CollectionUtils.isEmpty(activityStack)) {
            // The last entry's activity may already have been cleared, so this can return null
            // even when the list is not empty.
            SoftReference<Activity> activityR = activityStack.get(activityStack.size() - 1);
            activity2 = activityR.get();
        }
        if (activity2 != null) {
            System.out.println("activity.getClass().getName().toString()=" + activity2.getClass().getName().toString());
        }
        return activity2;
    }

    /**
     * Ordered oldest to newest by addActivity. Entries whose activity was collected stay in the
     * list as cleared references until removed.
     */
    private static List<SoftReference<Activity>> activityStack = new LinkedList<SoftReference<Activity>>();

    /**
     * 退出应用
     */
    public void exitAPP() {
        try {
            // Finishes every activity still reachable but leaves the list entries in place; any
            // exception is printed and swallowed.
            for (SoftReference<Activity> activity : activityStack) {
                if (activity.get() != null)
                    activity.get().finish();
            }

            currentUsername = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initImageLoader(Context context) {
        // Images are cached on disk in an app-owned directory named by CommonConfig.imagesDir.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context,
                CommonConfig.imagesDir);
        // Worked sizes: the memory cache is 2*1024*1024 = 2,097,152 bytes and the disk cache
        // 50*1024*1024 = 52,428,800 bytes. Decoded images in memory are capped at 480x800. Three
        // loader threads run at NORM_PRIORITY - 2 = 3. LIFO loads the most recently requested
        // image first, and disk files are named by the MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).memoryCacheExtraOptions(480, 800)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100).discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 20000, 30000)) // connectTimeout 20 s, readTimeout 30 s
                .writeDebugLogs() // Remove for release app
                .build();
        // ImageLoader is a singleton, so this configuration applies to every caller of
        // ImageLoader.getInstance().
        ImageLoader.getInstance().init(config);

    }

    /**
     * Updates the field and PreferenceHelper together, so both token getters and later starts see
     * the same value.
     */
    public static void setToken(Context context, String token) {
        MyApplication.token = token;
        PreferenceHelper.setData(context, "token", token);

    }

    public static UserInfo getFirstPage() {
        return firstPage;
    }

    public static void setFirstPage(UserInfo firstPage) {
        MyApplication.firstPage = firstPage;
    }


    /**
     * Held only in memory; it starts at 0 on each process start.
     */
    public int getPushNum() {

        return pushNum;
    }

    public void setPushNum(int pushNum) {
        this.pushNum = pushNum;
    }

    /**
     * Reads storage once per process. Any stored string counts as true and a missing one as false,
     * and the Boolean then caches that answer.
     */
    public static boolean isIsHasNewSchedule(Context context) {
        boolean hasNewSchedule2;
        if (hasNewSchedule != null) {
            hasNewSchedule2 = hasNewSchedule;
        } else {
            String hasNewScheduleS = ACache.get(context).getAsString("isHasNewSchedule");
            if (hasNewScheduleS != null) {
                hasNewSchedule = true;
            } else {
                hasNewSchedule = false;
            }
            hasNewSchedule2 = hasNewSchedule;
        }
        return hasNewSchedule2;
    }

    /**
     * Writes through to ACache: true stores "1" and false removes the key. The field is set first,
     * so later reads in this process skip storage.
     */
    public static void setIsHasNewSchedule(Context context, boolean isHasNewSchedule) {
        hasNewSchedule = isHasNewSchedule;
        if (isHasNewSchedule) {
            ACache.get(context).put(context.getString(R.string.isHasNewSchedule), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewSchedule));
        }
    }

    /**
     * The "order" methods store under the isHasNewCourse resource key and share the hasNewCourse
     * field.
     */
    public static void setIsHasNewOrder(Context context, boolean isHasNewOrder) {
        hasNewCourse = isHasNewOrder;
        if (isHasNewOrder) {
            ACache.get(context).put(context.getString(R.string.isHasNewCourse), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewCourse));
        }
    }

    /**
     * Example: after setIsHasNewOrder(ctx, true) in an earlier run, a fresh process starts with
     * hasNewCourse null. It finds "1" in ACache, caches true and returns true.
     */
    public static boolean isIsHasNewOrder(Context context) {
        boolean hasNewCourse2;
        if (hasNewCourse != null) {
            hasNewCourse2 = hasNewCourse;
        } else {
            String hasNewCourseS = ACache.get(context).getAsString(context.getString(R.string.isHasNewCourse));
            if (hasNewCourseS != null) {
                hasNewCourse = true;
            } else {
                hasNewCourse = false;
            }
            hasNewCourse2 = hasNewCourse;
        }
        return hasNewCourse2;
    }

    /**
     * Same write-through as the other setters: "1" on true, key removed on false.
     */
    public static void setIsHasNewHomework(Context context, boolean isHasNewHomework) {
        hasNewHomework = isHasNewHomework;
        if (isHasNewHomework) {
            ACache.get(context).put(context.getString(R.string.isHasNewHomework), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewHomework));
        }
    }

    /**
     * The homework flag is cached in the field after the first storage lookup.
     */
    public static boolean isIsHasNewHomework(Context context) {
        boolean hasNewHomework2;
        if (hasNewHomework != null) {
            hasNewHomework2 = hasNewHomework;
        } else {
            String hasNewHomeworkS = ACache.get(context).getAsString(context.getString(R.string.isHasNewHomework));
            if (hasNewHomeworkS != null) {
                hasNewHomework = true;
            } else {
                hasNewHomework = false;
            }
            hasNewHomework2 = hasNewHomework;
        }
        return hasNewHomework2;
    }

    /**
     * Same write-through as the other setters, keyed by the isHasNewCertificates resource.
     */
    public static void setIsHasNewCertificates(Context context, boolean isHasNewCertificates) {
        hasNewCertificates = isHasNewCertificates;
        if (isHasNewCertificates) {
            ACache.get(context).put(context.getString(R.string.isHasNewCertificates), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewCertificates));
        }
    }

    /**
     * Any non-null stored string, not only "1", makes this return true.
     */
    public static boolean isIsHasNewCertificates(Context context) {
        boolean hasNewCertificates2;
        if (hasNewCertificates != null) {
            hasNewCertificates2 = hasNewCertificates;
        } else {
            String hasNewCertificatesS = ACache.get(context).getAsString(context.getString(R.string.isHasNewCertificates));
            if (hasNewCertificatesS != null) {
                hasNewCertificates = true;
            } else {
                hasNewCertificates = false;
            }
            hasNewCertificates2 = hasNewCertificates;
        }
        return hasNewCertificates2;
    }

    /**
     * Same write-through as the other setters, keyed by the isHasNewDownPaper resource.
     */
    public static void setIsHasNewDownPaper(Context context, boolean isHasNewDownPaper) {
        hasNewDownPaper = isHasNewDownPaper;
        if (isHasNewDownPaper) {
            ACache.get(context).put(context.getString(R.string.isHasNewDownPaper), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewDownPaper));
        }
    }

    /**
     * The ACache lookup runs only while hasNewDownPaper is still null.
     */
    public static boolean isIsHasNewDownPaper(Context context) {
        boolean hasNewDownPaper2;
        if (hasNewDownPaper != null) {
            hasNewDownPaper2 = hasNewDownPaper;
        } else {
            String hasNewDownPaperS = ACache.get(context).getAsString(context.getString(R.string.isHasNewDownPaper));
            if (hasNewDownPaperS != null) {
                hasNewDownPaper = true;
            } else {
                hasNewDownPaper = false;
            }
            hasNewDownPaper2 = hasNewDownPaper;
        }
        return hasNewDownPaper2;
    }

    /**
     * Same write-through as the other setters, keyed by the isHasNewMessage resource.
     */
    public static void setIsHasNewMessage(Context context, boolean isHasNewMessage) {
        hasNewMessage = isHasNewMessage;
        if (isHasNewMessage) {
            ACache.get(context).put(context.getString(R.string.isHasNewMessage), "1");
        } else {
            ACache.get(context).remove(context.getString(R.string.isHasNewMessage));
        }
    }

    /**
     * The message flag is cached in the field after the first storage lookup.
     */
    public static boolean isIsHasNewMessage(Context context) {
        boolean hasNewMessage2;
        if (hasNewMessage != null) {
            hasNewMessage2 = hasNewMessage;
        } else {
            String hasNewMessageS = ACache.get(context).getAsString(context.getString(R.string.isHasNewMessage));
            if (hasNewMessageS != null) {
                hasNewMessage = true;
            } else {
                hasNewMessage = false;
            }
            hasNewMessage2 = hasNewMessage;
        }
        return hasNewMessage2;
    }



    /**
     * This static overload writes the login name to PreferenceHelper under "username". Unlike the
     * instance setUserName, it does not touch ChatHelper.
     */
    public static void setUserName(Context context, String name) {

        PreferenceHelper.setData(context, "username", name);

    }

    /**
     * Stored under "pswhx" in PreferenceHelper, apart from the password ChatHelper holds.
     */
    public static void setPsw(Context context, String pwd) {
        PreferenceHelper.setData(context, "pswhx", pwd);

    }

    public static String getPsw(Context context) {

        return PreferenceHelper.getData(context, "pswhx");
    }

    /**
     * Returns whatever PreferenceHelper gives for the key; nothing here supplies a default.
     */
    public static String getUserName(Context context) {

        return PreferenceHelper.getData(context, "username");
    }
}
