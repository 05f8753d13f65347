/*
 * Shows the user's photo album in a grid and lets the user add photos by camera or gallery pick,
 * or delete checked ones. resetConfiguration binds the views and seeds the shared photos list with
 * a placeholder entry at index 0, and the list request is sent after that. The edit button flips
 * the adapter between MODE_ADD and MODE_DELETE. It removes the placeholder when delete mode starts
 * and puts it back on cancel. Picked or captured images come back through onActivityResult and are
 * uploaded through MyPhotoApi.
 */
package com.solteto.teacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.adapter.PhotoGridAdapter;
import com.solteto.teacher.api.MyPhotoApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyPhotosActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleTv;
	private ImageView backIv;
	private Button toolButton;
	private TextView addPhotoTv;

	/**
	 * Created by DialogHelper when the add view is tapped. The three dialog buttons report to
	 * onClick, and each of those cases dismisses it, so they expect it to exist already.
	 */
	Dialog pickDialog;
	private String cameraPath;


	TextView cancelTv;
	Button editButton;
	GridView photoGrid;
	LinearLayout emptyLayout;
	/**
	 * Backs the adapter directly, and index 0 holds the add placeholder while the adapter is in
	 * MODE_ADD.
	 */
	List<Photo> photos = new ArrayList<Photo>();
	List<Photo> selectedPhotos = new ArrayList<Photo>();
	PhotoGridAdapter photoAdapter;
	int photoCount = 0;
	TextView pictureCountTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_photos);
		resetConfiguration();
		MyPhotoApi.getMyPhotoList(new PhotoListCallback(this, this));
		
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

	}

	private void resetConfiguration() {
		pictureCountTv = (TextView) findViewById(R.id.picture_count_tv);
		cancelTv = (TextView) findViewById(R.id.cancel_tv);
		cancelTv.setOnClickListener(this);
		editButton = (Button) findViewById(R.id.title_tool_bt);
		editButton.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.title_content_tv);
		addPhotoTv = (TextView) findViewById(R.id.add_photo_tv);
		titleTv.setText("我的相册");
		Photo photo = new Photo();
		photo.setName("添加");
		photos.add(photo);
		MyApplication.loginState = photoCount;
		pictureCountTv.setText("(" + photoCount + "/60)");
		photoGrid = (GridView) findViewById(R.id.photo_wall);
		photoAdapter = new PhotoGridAdapter(this, photos);
		photoGrid.setAdapter(photoAdapter);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_photo_activity);
		backIv = (ImageView) findViewById(R.id.title_back_iv);
		toolButton = (Button) findViewById(R.id.title_tool_bt);
		backIv.setOnClickListener(this);
		toolButton.setOnClickListener(this);
		addPhotoTv.setOnClickListener(this);
				// Chooses between the empty view and the grid from MediaHolder.items alone, not
				// from photos, which at this point holds only the placeholder.
				if (MediaHolder.items.length == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					photoGrid.setVisibility(View.GONE);
				} else {
					emptyLayout.setVisibility(View.GONE);
					photoGrid.setVisibility(View.VISIBLE);
				}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			// 返回
			finish();
			break;
		case R.id.title_tool_bt:
			// The adapter mode is the state here: the first tap enters delete mode, and a later
			// tap deletes whatever is checked.
			if (photoAdapter.getMode() == PhotoGridAdapter.MODE_ADD) {
				photoAdapter.setMode(PhotoGridAdapter.MODE_DELETE);
				// Drops the add placeholder, so grid positions line up with indexes in photos
				// while items are checked.
				photos.remove(0);
				photoAdapter.notifyDataSetChanged();
				
				editButton.setText("删除");		
				cancelTv.setVisibility(View.VISIBLE);
			} else if (photoAdapter.getMode() == PhotoGridAdapter.MODE_DELETE) {
				// Keys of the adapter's checked map are grid positions, used here as indexes into
				// photos.
				Set<Integer> list = photoAdapter.getCheckedMap().keySet();
				Iterator<Integer> iter = list.iterator();
				List<Photo> selected=new ArrayList<Photo>();
				String ids="";
				while (iter.hasNext()) {
					int i = iter.next();
					Photo photo=photos.get(i);
					int id=photo.getId();
					selected.add(photo);
					ids+=id+",";
				}
				// Trims the trailing comma, so checked photos with ids 12 and 40 give 12,40, in
				// whatever order the key set yields.
				if(ids.endsWith(","))ids=ids.substring(0, ids.length()-1);
				MyPhotoApi.delMyPhoto(ids, new PhotoDeleteCallback(this, this,selected));
			}
			break;
		case R.id.cancel_tv:
			// Restores add mode by clearing the checked map and putting a placeholder back at
			// index 0 before the adapter refreshes.
			photoAdapter.setMode(PhotoGridAdapter.MODE_ADD);
			photoAdapter.getCheckedMap().clear();
			editButton.setText("编辑");
			Photo photo = new Photo();
			photo.setName("添加图片");
			photos.add(0, photo);
			cancelTv.setVisibility(View.GONE);		
			photoAdapter.notifyDataSetChanged();
			break;
		case R.id.cancel_dialog:

			pickDialog.dismiss();
			break;
		case R.id.openCamera_dialog:
			this.cameraPath=DialogUtils.openCamera(this);
			pickDialog.dismiss();
			break;
		case R.id.openPhotos_dialog:

			// Uses request code 3, but onActivityResult matches the picker's reply on result code
			// 3, not on the request code.
			startActivityForResult(new Intent(this,
					PickPhotoGridActivity.class), 3);

			pickDialog.dismiss();
			break;
		case R.id.add_photo_tv:
			pickDialog = DialogHelper.showPhotoDialog(this, this);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==3){
			emptyLayout.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
			ArrayList<String> list=data.getStringArrayListExtra("sendList");  
			 // A one-element array shared by every PhotoAddCallback along with the full path list.
			 // It is set to the loop index just before each upload starts, so after the loop it
			 // holds the last index.
			 final int[] count=new int[]{list.size()};
	            for (int i = 0; i < list.size(); i++) {  
	            	final Photo photo=new Photo();
	            	count[0]=i;
	            	String path=list.get(i);
	            	MyPhotoApi.myPhoto(this, path, "public", "0","sampleuser",photo,new PhotoAddCallback(this,this,count,list,photo));
	            }
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:
				emptyLayout.setVisibility(View.GONE);
				photoGrid.setVisibility(View.VISIBLE);
				break;
				
			case 102:
				emptyLayout.setVisibility(View.GONE);
				photoGrid.setVisibility(View.VISIBLE);
				Photo photo=new Photo();
				// Uploads the image at the path saved when the camera was opened, handing a new
				// Photo to the callback.
				MyPhotoApi.myPhoto(this, this.cameraPath, "public", "0","samplecompany",photo,new PhotoUploadCallback(this,this,photo));	
				break;
			}
		}
	}



}
