/*
 * Lists the visitors cached in the first-page data right away. It starts from an empty list when
 * that data or its visitor list is missing. It also asks the server for page "1" of visitors
 * through a callback that is given this activity, and tapping a row is handled by a listener of
 * its own.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.VisitorInfo;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Who visited my page: the visitors of the first-page data; a row opens the student's details.
 */
public class VistorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vistor);
        setTitle("访客");
        List<VisitorInfo> visitors = new ArrayList<VisitorInfo>();
        // getFirstPage is checked once for null, then its visitor list; either being null keeps
        // the empty list.
        if (MyApplication.getFirstPage() != null && MyApplication.getFirstPage().getVisitor() != null) {
            visitors = MyApplication.getFirstPage().getVisitor();
        }
        ListView listView = (ListView) findViewById(R.id.lv_vistor_activity);
        listView.setAdapter(new VisitorListAdapter(this, this, visitors, R.layout.list_item_visitor));
        listView.setOnItemClickListener(new VisitorItemClickListener(this));
        TeacherApi.getVistors("1", new VisitorCallback(this, this));
    }
}
