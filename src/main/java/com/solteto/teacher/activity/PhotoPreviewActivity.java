/*
 * Previews photos passed in the intent in a swipeable ViewPager, starting at a given position,
 * with a "n/total" position label and a "完成（n/6)" counter. The "From" extra changes the behaviour.
 * Coming from PickPhotoGridActivity sets the adapter's path type to 1, and on back returns the
 * pictures at the positions recorded in selectedMap as "NoSelectedList". Coming from
 * MyPhotosActivity hides the counter and the checkbox. Page changes and checkbox changes go to
 * listener classes that are given this activity.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solteto.teacher.adapter.TouchImageAdapter;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片预览页
 *
 */
public class PhotoPreviewActivity extends ActionBarActivity {
	TextView infoText;
	private TextView okText;
	private ViewPager viewPager;

	/**
	* 启动本页的来源页面类名
	*/
	private String fromActivity;
	List<Photo> photos = new ArrayList<Photo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.activity_photo_preview);
		
	infoText = (TextView) findViewById(R.id.info_tv);
	okText = (TextView) findViewById(R.id.ok_tv);
	viewPager = (ViewPager) findViewById(R.id.vp);
	selectCheckBox = (CheckBox) findViewById(R.id.cb);
	fromActivity = getIntent().getStringExtra("From");
	photos = (List<Photo>) getIntent().getSerializableExtra(EXTRA_PREVIEW_PICTURES);
	imageAdapter = new TouchImageAdapter(photos, this);
	okText.setOnClickListener(new PhotoPreviewConfirmListener(this));
	/**
	 * 设置图片预览地址类型
	 */
	if("PickPhotoGridActivity".equals(fromActivity)){
		imageAdapter.setImgPathType(1);
	}
	if("MyPhotosActivity".equals(fromActivity)){
		okText.setVisibility(View.GONE);
		selectCheckBox.setVisibility(View.GONE);
	}
	// The 6 is a fixed number shown beside the photo count, so three photos read "完成（3/6)".
	okText.setText("完成（"+photos.size()+"/"+6+")");
	
	viewPager.setAdapter(imageAdapter);
		
	// The position and 1 are added as ints before the string is joined. Position 2 of 5 reads
	// "3/5", and with no extra the default 0 gives "1/total".
	infoText.setText(getIntent().getIntExtra(EXTRA_PREVIEW_POSITION, 0) + 1 + "/"+ photos.size());
	// This read uses -1 as the default, so the pager jumps only when a position was actually
	// passed.
	if(getIntent().getIntExtra(EXTRA_PREVIEW_POSITION, -1)>-1){
		viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PREVIEW_POSITION, -1));
	}
	viewPager.setOnPageChangeListener(new PhotoPagerChangeListener(this));
	selectCheckBox.setOnCheckedChangeListener(new PhotoPreviewCheckListener(this));
	}
	
	/**
	* 更新完成按钮文字
	*/
	final void updateOkText(int size) {
	this.okText.setText("完成（"+size+"/"+6+")");
	}
	private TouchImageAdapter imageAdapter;
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean handled = true;
	switch (keyCode) {
	case KeyEvent.KEYCODE_BACK:{
	if(fromActivity == null){
	
	}else if("PickPhotoGridActivity".equals(fromActivity)){
	// Only a non-empty selectedMap produces a RESULT_NO_SELECTED result; otherwise finish runs
	// without a result being set here.
	if(selectedMap.size() > 0){
	setResult(RESULT_NO_SELECTED, getIntent().putStringArrayListExtra("NoSelectedList", getSelectedPictures()));
	}
	}
	finish();
	// After finish, false is returned for the back key.
	handled = false;
	break;}
	default:
	handled = super.onKeyDown(keyCode, event);
	}
	return handled;
	}
	CheckBox selectCheckBox;
	int currentPosition;
	/**
	 * 跳回到{@link PickPhotoGridActivity}
	 */
	public static final int RESULT_NO_SELECTED = 2;
	/**
	 * 返回并发送所选图片
	 */
	public static final int RESULT_SEND = 3;
	 
	/**
	 * Walks positions 0 to size-1 and keeps the pic of each position that has a non-null entry in
	 * selectedMap. Keys outside that range are ignored, and the result follows the order of the
	 * photo list.
	 */
	final ArrayList<String> getSelectedPictures(){
		ArrayList<String> selectedStrings = new ArrayList<String>();
		for(int i = 0 ,l = photos.size();i<l;i++ ) {
			if(selectedMap.get(i) != null){
				selectedStrings.add(photos.get(i).getPic());
			}
		}
		return selectedStrings;
	}
	 
	/**
	 * 选中过的图片位置
	 */
	Map<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
	public static final String EXTRA_PREVIEW_POSITION = "PreviewPosition";
	public static final String EXTRA_PREVIEW_PICTURES = "PreviewPictures";

 
}
