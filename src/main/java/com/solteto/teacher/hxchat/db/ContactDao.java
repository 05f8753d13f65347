/*
 * Maps User objects to rows of the contacts table, keyed by user name, in the current account's
 * database. Saving one contact inserts or overwrites its row; saving a list rewrites the whole
 * table in one transaction; reading returns a map from user name to User. toValues is the one
 * place that turns a User into columns and the read loop the one place that turns columns back, so
 * a new column has to be added to both.
 */
package com.solteto.teacher.hxchat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solteto.teacher.hxchat.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the chat contacts in the account's database.
 */
public class ContactDao {

    /**
     * Taken in the constructor, so it works on the file of the account that was current at that
     * time.
     */
    private final ChatDbOpenHelper dbHelper;

    public ContactDao(Context context) {
        dbHelper = ChatDbOpenHelper.getInstance(context);
    }

    /**
     * Replaces all stored contacts with the given ones.
     */
    public void saveContactList(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        // The delete and all inserts commit together: if any step throws, endTransaction runs
        // without setTransactionSuccessful, rolls back, and the old contacts remain.
        db.beginTransaction();
        try {
            // Clearing first drops contacts absent from the new list; an empty list leaves the
            // table empty.
            db.delete(ChatDbOpenHelper.CONTACT_TABLE, null, null);
            for (User user : contactList) {
                // replace keeps one row per user name, so when the list holds the same name twice
                // the later entry wins.
                db.replace(ChatDbOpenHelper.CONTACT_TABLE, null, toValues(user));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds the contact, or replaces the one with the same user name.
     */
    public void saveContact(User user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The whole row is replaced with every column from toValues, so a field that is null
            // in the User becomes null in the table.
            db.replace(ChatDbOpenHelper.CONTACT_TABLE, null, toValues(user));
        }
    }

    public void deleteContact(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Matches the primary key, so at most one row is removed.
            db.delete(ChatDbOpenHelper.CONTACT_TABLE, ChatDbOpenHelper.CONTACT_USERNAME + " = ?",
                    new String[] {username});
        }
    }

    /**
     * All stored contacts by user name.
     */
    public Map<String, User> getContactList() {
        Map<String, User> users = new HashMap<String, User>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (!db.isOpen()) {
            return users;
        }
        Cursor cursor = db.query(ChatDbOpenHelper.CONTACT_TABLE, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setUsername(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_USERNAME)));
                user.setNick(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_NICK)));
                user.setAvatar(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_AVATAR)));
                user.setHeader(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_HEADER)));
                user.setNoteName(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_NOTE_NAME)));
                user.setId(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_ID)));
                user.setFriend_id(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_FRIEND_ID)));
                user.setFull_name(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_FULL_NAME)));
                user.setIsStranger(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.CONTACT_IS_STRANGER)));
                // unreadMsgCount is not stored, so every User read here has 0; a repeated name
                // would keep the last row, though the primary key rules that out.
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /**
     * Writes every column, nulls included; unreadMsgCount has no column and is left out.
     */
    private static ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put(ChatDbOpenHelper.CONTACT_USERNAME, user.getUsername());
        values.put(ChatDbOpenHelper.CONTACT_NICK, user.getNick());
        values.put(ChatDbOpenHelper.CONTACT_AVATAR, user.getAvatar());
        values.put(ChatDbOpenHelper.CONTACT_HEADER, user.getHeader());
        values.put(ChatDbOpenHelper.CONTACT_NOTE_NAME, user.getNoteName());
        values.put(ChatDbOpenHelper.CONTACT_ID, user.getId());
        values.put(ChatDbOpenHelper.CONTACT_FRIEND_ID, user.getFriend_id());
        values.put(ChatDbOpenHelper.CONTACT_FULL_NAME, user.getFull_name());
        values.put(ChatDbOpenHelper.CONTACT_IS_STRANGER, user.getIsStranger());
        return values;
    }
}
