/*
 * Holds one push message's fields and maps message types to the Activity to open. The instance
 * fields are plain data with accessors, except that a null str or name reads back as an empty
 * string. The static actionClasses map is filled once at class load, and getActionClass falls back
 * to OpenAnimationActivity for any type not in it.
 */
package com.solteto.teacher.push;

import com.solteto.teacher.activity.OpenAnimationActivity;
import com.solteto.teacher.job.HomeworkSqueActivity;
import com.solteto.teacher.zuoyeguanli.ClassRoomStudentListActivity;

import java.util.HashMap;

public class PushMessage {
    private String str;

    public String getJsonstr() {
        return jsonstr;
    }

    public void setJsonstr(String jsonstr) {
        this.jsonstr = jsonstr;
    }

    private String jsonstr;
    private int notifactionId;

    public String getName() {
        // Returns "" instead of null so callers can use the name directly in text.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getRead_nums() {
        return read_nums;
    }

    public void setRead_nums(String read_nums) {
        this.read_nums = read_nums;
    }

    String read_nums;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    /**
     * A null str becomes "", so getStr returns non-null unless setStr(null) is called later.
     */
    public PushMessage(String str) {
        if (str == null) {
            this.str = "";
        } else {
            this.str = str;
        }
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public void setNotifactionId(int notifactionId) {
        this.notifactionId = notifactionId;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String action;


    public static String TYPE_HOMEWORK = "homework";
    //班级学生列表
    public static String TYPE_SUBMIT_TO_TEACHER = "submittoteacher";
    /**
     * Not registered in actionClasses, so "classroom" resolves to OpenAnimationActivity.
     */
    public static String TYPE_CLASSROOM = "classroom";

    /**
     * Keys are the TYPE_ values at class load; reassigning those public fields later does not
     * change the map's keys.
     */
    public static HashMap<String, Class> actionClasses = new HashMap<String, Class>();

    static {
        actionClasses.put(TYPE_HOMEWORK, HomeworkSqueActivity.class);
        actionClasses.put(TYPE_SUBMIT_TO_TEACHER, ClassRoomStudentListActivity.class);
    }

    // 根据类型获取对应的Activity，未注册的类型返回OpenAnimationActivity
    public static Class getActionClass(String type) {
        // A null or unknown type makes HashMap.get return null; for example,
        // getActionClass("homework") gives HomeworkSqueActivity, and getActionClass("other") gives
        // OpenAnimationActivity.
        Class cls = actionClasses.get(type);
        return cls == null ? OpenAnimationActivity.class : cls;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;
}
