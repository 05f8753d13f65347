/*
 * Opens one SQLite file per chat account and creates its two tables, contacts and invitations, the
 * first time that file is opened. A single shared helper is cached; ChatMessageStore and
 * ContactDao take it from getInstance and build their queries from the package-private table and
 * column names declared here. The file name comes from the logged-in chat id once, when the helper
 * is built, so switching accounts needs closeDB first; the next getInstance then builds a helper
 * for the new name.
 */
package com.solteto.teacher.hxchat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solteto.teacher.applib.core.AppInstance;

/**
 * The chat database of the logged-in account (one file per chat user): contacts and friend
 * requests.
 */
public class ChatDbOpenHelper extends SQLiteOpenHelper {

    /**
     * A higher version makes SQLiteOpenHelper call onUpgrade on existing files, which leaves them
     * unchanged; onCreate runs only for a new file.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Read and written only under the class lock, which getInstance and closeDB both hold.
     */
    private static ChatDbOpenHelper instance;

    static final String CONTACT_TABLE = "contacts";
    static final String CONTACT_USERNAME = "username";
    static final String CONTACT_NICK = "nick";
    static final String CONTACT_AVATAR = "avatar";
    static final String CONTACT_HEADER = "header";
    static final String CONTACT_NOTE_NAME = "note_name";
    static final String CONTACT_ID = "id";
    static final String CONTACT_FRIEND_ID = "friend_id";
    static final String CONTACT_FULL_NAME = "full_name";
    static final String CONTACT_IS_STRANGER = "is_stranger";

    static final String MESSAGE_TABLE = "new_friends_msgs";
    static final String MESSAGE_ID = "id";
    /**
     * The sender goes into a column named username, the same name as the contacts key but in
     * another table.
     */
    static final String MESSAGE_FROM = "username";
    static final String MESSAGE_GROUP_ID = "groupid";
    static final String MESSAGE_GROUP_NAME = "groupname";
    static final String MESSAGE_REASON = "reason";
    static final String MESSAGE_TIME = "time";
    static final String MESSAGE_STATUS = "status";
    static final String MESSAGE_USER_CODE = "user_code";
    static final String MESSAGE_IMG_URL = "img_url";

    /**
     * username is the primary key, so a replace with an existing name overwrites that row; every
     * other column, is_stranger included, is text.
     */
    private static final String CONTACT_TABLE_CREATE = "CREATE TABLE " + CONTACT_TABLE + " ("
            + CONTACT_USERNAME + " TEXT PRIMARY KEY, "
            + CONTACT_NICK + " TEXT, "
            + CONTACT_AVATAR + " TEXT, "
            + CONTACT_HEADER + " TEXT, "
            + CONTACT_NOTE_NAME + " TEXT, "
            + CONTACT_ID + " TEXT, "
            + CONTACT_FRIEND_ID + " TEXT, "
            + CONTACT_FULL_NAME + " TEXT, "
            + CONTACT_IS_STRANGER + " TEXT);";

    private static final String MESSAGE_TABLE_CREATE = "CREATE TABLE " + MESSAGE_TABLE + " ("
            + MESSAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MESSAGE_FROM + " TEXT, "
            + MESSAGE_GROUP_ID + " TEXT, "
            + MESSAGE_GROUP_NAME + " TEXT, "
            + MESSAGE_REASON + " TEXT, "
            + MESSAGE_TIME + " INTEGER, "
            + MESSAGE_STATUS + " INTEGER, "
            + MESSAGE_USER_CODE + " TEXT, "
            + MESSAGE_IMG_URL + " TEXT);";

    private final Context appContext;

    private ChatDbOpenHelper(Context appContext) {
        // The file name is fixed here and kept for the life of this helper.
        super(appContext, databaseName(), null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    public static synchronized ChatDbOpenHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Only a different application context replaces the cache, and the old helper is closed
        // first so its connection is not left open.
        if (instance != null && instance.appContext != appContext) {
            instance.close();
            instance = null;
        }
        if (instance == null) {
            instance = new ChatDbOpenHelper(appContext);
        }
        return instance;
    }

    private static String databaseName() {
        String hxId = AppInstance.getInstance() == null ? null : AppInstance.getInstance().getHXId();
        // With an id of t100 the file is t100_chat.db; with no app instance or no id it is
        // chat.db.
        return hxId == null ? "chat.db" : hxId + "_chat.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CONTACT_TABLE_CREATE);
        db.execSQL(MESSAGE_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the database; the next getInstance opens the one of the account then logged in.
     */
    public void closeDB() {
        synchronized (ChatDbOpenHelper.class) {
            close();
            // A helper that was already replaced does not clear the newer cached one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
