package com.solteto.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide preference file, opened once by the Application (new SharedPrefs(app)) and then
 * read and written through the static methods.
 */
public class SharedPrefs {

    public static final String myInfoDetailKey = "myInfoDetail";
    private static final String FILE_NAME = "teacher_shared_prefs";

    /**
     * Every new SharedPrefs replaces this field, and the static methods work only after one has
     * been made.
     */
    private static SharedPreferences preferences;

    public SharedPrefs(Context context) {
        // The application context is used so that this static field holds no Activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or null when nothing is stored or the file is not open yet.
     */
    public static String getStringBySharedP(String key) {
        // Reads before setup give null quietly, while writes throw.
        if (preferences == null) {
            return null;
        }
        return preferences.getString(key, null);
    }

    public static void putStringBySharedP(String key, String value) {
        if (preferences == null) {
            throw new IllegalStateException("SharedPrefs is not set up: create it in Application.onCreate");
        }
        // apply writes to disk in the background. The new value can be read at once.
        preferences.edit().putString(key, value).apply();
    }
}
