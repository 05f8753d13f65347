/*
 * Shows an image full screen. It displays the URL extra in one ImageView through Universal Image
 * Loader, with CommonConfig.considerExifOptions. It also reads extras for a URL list and a start
 * position. The inner ImagePagerAdapter pages through a URL list, inflating one zoomable
 * TouchImageView per page and removing pages the pager discards.
 */
package com.solteto.teacher.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.TouchImageView;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShowImgeActivity extends ActionBarActivity {
	/**
	 * Callers put the list as a string ArrayList and the position as an int. If either is missing,
	 * the getters give null or the default 0.
	 */
	public static final String EXTRA_IMG_URL = "imgUrl";
	public static final String EXTRA_IMG_LIST = "ImgList";
	public static final String EXTRA_CUR_POSITION = "CurImagePostion";

	private String imgUrl;
	private int curPosition;
	private List<String> imgList;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_imge);
		imageView = (ImageView) findViewById(R.id.img);
		imgUrl = getIntent().getStringExtra(EXTRA_IMG_URL);
		imgList = getIntent().getStringArrayListExtra(EXTRA_IMG_LIST);
		curPosition = getIntent().getIntExtra(EXTRA_CUR_POSITION, 0);
		ImageLoader.getInstance().displayImage(imgUrl, imageView,
				CommonConfig.considerExifOptions);
	}

	class ImagePagerAdapter extends PagerAdapter {

		private List<String> imgList;
		private Context context;
		protected LayoutInflater inflater = null;
		private int curIndex = 0;

		public ImagePagerAdapter(List<String> imgList, Context context) {
			super();
			this.imgList = imgList;
			this.context = context;
			// A non-null context must be an Activity for this cast to succeed. With a null context
			// the inflater stays null.
			if (context != null) {
				inflater = ((Activity) context).getLayoutInflater();
			}
		}

		@Override
		public int getCount() {

			return imgList.size();
		}

		@Override
		public View instantiateItem(ViewGroup view,final int position) {
			// Each page inflates a fresh layout and loads its image asynchronously. The adapter
			// adds the layout to the container itself and returns it as the page key, as
			// PagerAdapter requires.
			View imageLayout = inflater.inflate(
					R.layout.view_previewimage_item, null);
			TouchImageView p1 = (TouchImageView) imageLayout
					.findViewById(R.id.img1);
			p1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(imgList.get(position),
					p1, CommonConfig.considerExifOptions);
			view.addView(imageLayout);
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page view itself is the key object, so an identity check matches each page to
			// its view.
			return view == object;
		}
	}

}
