/*
 * Shows one banner image per pager page. Each fragment keeps its page index from the arguments and
 * loads the advert image at that index, wrapped around the shared static advert list, through the
 * universal image loader. setImgUrlList must supply the adverts before any page can show an image.
 * refresh reloads the image after the list changes.
 */
package com.solteto.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bean.AdvertBean;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeViewPagerFragment extends Fragment {
	private static final String KEY_POSITION = "position";
	private ImageView imageView;
	/**
	 * Shared by every instance and replaced through setImgUrlList.
	 */
	static List<AdvertBean> imgUrlList;
	int currentPosition;
	private static int guangGaoCount = 0;

	public static HomeViewPagerFragment gerFragment(int position) {
		HomeViewPagerFragment fragment = new HomeViewPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_POSITION, position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_homeviewpager,
				container, false);
		view.setOnClickListener(new HomeBannerClickListener(this));
		initViews(view);
		loadImage();
		return view;

	}

	private void loadImage() {
		int position = getArguments().getInt(KEY_POSITION);
		currentPosition = position;
		// Position 7 with three adverts shows index 7 % 3 = 1, so the pager can have more pages
		// than adverts. An empty or unset list leaves the image view untouched.
		if (imgUrlList!= null && imgUrlList.size()!=0) {
			ImageLoader.getInstance().displayImage(imgUrlList.get(position%imgUrlList.size()).getImg(), imageView,CommonConfig.avatarFallbackOptions, null);
		}
	}

	private void initViews(View view) {
		imageView = (ImageView) view.findViewById(R.id.home_viewpager_iv);
	}

	public List<AdvertBean> getImgUrlList() {
		return imgUrlList;
	}

	public static void setImgUrlList(List<AdvertBean> imgUrlList) {
		HomeViewPagerFragment.imgUrlList = imgUrlList;
		// The list must be non-null, since size() is read at once. setGuang_gao_count can later
		// overwrite the count separately.
		guangGaoCount = imgUrlList.size();
	}

	public static int getGuang_gao_count() {
		return guangGaoCount;
	}

	public static void setGuang_gao_count(int guang_gao_count) {
		HomeViewPagerFragment.guangGaoCount = guang_gao_count;
	}

	/**
	 * Uses the index that loadImage saved, so it needs onCreateView to have run and imageView to
	 * be set.
	 */
	public void refresh() {
		if (imgUrlList!= null && imgUrlList.size()!=0) {
			ImageLoader.getInstance().displayImage(imgUrlList.get(currentPosition%imgUrlList.size()).getImg(), imageView,CommonConfig.avatarFallbackOptions, null);
		}
	}
}
