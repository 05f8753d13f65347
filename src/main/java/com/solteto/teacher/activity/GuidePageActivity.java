/*
 * Guide screen that shows three full-bleed images in a ViewPager over a row of three dot
 * indicators. onPageScrolled updates the dots and, on the last page, hides them and shows the
 * start button. Tapping start stores "yindaoye" as "true" in ACache and records the guide version
 * through GuideManager. It then opens UserLoginActivity and closes this screen.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.teacher.commom.GuideManager;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
@SuppressWarnings("deprecation")
public class GuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	List<View> pageViews; // 加载的view
	
	private List<ImageView> pageImages; // 小点集合
	private ViewPager viewPager; // 滑动标签——> 控制滑动效果
	private Button startBtn;

	private ImageView pageImage1, pageImage2,pageImage3; // 小点
	private LinearLayout dotLayout; // 小点的布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置布局
		setContentView(R.layout.activity_guide_page);

		resetConfiguration();
	}

	@SuppressWarnings("deprecation")
    private void resetConfiguration() {
        pageImage1 = (ImageView) findViewById(R.id.open_home_iv1);
        pageImage2 = (ImageView) findViewById(R.id.open_home_iv2);
        pageImage3= (ImageView) findViewById(R.id.open_home_iv3);
        pageImages = new ArrayList<ImageView>();
        pageImages.add(pageImage1);
        pageImages.add(pageImage2);
        pageImages.add(pageImage3);
        
        dotLayout = (LinearLayout) findViewById(R.id.llay_dot_open_animation_activity);

		pageViews = new ArrayList<View>();

		// One page is built per dot, so there are exactly three pages and three dots.
		for (int i = 0; i < pageImages.size(); i++) {
			ImageView iv = new ImageView(this);

			iv.setAdjustViewBounds(true);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			switch (i) {
            case 0:
                iv.setImageResource(R.drawable.teacher1);
                break;
            case 1:
                iv.setImageResource(R.drawable.teacher2);
                break;
            case 2:
                iv.setImageResource(R.drawable.teacher3);
                break;
            default:
                break;
			}
			
			pageViews.add(iv);
		}

		startBtn = (Button) findViewById(R.id.but_open_animation_activity);
		startBtn.setOnClickListener(this);
		
		viewPager = (ViewPager) findViewById(R.id.vp_open_animation_activity);
		viewPager.setOnPageChangeListener(this);
		// The adapter gets the activity itself rather than a list of pages.
		GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter(this);
		viewPager.setAdapter(mPagerAdapter);
	}

	@Override
	public void onClick(View v) {
		ACache.get(this).put("yindaoye", "true");
		
		GuideManager.setGuidePageVersonCode(this);
		
		Intent intent = new Intent(this,UserLoginActivity.class);
		startActivity(intent);
		// Finishing keeps the back key on the login screen from returning here.
		finish();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int pixels) {
		// Dots change only while the offset is below 0.333. Example: dragging from page 0 toward
		// page 1 at offset 0.5 changes nothing. Once page 1 settles at offset 0, its dot is
		// redrawn.
		if(positionOffset < 0.333){
			
			for (int i = 0; i < pageImages.size(); i++) {
				// The current page's dot gets wave_1 on page 0 and wave_2 on page 1. Page 2 sets
				// no image of its own because the dot row is hidden there.
				if(position == i){
					if(i==0){
						pageImages.get(i).setImageResource(R.drawable.wave_1);
					}
					if(i==1){
						pageImages.get(i).setImageResource(R.drawable.wave_2);
					}
					
				}
				else{
					pageImages.get(i).setImageResource(R.drawable.wave_n);
				}
			}
			
			// The last page is index 2, where the start button replaces the dot row.
			if(position==pageImages.size()-1){
				startBtn.setVisibility(View.VISIBLE);
				dotLayout.setVisibility(View.GONE);
			}else{
				startBtn.setVisibility(View.GONE);
				dotLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageSelected(int position) {}

}
