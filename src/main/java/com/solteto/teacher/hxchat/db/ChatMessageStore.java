/*
 * Maps InviteMessage objects to rows of the invitation table in the current account's database.
 * Each method asks the shared helper for a database and does nothing, or returns -1 or an empty
 * list, when it is not open. Saving writes the new row id back into the message, and that id is
 * the key updateMessage later uses; deleting goes by sender, not by id.
 */
package com.solteto.teacher.hxchat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solteto.teacher.hxchat.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the friend requests and group applications (InviteMessage) in the account's database.
 */
public class ChatMessageStore {

    /**
     * Taken once in the constructor; after closeDB this store still holds the old helper, which
     * reopens the file named for the account that was current when the helper was built.
     */
    private final ChatDbOpenHelper dbHelper;

    public ChatMessageStore(Context context) {
        dbHelper = ChatDbOpenHelper.getInstance(context);
    }

    /**
     * Stores the message, gives it its new row id and returns that id (-1 when nothing was
     * stored).
     */
    public Integer saveMessage(InviteMessage message) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int id = -1;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(ChatDbOpenHelper.MESSAGE_FROM, message.getFrom());
            values.put(ChatDbOpenHelper.MESSAGE_GROUP_ID, message.getGroupId());
            values.put(ChatDbOpenHelper.MESSAGE_GROUP_NAME, message.getGroupName());
            values.put(ChatDbOpenHelper.MESSAGE_REASON, message.getReason());
            values.put(ChatDbOpenHelper.MESSAGE_TIME, message.getTime());
            values.put(ChatDbOpenHelper.MESSAGE_STATUS, message.getStatus());
            values.put(ChatDbOpenHelper.MESSAGE_USER_CODE, message.getUserCode());
            values.put(ChatDbOpenHelper.MESSAGE_IMG_URL, message.getImgUrl());
            // insert returns the new row id, or -1 on failure; with AUTOINCREMENT the id column is
            // the row id, narrowed to int here.
            id = (int) db.insert(ChatDbOpenHelper.MESSAGE_TABLE, null, values);
            if (id != -1) {
                // On failure the message keeps whatever id it had before.
                message.setId(id);
            }
        }
        return id;
    }

    /**
     * Changes the given columns (e.g. "status") of the message with that id.
     */
    public void updateMessage(int msgId, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The keys of values must be column names of this table, such as
            // ChatDbOpenHelper.MESSAGE_STATUS; an id that matches no row changes nothing.
            db.update(ChatDbOpenHelper.MESSAGE_TABLE, values, ChatDbOpenHelper.MESSAGE_ID + " = ?",
                    new String[] {String.valueOf(msgId)});
        }
    }

    /**
     * All messages, newest first.
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (!db.isOpen()) {
            return messages;
        }
        // Sorted by the autoincrement id, so newest means last inserted, not latest time: rows
        // with ids 1, 2, 3 come back as 3, 2, 1 whatever their time values are.
        Cursor cursor = db.query(ChatDbOpenHelper.MESSAGE_TABLE, null, null, null, null, null,
                ChatDbOpenHelper.MESSAGE_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setId(cursor.getInt(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_ID)));
                message.setFrom(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_FROM)));
                message.setGroupId(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_GROUP_ID)));
                message.setGroupName(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_GROUP_NAME)));
                message.setReason(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_REASON)));
                message.setTime(cursor.getLong(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_TIME)));
                message.setStatus(cursor.getInt(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_STATUS)));
                message.setUserCode(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_USER_CODE)));
                message.setImgUrl(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.MESSAGE_IMG_URL)));
                messages.add(message);
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return messages;
    }

    /**
     * Deletes every message from that user.
     */
    public void deleteMessage(String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Removes every row with that sender, friend requests and group applications alike.
            db.delete(ChatDbOpenHelper.MESSAGE_TABLE, ChatDbOpenHelper.MESSAGE_FROM + " = ?",
                    new String[] {from});
        }
    }
}
