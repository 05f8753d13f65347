/*
 * Static theme registry: the current theme is an index into parallel drawable arrays and is saved
 * as text in ACache's files-directory store. init restores the saved index, setMyTheme updates
 * both memory and storage, and getCurMyTheme reads memory only. The first themeCount thumbnails
 * form one list and the rest form the other, split by getPureColorBg and getInbetweeningBg.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

import java.util.ArrayList;
import java.util.List;

public class ThemeManager {
    /**
     * Stays 0 until init finds a stored value or setMyTheme runs.
     */
    private static int currentTheme = 0;
    /**
     * 主题Key
     */
    public static String themeKey = "MyTheme";
    /**
     * 纯色主题数
     */
    public static int themeCount = 3;
    /**
     * Three entries, the same as themeCount and as the number of thumbnails after them.
     */
    public static String[] themeColorNames = new String[]{"默认", "橘黄", "绿色"};
    public static String[] themeTitles = new String[]{"桂林印象", "流金岁月", "湖畔晨曦"};
    public static int[] themeDrawables = new int[]{
            R.drawable.theme_blue,
            R.drawable.bg_home_page,
            R.drawable.theme_green,
            R.drawable.theme_boat,
            R.drawable.theme_sailing,
            R.drawable.theme_swan
    };
    public static int[] outerCircleDrawables = new int[]{
            R.drawable.outer_circle_blue
    };

    public static int[] thumbnailDrawables = new int[]{
            R.drawable.thumbnail_theme_blue,
            R.drawable.thumbnail_theme_default,
            R.drawable.thumbnail_theme_green,
            R.drawable.thumbnail_theme_boat,
            R.drawable.thumbnail_theme_sailing,
            R.drawable.thumbnail_theme_swan
    };

    public static List<Integer> getPureColorBg() {
        List<Integer> pureColorBgs = new ArrayList<>();
        // Takes thumbnails 0 to themeCount-1. With 3 themes and six thumbnails this list gets
        // indexes 0, 1 and 2, and getInbetweeningBg gets 3, 4 and 5. A themeCount above the array
        // length throws here.
        for (int i = 0; i < themeCount; i++) {
            pureColorBgs.add(thumbnailDrawables[i]);
        }
        return pureColorBgs;
    }

    public static List<Integer> getInbetweeningBg() {
        List<Integer> inbetweeningBgs = new ArrayList<>();
        for (int i = themeCount; i < thumbnailDrawables.length; i++) {
            inbetweeningBgs.add(thumbnailDrawables[i]);
        }
        return inbetweeningBgs;
    }


    public static void setMyTheme(Context context, int which) {
        currentTheme = which;
        // Saved as decimal text with no range check, so any index is accepted.
        ACache.getInFilesDir(context).put(themeKey, "" + which);
    }

    public static int getCurMyTheme() {
        return currentTheme;
    }

    public static void init(Context context) {
        String sp = ACache.getInFilesDir(context).getAsString(themeKey);
        if (sp != null && !"".equals(sp)) {
            // Stored text that is not a number makes parseInt throw NumberFormatException.
            currentTheme = Integer.parseInt(sp);
        }
    }
}
