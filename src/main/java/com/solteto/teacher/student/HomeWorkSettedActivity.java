/*
 * Screen for homework that has already been assigned. onCreate sets the title, fills a list with
 * three identical entries and attaches HomeWorkAdapter to the ListView. The options menu is
 * inflated, and its settings item is reported as handled without further action.
 */
package com.solteto.teacher.student;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSettedActivity extends ActionBarActivity {

    private TextView titleView;

    private ListView listView;

    /**
     * Holds the entries shown by the ListView; it is filled in onCreate before the adapter is
     * attached.
     */
    private List<String> items = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_setted);
        titleView = (TextView) findViewById(R.id.title_content_tv);
        titleView.setText("已布置的作业");

        listView = (ListView) findViewById(R.id.lv);

        items.add("foo");
        items.add("foo");
        items.add("foo");

        // The activity is passed both as the adapter's owner and as its context.
        listView.setAdapter(new HomeWorkAdapter(this, this, items, R.layout.list_item_homework_setted));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_work_setted, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, so the superclass is not asked
            // and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
