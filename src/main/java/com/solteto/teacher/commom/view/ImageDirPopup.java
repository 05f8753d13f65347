/*
 * Popup listing the device's image albums, reporting a pick through OnImageDirSelectedListener.
 * initViews replaces the constructor's dataList with buckets loaded from ImageBucketHelper before
 * building the adapter, so the adapter and click listener read the same list. Selection lives in
 * chosenPosition, which the click listener and setChoose_poi write and the adapter reads to place
 * the check mark.
 */
package com.solteto.teacher.commom.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BitmapCache;
import com.solteto.teacher.utils.ImageBucketHelper;
import com.solteto.teacher.utils.ImageSet;

import java.util.List;

/**
 * 图片专辑选择界面
 */
public class ImageDirPopup extends BasePopup<ImageSet> {
	private static int sWidth;
	private static int sHeight; 
	private ListView listView; 
	/**
	 * Static, so it is shared by every instance and re-decoded from the drawable on each
	 * loadDirectories call.
	 */
	public static Bitmap defaultAlbumBitmap = null;

	ImageBucketHelper imageHelper = null;
	Handler handler = null;
	private int defaultIndex = -1;
	private boolean needsRefresh = false;

	OnImageDirSelectedListener dirSelectedListener;
	/**
	 * Defaults to 0, so the first row shows the check mark before any tap.
	 */
	int chosenPosition;

	boolean useDefaultImage = true;


	public interface OnImageDirSelectedListener
	{
		void selected(ImageSet dir);
	}

	BitmapCache.ImageLoadCallback imageLoadCallback = new DirImageLoadCallback(this);

	public ImageDirPopup( int width, int height, List<ImageSet> dataList , View view, Activity activity)
	{
		super(view, width, height, true, dataList);
		this.activity = activity;
	}

	@Override
	public void initViews()
	{
		listView = (ListView) findViewById( R.id.id_list_dir);
		loadDirectories();
		listView.setAdapter(new ImageDirAdapter(this, activity, dataList, R.layout.list_dir_item));
	}

	/**
	 * 装载专辑
	 */
	private void loadDirectories()
	{
		imageHelper = ImageBucketHelper.getHelper(this.activity.getApplicationContext());
		// This result replaces the list that was passed to the constructor.
		dataList = imageHelper.getImagesBucketList( true);
		defaultAlbumBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.tt_default_album_grid_image);
	}
	
	public void setOnImageDirSelected(OnImageDirSelectedListener l)
	{
		this.dirSelectedListener = l;
	}

	@Override
	public void init()
	{
	}

	@Override
	protected void bindData(Object... params)
	{
		
	}

	@Override
	public void initEvents()
	{
		// Needs listView from initViews, so it must run after it.
		listView.setOnItemClickListener(new ImageDirItemClickListener(this));
	}

	public int getChoose_poi()
	{
		return chosenPosition;
	}

	public void setChoose_poi(int chosen_poi)
	{
		this.chosenPosition = chosen_poi;
	}

}
