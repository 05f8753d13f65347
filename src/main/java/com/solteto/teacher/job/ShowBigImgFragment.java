/*
 * Shows a single picture loaded from a URL. newInstance puts the URL and a second string into the
 * fragment's arguments. onCreate reads back only the URL, and onCreateView passes it to the shared
 * ImageLoader for the inflated image view.
 */
package com.solteto.teacher.job;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.school.R;

/**
 * One page of a big-picture pager: the picture at the address given to newInstance, zoomable.
 */
public class ShowBigImgFragment extends Fragment {
    /**
     * These are the argument keys used by both newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String imageUrl;

    /**
     * The second argument is stored under ARG_PARAM2, but onCreate never reads it.
     */
    public static ShowBigImgFragment newInstance(String imageUrl, String param2) {
        ShowBigImgFragment fragment = new ShowBigImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imageUrl);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ShowBigImgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when built by the empty constructor alone, imageUrl stays
        // null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_big_img, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // The load is started every time the view is created, with the URL read in onCreate.
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
        return view;
    }
}
