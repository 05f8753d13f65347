package com.solteto.teacher.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.bean.MyFriendDetail;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared settings: image loader options, storage paths, fixed lists, the friend details of the
 * last contact sync, and the helpers that use them.
 */
public class CommonConfig {

    /**
     * Fixed list of three school stages in display order.
     */
    public static List<String> wordLetterList = new ArrayList<String>() {
        {
            // This is an anonymous ArrayList subclass filled at class load. It stays mutable and
            // shared, so a change made anywhere is seen by every reader.
            add("小学");
            add("初中");
            add("高中");
        }
    };

    /**
     * Subject abbreviations in display order. The second entry appears twice, so positions and
     * values do not map one to one.
     */
    public static List<String> subjectLetterList = new ArrayList<String>() {
        {
            // Positions here follow the screens' display order and should not be sorted or
            // deduplicated in place, because readers may index by position.
            add("语");
            add("数");
            add("数");
            add("英");
            add("物");
            add("化");
            add("生");
            add("政");
            add("史");
            add("地");
        }
    };

    /** The app's folder on external storage; photos and videos go in sub-folders of it. */
    public static String sdCardAppDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "dianzhijiaoyu";

    /** Disk cache folder of the image loaders. */
    public static String imagesDir = sdCardAppDir + File.separator + "cache" + File.separator + "images";

    /** Friend details from the server, replaced on each contact sync (FriendListCallback). */
    public static List<MyFriendDetail.FriendDetail> friendDetailList = new ArrayList<MyFriendDetail.FriendDetail>();

    /** Round avatar, the default avatar while loading and when there is none. */
    public static DisplayImageOptions roundAvatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_avatar)
            .showImageForEmptyUri(R.drawable.default_avatar)
            .showImageOnFail(R.drawable.default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new CircleBitmapDisplayer())
            .build();

    /** Plain image that falls back to the default avatar when the uri is empty or fails. */
    public static DisplayImageOptions avatarFallbackOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_avatar)
            .showImageOnFail(R.drawable.default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /** Square image with the default avatar while loading, when empty and on failure. */
    public static DisplayImageOptions avatarImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_avatar)
            .showImageForEmptyUri(R.drawable.default_avatar)
            .showImageOnFail(R.drawable.default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /** Photo with rounded corners (10 px). */
    public static DisplayImageOptions roundedCornerOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.ic_fail)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(10))
            .build();

    /** Local photo turned upright by its EXIF orientation. */
    public static DisplayImageOptions considerExifOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.tt_default_album_grid_image)
            .showImageOnFail(R.drawable.tt_default_album_grid_image)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /** Shown for a null uri: the "add photo" slot of the photo grids. */
    public static DisplayImageOptions emptyUriImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.btn_add_photo_normal)
            .cacheInMemory(true)
            .build();

    /** Memory and disk cached image, no placeholders. */
    public static DisplayImageOptions diskCacheOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Tab strip look shared by the tabbed screens: tabs fill the width, no dividers, 1 dp
     * underline, 4 dp indicator, 16 sp text, orange indicator and selected text.
     */
    public static void setTabsValue(PagerSlidingTabStrip tabStrip, DisplayMetrics displayMetrics) {
        // Tabs share the strip width instead of scrolling at their own widths.
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // applyDimension returns pixels as a float, and the cast truncates. At density 3.0, 1 dp
        // is 3 px and 4 dp is 12 px. At density 0.75, 1 dp is 0.75, which becomes a 0 px
        // underline.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
        // SP follows the user's font scale. At scaledDensity 2.0, 16 sp is 32 px.
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        // A six-digit colour string has no alpha, so parseColor returns it fully opaque.
        tabStrip.setIndicatorColor(Color.parseColor("#f5a000"));
        tabStrip.setSelectedTextColor(Color.parseColor("#f5a000"));
        tabStrip.setTabBackground(0);
    }

    /**
     * Fetches the chat contacts, then asks the server for their details; FriendListCallback
     * builds the contact list from both, stores it, and loads the black list and groups.
     */
    public static void procesContactsAndGroups(Context context) throws EaseMobException {
        // If this throws EaseMobException, the exception reaches the caller and no server request
        // is made.
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        // A new empty map on each call, so users from an earlier sync are not mixed in.
        Map<String, User> contacts = new HashMap<String, User>();
        TeacherApi.getMailList(new FriendListCallback(context, ACache.get(context), usernames,
                contacts, context));
    }

    /** Sets the index letter of a contact, as MainActivity does. */
    public static void setUserHearder(String username, User user) {
        // Keeps the index letter rule in one place, shared with MainActivity.
        MainActivity.setUserHearder(username, user);
    }
}
