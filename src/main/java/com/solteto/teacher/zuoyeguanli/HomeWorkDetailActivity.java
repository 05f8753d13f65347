/*
 * Pages through one student's homework images in a ViewPager, with a row of dots beneath it.
 * HomeworkApi.getJobDetail is asked for the homework, student and class, with ImageListCallback
 * receiving the reply. initIndicator must run only after pageTitles has been filled, because it
 * builds one dot per entry and only then attaches ImagePagerAdapter.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作业详情
 */
public class HomeWorkDetailActivity extends BaseActivity {

    private String homeWorkId;
    private String studentId;

    /**
     * Null until filled; its size sets how many dots are built in initIndicator.
     */
    List<String> pageTitles;

    List<Fragment> fragments = new ArrayList<>();

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    /**
     * Dots in page order, so dot i belongs to page i.
     */
    List<ImageView> indicatorDots = new ArrayList<>();
    private String studentName;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_detail);
        viewPager = (ViewPager) findViewById(R.id.vp);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        homeWorkId = getIntent().getStringExtra("homeWorkId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("name");
        classId = getIntent().getStringExtra("class_id");
        setTitle("作业详情" + "(" + studentName + ")");
        viewPager.setOnPageChangeListener(new HomeWorkImagePageListener(this));
        resetConfiguration();
    }

    public static void show(Context context, String homeWorkId, String studentId, String studentName,
                            String classId) {
        Intent intent = new Intent(context, HomeWorkDetailActivity.class);
        intent.putExtra("homeWorkId", homeWorkId);
        intent.putExtra("studentId", studentId);
        intent.putExtra("name", studentName);
        intent.putExtra("class_id", classId);
        context.startActivity(intent);
    }

    /**
     * 请求作业详情
     */
    private void resetConfiguration() {
        HomeworkApi.getJobDetail(homeWorkId, studentId, classId, new ImageListCallback(this, this));
    }

    /**
     * 显示图片指示点
     */

    final void initIndicator() {
        // The bitmap is decoded only to size the dots; each dot is 10 pixels wider than the image,
        // so a 20×20 image gives a 30×20 slot.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_selected_spot);
        for (int i = 0; i < pageTitles.size(); i++) {
            ImageView spot = new ImageView(this);
            spot.setLayoutParams(new ViewGroup.LayoutParams(
                    bitmap.getWidth() + 10, bitmap.getHeight()));
            // The first dot starts with ic_spot and all the others with ic_selected_spot, because
            // page 0 shows first.
            if (i == 0) {
                spot.setImageResource(R.drawable.ic_spot);
            } else {
                spot.setImageResource(R.drawable.ic_selected_spot);
            }
            indicatorDots.add(spot);
            indicatorLayout.addView(spot);
        }
        // The layout is never cleared, so a second call would append another full set of dots and
        // attach a new adapter.
        viewPager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager()));
    }
}
