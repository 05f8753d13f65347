/*
 * Shows the device's images in a grid, starting with the first group returned by
 * ImageBucketHelper. The user can switch groups through a popup list, select images and open a
 * preview. Selections live in the adapter's select map. onActivityResult removes the ones the
 * preview reported in "NoSelectedList", and for RESULT_SEND returns the remaining image paths as
 * "sendList" and finishes. onTouch unlocks the adapter on each touch-down.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.adapter.ImageGridAdapter;
import com.solteto.teacher.commom.view.ImageDirPopup;
import com.solteto.teacher.model.json.bean.ImageItem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ImageBucketHelper;
import com.solteto.teacher.utils.ImageSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PickPhotoGridActivity extends ActionBarActivity implements ImageDirPopup.OnImageDirSelectedListener, View.OnTouchListener {
	ImageDirPopup dirPopup;
	private static Context sContext = null;
	private static boolean sInitialized = false;
	private int screenHeight;
	private List<ImageSet> imageDirs = new ArrayList<ImageSet>();
	private List<ImageItem> imageItems = null;
	private GridView gridView = null;
	TextView finishText = null;
	private static long sLastClickTime;
	/**用作预览*/
	TextView previewText = null;
	private static int sCachedCount;
	private String currentDirName = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_photo_grid);
		initView() ;
		// The screen height must be read before initDirPopup, because the popup's height is
		// derived from it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		initDirPopup();

		List<ImageSet> rawList = ImageBucketHelper.getHelper(
				getApplicationContext()).getImagesBucketList(
				true);
		// imageDirs is filled after the popup was built, into the same list object that was given
		// to it.
		imageDirs.addAll(rawList);
		
		// The first group is shown at start, so at least one group must be returned. The grid gets
		// a new list holding that group's items.
		imageItems = new ArrayList<ImageItem>(rawList.get(0).images);
		imageAdapter = new ImageGridAdapter(this, imageItems);
		imageAdapter.setTextCallback(new PickPhotoGridSelectCountListener(this));
		gridView.setAdapter(imageAdapter);
		gridView.setOnScrollListener(scrollListener);
		finishText.setText("全部图片");
		finishText.setOnClickListener(new PickPhotoGridPopupOpener(this));
		previewText.setOnClickListener(new PickPhotoGridSendClickListener(this));
	}

	/**
	 * 图片分组目录弹出类
	 */
	private void initDirPopup() {
		// The popup is full width and 70% of the screen height; a 1920-pixel-high screen gives
		// 1344 pixels.
		dirPopup = new ImageDirPopup(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (screenHeight * 0.7),
				imageDirs,
				LayoutInflater.from(getApplicationContext()).inflate(
						R.layout.list_dir, null),this);
		dirPopup.setOnDismissListener(new PickPhotoGridPopupDismissListener(this));
		dirPopup.setOnImageDirSelected(this);
	}
	
	public void initView ( ) {
		previewText = (TextView) findViewById(R.id.preview) ;
		finishText = (TextView) findViewById(R.id.finish) ;
		gridView = (GridView) findViewById(R.id.gridview) ;
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(new PickPhotoGridItemClickListener(this));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result skips everything, including the counter refresh below.
		if(resultCode == RESULT_CANCELED)
			return;
		if(resultCode == PhotoPreviewActivity.RESULT_NO_SELECTED || resultCode == PhotoPreviewActivity.RESULT_SEND){
		// 用户在预览界面点击的返回按钮而设置没选中的图片列表
		ArrayList<String> noSelectedList = data.getStringArrayListExtra("NoSelectedList");
		// Matching positions are collected first and removed afterwards, so the select map is not
		// changed while its key set is being iterated. A match compares each image path with the
		// pic strings the preview returned.
		List<Integer> needAddNoSelectedIds = new ArrayList<Integer>();
		for(Integer location : imageAdapter.getSelectMap().keySet()){
		ImageItem img = ((ImageItem) imageAdapter.getSelectMap().get(location));
		for(String noSelectedPic : noSelectedList){
		if(img.getImagePath().equals(noSelectedPic)){
		needAddNoSelectedIds.add(location);
		}
		}
		}
		for(Integer id : needAddNoSelectedIds){
		imageAdapter.getSelectMap().remove(id);
		}
		imageAdapter.notifyDataSetChanged();
		if(resultCode == PhotoPreviewActivity.RESULT_SEND){
		// The remaining selections become sendList in the map's key order, and the result is
		// passed on to this activity's caller.
		Iterator<Integer> iterator = imageAdapter.getSelectMap().keySet().iterator();
		ArrayList<String> sendList = new ArrayList<String>();
		while(iterator.hasNext()){
		Integer id = iterator.next();
		sendList.add(((ImageItem) imageAdapter.getSelectMap().get(id)).getImagePath());
		}
		setResult(PhotoPreviewActivity.RESULT_SEND, getIntent().putStringArrayListExtra("sendList", sendList));
		finish();
		}
		}

		// Runs for every non-cancelled result, so the preview label always shows the current
		// count, e.g. "预览（2)".
		imageAdapter.reSetTotalNum();
		previewText.setText("预览（"+imageAdapter.getSelectMap().size()+")");
		// Request code 3 also closes this screen when the returned extras carry finish = true.
		if(requestCode == 3 
		&& data.getExtras().getBoolean("finish")){
		finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	ImageGridAdapter imageAdapter = null;
    
	AbsListView.OnScrollListener scrollListener = new PickPhotoGridScrollListener(this);
	
	@Override
	public void selected(ImageSet dir) {
		// The list is cleared and refilled in place rather than reassigned, so it stays the object
		// that was handed to ImageGridAdapter. Selections are cleared because their keys are
		// positions in the previous group.
		imageItems.clear();
		imageItems.addAll(dir.images);
		imageAdapter.clearSelected();
		dirPopup.dismiss();
		finishText.setText(dir.title);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: 
            imageAdapter.unlock();
        }
		// Returning false lets the touch continue to the view's normal handling.
		return false;
	}
	
}
