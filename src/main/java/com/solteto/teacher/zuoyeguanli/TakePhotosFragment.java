/*
 * Shows a grid of picture URLs and keeps them in picList, which PublishAnswerActivity reads
 * through getPicList. Initial pictures come from the first argument: parsed as a JSON array when
 * it starts with "[", and through ImageListUtil otherwise. An empty "" entry is appended as the
 * add slot while there is room and mParam2 is empty. ImageGridAdapter and ImageItemClickListener
 * are built over the same picList, and getImgUrl joins its real entries into one comma-separated
 * string.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TakePhotosFragment extends BaseFragment {
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	/**
	 * newInstance sets only the first two arguments, so mParam3 stays null when that factory is
	 * used.
	 */
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_PARAM3 = "param3";

	BaseListAdapter picAdapter;
	private GridView picGridView;
	private String imgData;
	String mParam2;
	String mParam3;

	/**
	 * Upper limit for the add slot: with 6 or more pictures no "" entry is appended.
	 */
	int maxCount = 6;

	/**
	 * getPicList returns this list itself, so callers work on the same entries the grid shows.
	 */
	public ArrayList<String> picList = new ArrayList<String>();

	public int selectMode;

	public static TakePhotosFragment newInstance(String param1, String param2) {
		TakePhotosFragment fragment = new TakePhotosFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public static TakePhotosFragment newInstance2(String param1, String param2,
			String param3) {
		TakePhotosFragment fragment = new TakePhotosFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		args.putString(ARG_PARAM3, param3);
		fragment.setArguments(args);
		return fragment;
	}

	public TakePhotosFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取出传过来的值
		if (getArguments() != null) {
			imgData = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
			mParam3 = getArguments().getString(ARG_PARAM3);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_take_photos, container,
				false);
		picGridView = (GridView) view.findViewById(R.id.pic_gv);
		// The two checks exclude each other, so only one parser runs; null and "" add nothing.
		if (imgData != null && !imgData.equals("") && !imgData.startsWith("[")) {
			List<String> imgList = ImageListUtil.getImgList(imgData);
			picList.addAll(imgList);
		}
		if (imgData != null && !imgData.equals("") && imgData.startsWith("[")) {
			picList.addAll(JSON.parseArray(imgData, String.class));
		}
		// For example, 3 pictures and no mParam2 give 4 entries, while 6 pictures give 6.
		if (picList.size() < maxCount && StringUtils.isEmpty(mParam2)) {
			picList.add("");
		}

		picAdapter = new ImageGridAdapter(TakePhotosFragment.this,getContext(), picList,
				R.layout.list_item_publish_job_pic);
		picGridView.setAdapter(picAdapter);
		picGridView.setOnItemClickListener(new ImageItemClickListener(this));
		return view;
	}

	public String getmParam2() {
		return mParam2;
	}

	public void setmParam2(String mParam2) {
		this.mParam2 = mParam2;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * For example, ["a", "", "b"] gives "a,b", and a list holding only "" gives "".
	 */
	public String getImgUrl() {
		String imgUrl = "";
		for (String url : picList) {
			if (!"".equals(url)) {
				if (!"".equals(imgUrl)) {
					url = imgUrl + "," + url;
					imgUrl = url;
				} else
					imgUrl = url;
			}
		}
		return imgUrl;

	}

	/**
	 * The returned list may contain the "" add slot, which SubmitAnswerClickListener and
	 * CorrectAnswerClickListener both skip.
	 */
	public ArrayList<String> getPicList() {
		return picList;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
