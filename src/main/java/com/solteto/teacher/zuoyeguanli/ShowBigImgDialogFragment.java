/*
 * Full-screen dialog that pages through images given as a JSON array of URL strings, starting at a
 * given index. onCreateView parses the array, makes one ShowBigImgFragment per non-empty URL and
 * one indicator ImageView per fragment. BigImgPagerAdapter and BigImgPageChangeListener get this
 * fragment and work with its fragments and indicators lists. onStart widens the window to the
 * screen width.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.job.ShowBigImgFragment;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class ShowBigImgDialogFragment extends DialogFragment {
    /**
     * Argument keys shared by newInstance and onCreate; both must use the same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ViewPager viewPager;
    List<Fragment> fragments = new ArrayList<Fragment>();
    private String imageUrls;
    /**
     * Page shown first; stays 0 when no arguments are set.
     */
    private int startIndex;
    List<ImageView> indicators = new ArrayList<ImageView>();
    ImageView backButton;
    private LinearLayout indicatorLayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Arguments go in a Bundle, which survives fragment re-creation, unlike constructor
     * parameters.
     */
    public static ShowBigImgDialogFragment newInstance(String imageUrls, int startIndex) {
        ShowBigImgDialogFragment fragment = new ShowBigImgDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imageUrls);
        args.putInt(ARG_PARAM2, startIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrls = getArguments().getString(ARG_PARAM1);
            startIndex = getArguments().getInt(ARG_PARAM2, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View layoutView = inflater.inflate(R.layout.dialog_wdzy_show_big_imgs, container, false);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewPager = (ViewPager) layoutView.findViewById(R.id.vp);
        indicatorLayout = (LinearLayout) layoutView.findViewById(R.id.indicator);
        backButton = (ImageView) layoutView.findViewById(R.id.back);
        backButton.setOnClickListener(new ShowBigImgDismissListener(this));
        viewPager.setOnPageChangeListener(new BigImgPageChangeListener(this));
        // Empty strings are skipped, so pages count only non-empty URLs and startIndex refers to
        // that filtered list, e.g. "a", "", "b" gives two pages and index 1 shows "b".
        List<String> urls = JSON.parseArray(imageUrls, String.class);
        for (String url : urls) {
            if (!"".equals(url))
                fragments.add(ShowBigImgFragment.newInstance(url, ""));
        }
        // The bitmap is decoded only to size the indicators: each is its width plus 10 pixels wide
        // and its height tall.
        Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y_n);
        for (int j = 0; j < fragments.size(); j++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(indicatorBitmap.getWidth() + 10, indicatorBitmap.getHeight()));
            // The first indicator starts with y_s and the rest with y_n.
            if (j == 0) {
                image.setImageResource(R.drawable.y_s);
            } else {
                image.setImageResource(R.drawable.y_n);
            }
            indicators.add(image);
            indicatorLayout.addView(image);
        }
        // The adapter receives this fragment so it pages through the fragments list built above,
        // using the child fragment manager.
        BigImgPagerAdapter adapter = new BigImgPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startIndex);
        return layoutView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The window takes the full screen width and keeps its current height.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

}
