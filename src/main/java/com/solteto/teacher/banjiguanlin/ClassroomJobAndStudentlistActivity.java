/*
 * Hosts a two-page tab pager for one class. The first page is the homework list fragment and the
 * second is the student list fragment. Both are built from the ClassRoomBean in the launch intent.
 * When the student list fragment reports a change, the class bean and the current student count
 * become this activity's result for a caller that used show(). A RESULT_OK answer under request
 * code 3 replaces the held bean and updates the title. If that bean marks the class closed, the
 * activity passes it back and finishes at once.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.DepthPageTransformer;
import com.solteto.teacher.adapter.PagerAdapterWithTabs;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class ClassroomJobAndStudentlistActivity extends BaseActivity{

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private DisplayMetrics displayMetrics;
	private ImageView setUpView;
	/**
	 * All three stay null when the intent carries no bean, and the fragments are then created with
	 * a null class id.
	 */
	private String classId,className,studentNum;
	/**
	 * Tab titles in page order: the homework list, then the student list. Keep this order matching
	 * the order in which fragments are added below.
	 */
	String[] tabTitles = new String[] { "作业列表", "学生列表" };
	ClassRoomBean classRoomBean;
	/**
	 * Kept in its own field because its dataChanged flag and student count decide the result sent
	 * back.
	 */
	StudentListFragment studentListFragment;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_classroom_job_and_studentlist);
        classRoomBean = (ClassRoomBean) getIntent().getSerializableExtra("classRoomBean");
        if (classRoomBean!=null) {
        	classId  = classRoomBean.getId();
        	className = classRoomBean.getClass_name();
        	setTitle(className);
        	studentNum = classRoomBean.getStudent_num();
		}
        
       
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
    	viewPager = (ViewPager) findViewById(R.id.vp);
        // 定义自定义的PagerTransformer
        ViewPager.PageTransformer transformer = new DepthPageTransformer();
        viewPager.setPageTransformer(true, transformer);
        // A limit of 3 is more than the two pages, so both fragments stay alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        displayMetrics = this.getResources().getDisplayMetrics();
        fragments.add(ClassRoomJobListFragment.newInstance(classId, className));
        // The student list is given an empty string as its second argument and is stored for later
        // result handling.
        fragments.add(studentListFragment = StudentListFragment.newInstance(classId, ""));
    	
        viewPager.setAdapter(new PagerAdapterWithTabs(getSupportFragmentManager(),fragments, tabTitles));
        tabStrip.setViewPager(viewPager);
		// Tab styling is applied only after the strip is bound to the pager.
		CommonConfig.setTabsValue(tabStrip, displayMetrics);
		
        setUpView = (ImageView) findViewById(R.id.set_up);
        setUpView.setOnClickListener(new ClassSetUpEntryClickListener(this));
    }
    
    /**
     * Started for a result with request code 3, so the caller can read the "size" and
     * "classRoomBean" extras on RESULT_OK.
     */
    public static void show(Activity activity,ClassRoomBean classRoomBean) {
    	Intent i = new Intent(activity,ClassroomJobAndStudentlistActivity.class);
    	i.putExtra("classRoomBean", classRoomBean);
		activity.startActivityForResult(i, 3);
	}
    
    /**
     * Delegates to the student list fragment, so it needs onCreate to have run first.
     */
    public int  getSudentCount() {
    	return studentListFragment.getSudentCount();
	}
    
    @Override
    protected void onInitViews() {
    	super.onInitViews();
    	// 返回数据更新
    	if (studentListFragment.dataChanged) {
			Intent intent = new Intent();
			intent.putExtra("size", getSudentCount());
			intent.putExtra("classRoomBean", classRoomBean);
			this.setResult(RESULT_OK, intent);

		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back with changes sets the result and finishes here, and returning false skips the base
    	// key handling. Without changes, the default handling runs and no result is set here.
    	if (keyCode == KeyEvent.KEYCODE_BACK && studentListFragment.dataChanged) {
			Intent intent = new Intent();
			intent.putExtra("size", getSudentCount());
			intent.putExtra("classRoomBean", classRoomBean);
			this.setResult(RESULT_OK, intent);
			finish();
    		return false;
		}
    	return super.onKeyDown(keyCode, event);
    	
    	
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only RESULT_OK answers are handled, and data is read without a null check in that case.
    	if  (resultCode==RESULT_OK)
			switch (requestCode) {
			case 3:
				// Replaces the held bean, so any result sent back later carries the updated one.
				classRoomBean = (ClassRoomBean) data.getSerializableExtra("classRoomBean");
				// A closed class is passed back and the activity finishes. The title update below
				// still runs on the finishing activity.
				if (classRoomBean.isClose()) {
					Intent intent = new Intent();
					intent.putExtra("classRoomBean", classRoomBean);
					this.setResult(RESULT_OK, intent);
					finish();
				}
				setTitle(classRoomBean.getClass_name());
				break;
			default:
				break;
			}
    }
}
