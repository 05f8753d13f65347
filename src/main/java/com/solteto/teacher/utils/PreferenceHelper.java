/*
 * Reads and writes String values in one private SharedPreferences file, and declares the key names
 * for its entries. setData, getData and removeData each open the file by name and touch a single
 * key. setUser and getUser add a cached current user on top of them. getUser first tries the saved
 * JSON. If that is empty, it rebuilds the user from the in-memory profile and saves it, so later
 * calls read it from the file.
 */
package com.solteto.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.model.json.db.UserInfo;

/**
 * @function SharedPreferences
 */
public class PreferenceHelper {
    /**
     * Every key shares one file, so each constant needs its own distinct string. Two constants
     * with equal values would read and write the same entry.
     */
    public static final String typeNameKey = "typeName";
    public static final String areaNameKey = "areaName";
    public static final String yearNameKey = "yearName";
    // 科目
    public static final String subjectTypeNameKey = "subjectTypeName";
    // 分类
    public static final String subjectSubjectNameKey = "subjectSubjectName";
    // 前缀重名的时候表示子分类
    public static final String subjectSubjectIdKey = "subjectSubjectId";
    // 题型
    public static final String subjectQuestionNameKey = "subjectQuestionName";
    // 难度
    public static final String subjectDifferentNameKey = "subjectDifferentName";
    // 题量
    public static final String subjectNumNameKey = "subjectNumName";
    public static final String isKnowledgeKey = "isKnowledge";
    // 各下标
    public static final String typePositionKey = "typePosition";
    /**
     * setData stores only Strings, so an index kept through it must be turned into text and parsed
     * back by the caller.
     */
    public static final String questionPositionKey = "questionPosition";
    public static final String differentPositionKey = "differentPosition";
    public static final String numPositionKey = "numPosition";
    // 全部作业页面
    public static final String workSubjectKey = "work_subject";
    // 查看作业页面
    public static final String homeWorkSubjectKey = "home_work_subject";
    // 错题页面
    public static final String errorSubjectKey = "error_subject";
    // 收藏页面
    public static final String collectionSubjectKey = "collection_subject";
    /**
     * What identifies an entry is the string value, not the constant's name. These values use
     * snake_case while most others use camelCase, so callers should use the constants rather than
     * retyping the strings.
     */
    public static final String subjectCourseKey = "subject_course";
    public static final String questionCourseKey = "question_course";
    public static final String homeworkCourseKey = "homework_course";
    // 极光推送
    public static final String jpushRedKey = "jpush_red";

    /**
     * From here to subjectVersionKey, each content key has a partner whose value is the content
     * key plus "Version". For example, "knowledgeHMath" pairs with "knowledgeHMathVersion".
     * acachedMsKey and tokenKey are the only keys in this run without a partner.
     */
    public static final String knowledgeHBiologyKey = "knowledgeHBiology";
    public static final String knowledgeHBiologyVersionKey = "knowledgeHBiologyVersion";
    public static final String knowledgeHChemistryKey = "knowledgeHChemistry";
    public static final String knowledgeHChemistryVersionKey = "knowledgeHChemistryVersion";
    /**
     * Keys are case-sensitive, so this upper-case value and a lower-case spelling would be two
     * separate entries.
     */
    public static final String acachedMsKey = "ACACHEDMS";
    public static final String knowledgeMMathKey = "knowledgeMMath";
    public static final String knowledgeMMathVersionKey = "knowledgeMMathVersion";
    public static final String knowledgeMPhysicsKey = "knowledgeMPhysics";
    public static final String knowledgeMPhysicsVersionKey = "knowledgeMPhysicsVersion";
    public static final String knowledgeMPoliticsKey = "knowledgeMPolitics";
    public static final String knowledgeMPoliticsVersionKey = "knowledgeMPoliticsVersion";
    public static final String chapterHBiologyKey = "chapterHBiology";
    public static final String chapterHBiologyVersionKey = "chapterHBiologyVersion";
    public static final String chapterHChemistryKey = "chapterHChemistry";
    public static final String chapterHChemistryVersionKey = "chapterHChemistryVersion";
    public static final String chapterHChineseKey = "chapterHChinese";
    public static final String chapterHChineseVersionKey = "chapterHChineseVersion";
    public static final String chapterHEnglishKey = "chapterHEnglish";
    public static final String chapterHEnglishVersionKey = "chapterHEnglishVersion";
    public static final String chapterHGeographyKey = "chapterHGeography";
    public static final String chapterHGeographyVersionKey = "chapterHGeographyVersion";
    public static final String chapterHHistoryKey = "chapterHHistory";
    public static final String chapterHHistoryVersionKey = "chapterHHistoryVersion";
    public static final String chapterHMathKey = "chapterHMath";
    public static final String chapterHMathVersionKey = "chapterHMathVersion";
    public static final String chapterHPhysicsKey = "chapterHPhysics";
    public static final String chapterHPhysicsVersionKey = "chapterHPhysicsVersion";
    public static final String chapterHPoliticsKey = "chapterHPolitics";
    public static final String chapterHPoliticsVersionKey = "chapterHPoliticsVersion";
    public static final String chapterMBiologyKey = "chapterMBiology";
    public static final String chapterMBiologyVersionKey = "chapterMBiologyVersion";
    public static final String knowledgeHChineseKey = "knowledgeHChinese";
    public static final String knowledgeHChineseVersionKey = "knowledgeHChineseVersion";
    public static final String knowledgeHEnglishKey = "knowledgeHEnglish";
    public static final String knowledgeHEnglishVersionKey = "knowledgeHEnglishVersion";
    public static final String knowledgeHGeographyKey = "knowledgeHGeography";
    public static final String knowledgeHGeographyVersionKey = "knowledgeHGeographyVersion";
    public static final String knowledgeHHistoryKey = "knowledgeHHistory";
    public static final String knowledgeHHistoryVersionKey = "knowledgeHHistoryVersion";
    public static final String knowledgeHMathKey = "knowledgeHMath";
    public static final String knowledgeHMathVersionKey = "knowledgeHMathVersion";
    public static final String knowledgeHPhysicsKey = "knowledgeHPhysics";
    public static final String knowledgeHPhysicsVersionKey = "knowledgeHPhysicsVersion";
    public static final String knowledgeHPoliticsKey = "knowledgeHPolitics";
    public static final String knowledgeHPoliticsVersionKey = "knowledgeHPoliticsVersion";
    public static final String knowledgeMBiologyKey = "knowledgeMBiology";
    public static final String knowledgeMBiologyVersionKey = "knowledgeMBiologyVersion";
    public static final String knowledgeMChemistryKey = "knowledgeMChemistry";
    public static final String knowledgeMChemistryVersionKey = "knowledgeMChemistryVersion";
    public static final String knowledgeMChineseKey = "knowledgeMChinese";
    public static final String knowledgeMChineseVersionKey = "knowledgeMChineseVersion";
    public static final String knowledgeMEnglishKey = "knowledgeMEnglish";
    public static final String knowledgeMEnglishVersionKey = "knowledgeMEnglishVersion";
    public static final String knowledgeMGeographyKey = "knowledgeMGeography";
    public static final String knowledgeMGeographyVersionKey = "knowledgeMGeographyVersion";
    public static final String knowledgeMHistoryKey = "knowledgeMHistory";
    public static final String knowledgeMHistoryVersionKey = "knowledgeMHistoryVersion";
    /**
     * This class never reads this key itself. getUser depends only on jsonUserKey.
     */
    public static final String tokenKey = "token";
    public static final String chapterMChemistryKey = "chapterMChemistry";
    public static final String chapterMChemistryVersionKey = "chapterMChemistryVersion";
    public static final String chapterMChineseKey = "chapterMChinese";
    public static final String chapterMChineseVersionKey = "chapterMChineseVersion";
    public static final String chapterMEnglishKey = "chapterMEnglish";
    public static final String chapterMEnglishVersionKey = "chapterMEnglishVersion";
    public static final String chapterMGeographyKey = "chapterMGeography";
    public static final String chapterMGeographyVersionKey = "chapterMGeographyVersion";
    public static final String chapterMHistoryKey = "chapterMHistory";
    public static final String chapterMHistoryVersionKey = "chapterMHistoryVersion";
    public static final String chapterMMathKey = "chapterMMath";
    public static final String chapterMMathVersionKey = "chapterMMathVersion";
    public static final String chapterMPhysicsKey = "chapterMPhysics";
    public static final String chapterMPhysicsVersionKey = "chapterMPhysicsVersion";
    public static final String chapterMPoliticsKey = "chapterMPolitics";
    public static final String chapterMPoliticsVersionKey = "chapterMPoliticsVersion";
    public static final String paperAllTypesKey = "paperAllTypes";
    public static final String paperAllTypesVersionKey = "paperAllTypesVersion";
    public static final String questionTypeListKey = "questionTypeList";
    public static final String questionTypeListVersionKey = "questionTypeListVersion";
    public static final String subjectKey = "subject";
    public static final String subjectVersionKey = "subjectVersion";
    // 个人信息
    public static final String userKey = "user";
    /**
     * This is the only key the class reads and writes itself: setUser stores the user JSON under
     * it and getUser reads it back. The entry under "user" is a separate one.
     */
    public static final String jsonUserKey = "jsonuser";
    public static final String pwdKey = "pwd";
    public static final String phoneKey = "phone";
    public static final String cityKey = "city";
    /**
     * Codes are kept apart from the city name, so a name and its code can be saved or removed on
     * their own.
     */
    public static final String provinceCodeKey = "province_code";
    public static final String cityCodeKey = "city_code";
    public static final String stringResponseInfoKey = "stringResponseInfo";
    public static final String existKey = "exist";
    // 邮箱
    public static final String emailKey = "email";
    public static final String versionCodeKey = "version_code";

    public static final String firstStartKey = "FirstStart";
    /**
     * 个人信息
     */
    public static final String teacherCourseKey = "teacher_course";
    public static final String teacherTypeKey = "teacher_type";
    public static final String teacherWayKey = "teacher_way";
    public static final String teacherDegreeKey = "teacher_degree";
    public static final String provincePositionKey = "province_position";
    public static final String cityPositionKey = "city_position";
    public static final String gradePositionKey = "grade_position";
    public static final String subjectPositionKey = "subject_position";
    public static final String nickKey = "nick";

    public static final String picKey = "pic";
    // 试卷的科目
    public static final String paperSubjectKey = "paperSubject";
    // 试卷的年级
    public static final String gradeNameKey = "gradeName";

    /**
     * 设置SharePreference
     */
    public static void setData(Context mContext, String key, String value) {
        // getSharedPreferences returns one cached instance per file name, so opening it on every
        // call is cheap. MODE_PRIVATE limits the file to this app. Changing the file name would
        // leave all earlier values behind in the old file. commit writes synchronously, so setData
        // blocks its caller until the write finishes. A null value acts like removing the key.
        SharedPreferences sp = mContext.getSharedPreferences(
                "SolteToTeacherPreference", Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        // 用putString的方法保存数据
        editor.putString(key, value);
        // 提交当前数据
        editor.commit();
    }

    /**
     * 获取SharePreference
     */
    public static String getData(Context mContext, String key) {
        // The file name must match setData's exactly, or reads would come from a different, empty
        // file.
        SharedPreferences sp = mContext.getSharedPreferences(
                "SolteToTeacherPreference", Context.MODE_PRIVATE);
        // A missing key yields "" instead of null, so callers can't tell an unset key from one
        // saved as an empty string. If the entry holds a non-String value, getString throws
        // ClassCastException.
        String value = sp.getString(key, "");
        return value;
    }

    /**
     * 清除SharePreference
     */
    public static void removeData(Context mContext, String key) {
        // After the synchronous commit, getData returns "" for this key. Removing a key that was
        // never set changes nothing.
        SharedPreferences sp = mContext.getSharedPreferences(
                "SolteToTeacherPreference", Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        // 删除该 key 的数据
        editor.remove(key);
        // 提交当前数据
        editor.commit();
    }

    /**
     * 保存当前用户
     */
    public static void setUser(Context mContext, String json) {
        // Stores the string exactly as given with no parsing, so getUser later parses whatever was
        // passed here.
        setData(mContext, jsonUserKey, json);
    }

    /**
     * 获取当前用户
     */
    public static UserInfo getUser(Context mContext)
            throws NullPointerException {
        String json = getData(mContext, jsonUserKey);
        // Empty covers both a user never saved and one removed, because getData returns "" in both
        // cases.
        if (StringUtils.isEmpty(json)) {
            MyInfoDetail mMyInfoDetail = MyApplication.getInstance()
                    .getMyInfoDetail();
            // Copies id to uid and name to username, along with full name, mobile and nick. It
            // then saves the result as JSON, so the next call reads it from the file instead of
            // rebuilding it.
            if (mMyInfoDetail != null) {
                UserInfo item = new UserInfo();
                item.setUid(mMyInfoDetail.getId());
                item.setFull_name(mMyInfoDetail.getFull_name());
                item.setMobile(mMyInfoDetail.getMobile());
                item.setNick(mMyInfoDetail.getNick());
                item.setUsername(mMyInfoDetail.getName());

                setUser(mContext, JSON.toJSONString(item));
                return item;
            }
        }
        // Reached when saved JSON exists, or when it is empty and no profile is held in memory. In
        // the second case the empty string goes to JsonUtils.getObject, and its result is returned
        // as it is.
        UserInfo object = JsonUtils.getObject(json, UserInfo.class);
        return object;
    }

}
