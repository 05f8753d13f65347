/*
 * Screen for starting a course appointment. It has a title, a student ListView backed by a
 * StudentAdapter, and a SideBar bound to both the list and the adapter. A floating TextView is
 * added to the WindowManager as an overlay window and handed to the SideBar. onDestroy removes
 * that window again. A tap on the add-student text goes to InviteStudentClickListener.
 */
package com.solteto.teacher.schedule;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.adapter.StudentAdapter;
import com.solteto.teacher.commom.view.SideBar;
import com.solteto.teacher.school.R;

public class InitiateAppointmentCourseActivity extends ActionBarActivity{

    private TextView titleView;
    private TextView addStudentView;
    private ListView studentListView;
    private SideBar sideBar;
    private StudentAdapter contactAdapter;
    private TextView positionView;
    private WindowManager windowManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_appointment_course);
        titleView=(TextView)findViewById(R.id.title_content_tv);
        titleView.setText("发起约课");
        addStudentView=(TextView)findViewById(R.id.add_student_tv);
        studentListView=(ListView)findViewById(R.id.student_lv);
        sideBar=(SideBar)findViewById(R.id.sideBar);
        // The adapter starts with a null list; no data is loaded in this class.
        contactAdapter = new StudentAdapter(this, null);
        studentListView.setAdapter(contactAdapter);
        sideBar.setListView(studentListView,contactAdapter);
        // It is inflated without a parent, so its size comes only from the WindowManager params
        // below.
        positionView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_position, null);
        // It starts invisible; the SideBar gets it at setTextView.
        positionView.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The overlay is wrap-content, of application type, and neither focusable nor touchable,
        // so keys and touches reach the activity beneath it. The format is translucent so the
        // overlay can have see-through pixels.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // The overlay window is added to the WindowManager here and removed in onDestroy.
        windowManager.addView(positionView, lp);
        sideBar.setTextView(positionView);
        addStudentView.setOnClickListener(new InviteStudentClickListener(this));
    }


    @Override
    protected void onDestroy() {
        // The null checks cover an onCreate that stopped before these fields were set.
        if (windowManager != null && positionView != null) {
            // The overlay is removed synchronously before super.onDestroy, so the added window
            // does not outlive the activity's window.
            windowManager.removeViewImmediate(positionView);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_initiate_appointment_course, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed and does nothing more.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
