/*
 * Builds the contact name list once in onCreate from the chat helper's contact map and hands it to
 * a list adapter, next to a button that starts an appointment course. When the app instance is not
 * a ChatHelper the list stays empty.
 */
package com.solteto.teacher.schedule;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 约课: the teacher's contacts, by note name, nick or account, and the button that starts an
 * appointment course.
 */
public class ScheduleActivity extends ActionBarActivity {

    private final List<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ((TextView) findViewById(R.id.title_content_tv)).setText("约课");
        ListView listView = (ListView) findViewById(R.id.lv_contact);
        // The instanceof check guards the cast; otherwise no contacts are read.
        if (AppInstance.getInstance() instanceof ChatHelper) {
            for (User user : ((ChatHelper) AppInstance.getInstance()).getContactList().values()) {
                // The special rows (new friends, groups ...) are not people.
                if (user.getUsername() == null || user.getUsername().startsWith("item_")) {
                    continue;
                }
                // Each contact gets exactly one line: its note name if set, else its nick, else
                // its account name; e.g. a contact with neither note name nor nick shows its
                // account name.
                if (!TextUtils.isEmpty(user.getNoteName())) {
                    names.add(user.getNoteName());
                } else if (!TextUtils.isEmpty(user.getNick())) {
                    names.add(user.getNick());
                } else {
                    names.add(user.getUsername());
                }
            }
        }
        // The list is filled before the adapter is built, so no notify call is needed.
        listView.setAdapter(new ContactNameAdapter(this, this, names, R.layout.list_item_contact));
        findViewById(R.id.tv_start_appointment).setOnClickListener(new StartAppointmentClickListener(this));
    }
}
