/*
 * Keeps static guide-screen state and two saved subject choices. init must run first: it reads the
 * stored guide version once into two flags that isShouldShowGuide combines. Subject choices are
 * kept as JSON text in ACache under two keys, and the getters return a new empty object when
 * nothing is stored.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.bean.SubjectInfo;
import com.solteto.teacher.job.SubjectChooseBean;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;

public class GuideManager {
    /**
     * 闪光页版本号Key
     */
    public static String guidePageKey = "GuidePageKey";

    /**
     * 当前版本
     */
    private static final String CURRENT_GUIDE = "37";
    private static boolean needsGuide = false;
    private static boolean guideShown = true;

    public static void init(Context context) {

        // The preference key is the guide key with "VersonCode" appended.
        String sp = PreferenceHelper.getData(context, guidePageKey + "VersonCode");
        if (StringUtils.isEmpty(sp)) {
            needsGuide = true;
            guideShown = false;
        } else if (CURRENT_GUIDE.equals(sp)) {
            guideShown = true;
        } else {
            // A stored but different version clears guideShown while needsGuide stays false, so
            // isShouldShowGuide still returns false.
            guideShown = false;
        }
    }

    public static boolean isShouldShowGuide() {
        // An empty preference gives needsGuide true and guideShown false, so this returns true.
        // After setGuidePageVersonCode, guideShown is true and it returns false.
        return needsGuide && !guideShown;
    }

    public static void setGuidePageVersonCode(Context context) {
        PreferenceHelper.setData(context, guidePageKey + "VersonCode", CURRENT_GUIDE);
        // Updates memory as well, so the guide stops showing without another init.
        guideShown = true;
    }

    // 保存专业工程科目
    public static void setZYGCSubject(Context context, SubjectChooseBean s) {
        // Null input leaves any stored value unchanged.
        if (s != null) {
            ACache.get(context).put("Zygc", JSON.toJSONString(s));
        }
    }

    public static void setZYGCSubject1(Context context, SubjectInfo s) {
        if (s != null) {
            ACache.get(context).put("ZLSF", JSON.toJSONString(s));
        }
    }

    public static SubjectInfo getSubjecChooseBean1(Context context) {
        SubjectInfo s = new SubjectInfo();
        String s1 = ACache.get(context).getAsString("ZLSF");
        if (s1 != null) {
            s = JSON.parseObject(s1, SubjectInfo.class);
        }
        return s;
    }

    public static SubjectChooseBean getSubjecChooseBean(Context context) {
        SubjectChooseBean s = new SubjectChooseBean();
        String s1 = ACache.get(context).getAsString("Zygc");
        if (s1 != null) {
            s = JSON.parseObject(s1, SubjectChooseBean.class);
        }
        return s;
    }
}
