/*
 * Shows one homework page in a fragment and lets the user work with the media marks placed on it.
 * onCreate reads the page entity from the arguments. onViewCreated loads the corrected image URL
 * if there is one, otherwise the original URL. initGraffiti wraps a bitmap in a GraffitiView
 * inside the media frame. addMediaViews places one mark per voice or video resource at scaled
 * coordinates. handleTouchAt and playSelectedMedia act on those marks. Every method that touches
 * graffitiView needs initGraffiti to have run first.
 */
package com.solteto.teacher.job.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.hzw.graffiti.GraffitiView;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.job.view.MediaFrameLayout;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.liveplayer.MediaPlayForHlsActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;

/**
 * Keeps gesture and view state in package-private fields, so helper classes built with this
 * fragment can read and change them.
 */
public class JobDetailsShowFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys used by newInstance to store the page entity and the extra string, and by
     * onCreate to read them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Null until onCreate reads it from the arguments, and onViewCreated dereferences it, so the
     * fragment has to be built with newInstance.
     */
    private JobDetailsJson.ResultsEntity.SourceEntity sourceEntity;
    private String extraParam;

    private OnFragmentInteractionListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static JobDetailsShowFragment newInstance(JobDetailsJson.ResultsEntity.SourceEntity sourceEntity, String extraParam) {
        JobDetailsShowFragment fragment = new JobDetailsShowFragment();
        // Arguments are kept when the system recreates the fragment, while constructor parameters
        // are not, so both values travel in the Bundle.
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, sourceEntity);
        args.putString(ARG_PARAM2, extraParam);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Android recreates fragments through this no-argument constructor, so all state has to come
     * from the arguments.
     */
    public JobDetailsShowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments, and both fields then stay
        // null.
        if (getArguments() != null) {
            sourceEntity = (JobDetailsJson.ResultsEntity.SourceEntity) getArguments().getSerializable(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    GraffitiView graffitiView;
    HackyViewPager viewPager;
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_job_details_show, container, false);
        return view;
    }
    private MediaFrameLayout mediaFrameLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here so it is ready when playSelectedMedia shows it during a download.
        progressDialog = new ProgressDialog(getContext());
        mediaFrameLayout = (MediaFrameLayout) view.findViewById(R.id.lineWindow);
        // The corrected image wins when it is present. For example, an empty correct URL with
        // image URL "p" loads "p".
        String url = StringUtils.isEmpty(sourceEntity.getCorrect_img_url()) ? sourceEntity.getImg_url() : sourceEntity.getCorrect_img_url();
        // Loading is asynchronous, and the listener gets this fragment so it can continue once the
        // bitmap arrives.
        ImageLoader.getInstance().loadImage(url, new JobImageLoadListener(this));
    }

    void initGraffiti(Bitmap bitmap) {
        // selectionListener is assigned inside this call, so handleTouchAt can use it only after
        // initGraffiti has run.
        graffitiView = new GraffitiView(getActivity(), bitmap, null, false, selectionListener = new JobDetailsGraffitiListener(this));
        mediaFrameLayout.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The ratios scale the stored resource coordinates to the drawn image. The loop stops early
     * once the fragment has lost its context.
     */
    final void addMediaViews(float widthRatio, float heightRatio) {
        for (int i = 0; i < sourceEntity.getImgResource().size() && getContext() != null; i++) {
            JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity btnBean = sourceEntity.getImgResource().get(i);
            MediaView mediaView = new MediaView(getContext());

            // A rank is shown only when it is neither empty nor "0". Otherwise the label becomes
            // INVISIBLE, which hides it but keeps its layout space.
            if (!"0".equals(btnBean.getRank()) && !StringUtils.isEmpty(btnBean.getRank())) {
                mediaView.getTextView().setText(btnBean.getRank());
            } else {
                mediaView.getTextView().setVisibility(View.INVISIBLE);
            }

            // Switching on a String needs a non-null type, or it throws NullPointerException.
            switch (btnBean.getType()) {
                case "2":
                    graffitiView.setMediaType(GraffitiView.b);
                    mediaView.setMediaType(MediaView.MediaType.VOICE_VIEW);
                    mediaView.getImageView().setImageResource(R.drawable.voice_homework);
                    //语音作业
                    if(!StringUtils.isEmpty(btnBean.getAdy_url())){
                        btnBean.setOriginal_url(btnBean.getAdy_url());
                    }
                    break;
                case "3":
                    graffitiView.setMediaType(GraffitiView.a);
                    mediaView.setMediaType(MediaView.MediaType.VIDEO_VIEW);
                    mediaView.getImageView().setImageResource(R.drawable.ic_video);
                    //视频作业
                    if(!StringUtils.isEmpty(btnBean.getAdy_url())){
                        // For type "3", original_url holds comma-separated parts and must contain
                        // a comma, or substring(0, -1) throws. With "A,B" and ady_url "C" the
                        // result is "C,B", and every occurrence of "A" is replaced.
                        String originalUrl = btnBean.getOriginal_url();

                        String original = originalUrl.substring(0,originalUrl.indexOf(","));

                        originalUrl = originalUrl.replace(original,btnBean.getAdy_url());

                        btnBean.setOriginal_url(originalUrl);
                    }
                    LogUtils.e("ykl","当前播放地址:"+btnBean.getOriginal_url());
                    break;
                case "4":
                    graffitiView.setMediaType(GraffitiView.a);
                    mediaView.setMediaType(MediaView.MediaType.VIDEO_VIEW);
                    mediaView.getImageView().setImageResource(R.drawable.ic_video);
                    //视频作业
                    if(!StringUtils.isEmpty(btnBean.getAdy_url())){
                        btnBean.setOriginal_url(btnBean.getAdy_url());
                    }
                    LogUtils.e("ykl","当前播放地址:"+btnBean.getOriginal_url());
                    break;
                default:
                    // Unknown types create no mark, but i still advances, so setNumber keeps the
                    // resource's list index.
                    continue;
            }
            // location_info has the form "x_y". With "100_200" and both ratios at 0.5, the mark
            // lands at (50, 100).
            String[] xy = btnBean.getLocation_info().split("_");
            graffitiView.createText(null, Float.parseFloat(xy[0]) * widthRatio, Float.parseFloat(xy[1]) * heightRatio);
            graffitiView.invalidate();
            graffitiView.setFinish(true);
            // Reads the newest entry of the text stack, relying on createText having appended the
            // mark it just made.
            graffitiView.getmTextStack().get(graffitiView.getmTextStack().size() - 1).setMediaURL(btnBean.getOriginal_url());
            graffitiView.getmTextStack().get(graffitiView.getmTextStack().size() - 1).setPicId(btnBean.getId());
            mediaView.setMediaURL(btnBean.getOriginal_url());
            mediaView.setPicId(btnBean.getId());
            LogUtils.e("ykl","width:"+widthRatio+",height:"+heightRatio+","+
                    Float.parseFloat(xy[0]) + "_" + Float.parseFloat(xy[1]));
            mediaView.setPicX(Float.parseFloat(xy[0]) * widthRatio);
            mediaView.setPicY(Float.parseFloat(xy[1]) * heightRatio);
            mediaView.setNumber(i);
            mediaView.setOnClickListener(new MediaClickListener(this));
        }
    }

    /**
     * Forwards the URI only while a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the fragment from holding the detached activity.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Acts on the selected mark's media type, so a mark must be selected. Type 1 is video, type 2
     * goes to AudioPlayer, and any other type does nothing.
     */
    final void playSelectedMedia() {
        switch (graffitiView.getmSelectedText().getMediaType()) {
            case 1:
                String mediaURL = graffitiView.getmSelectedText().getMediaURL();
                //没有逗号表示为视频作业
                if (!mediaURL.contains(",")) {
                    Intent intent = new Intent(getActivity(), MediaPlayForHlsActivity.class);
                    intent.putExtra("mediaPath", mediaURL);
                    startActivity(intent);
                } else {
                    // The file name comes from the current time, so repeated downloads get
                    // separate paths.
                    String audioSavePath = ChatFileUtils.getAudioSavePath(System.currentTimeMillis(),
                            ".txt");
                    final String[] url = graffitiView.getmSelectedText().getMediaURL().split(",");
                    LogUtils.e("ykl", "笔迹下载地址" + Arrays.toString(url));
                    progressDialog.setMessage("正在加载视频..");
                    progressDialog.show();
                    // The callback receives the split URL and the save path so it can continue
                    // with both parts.
                    FileApi.downLoadWeiKe(url[1], audioSavePath, new JobDownloadCallback(this, url, audioSavePath));
                }

                break;
            case 2:
                AudioPlayer.getInstance().startPlay2(graffitiView.getmSelectedText().getMediaURL(),
                        new JobCompletionListener(this), new JobStopListener(this));
                break;
            default:

                break;
        }
    }

    cn.hzw.graffiti.y pendingText;

    final void enableDrawing() {
        // The flag is set before the touch listener is installed, so the listener sees drawing as
        // enabled from its first event.
        drawEnabled = true;
        graffitiView.setOnTouchListener(new JobDetailsTouchListener(this));
    }

    /**
     * Returns the distance between the first two pointers, so the event must carry at least two.
     * Pointers at (0,0) and (3,4) give 5.
     */
    float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Gesture state shared across touch events. scale starts at 1, meaning no zoom.
     */
    float startX, startY, spacing, oldSpacing, midX, midY, scale = 1, rotation, minScale, maxScale;
    int mode, lastIndex;
    long timestamp;
    boolean drawEnabled = false;
    private boolean initialized = false;
    /**
     * Zoom limits of 3.5 and 0.25.
     */
    private final float maxZoom = 3.5f;
    private final float minZoom = 1 / 4f;
    /**
     * Tap tolerance in pixels. handleTouchAt compares squared distances against 40 * 40 = 1600.
     */
    private final int touchSlop = 40;
    cn.hzw.graffiti.v selectionListener;
    /**
     * Touch-down point. It is set outside this method and read by the tap tolerance check in
     * handleTouchAt.
     */
    float downX, downY;

    /**
     * When the view's media type is 0, a tap selects the first mark containing the point and
     * reports true to the listener. Otherwise the tap is checked against the tolerance, a hit only
     * records the mark's position, and a miss either clears the selection or creates a new mark.
     */
    final void handleTouchAt(float x, float y) {
        GraffitiView graffiti = graffitiView;
        if (graffiti.getMediaType() == 0) {
            boolean selected = false;
            for (cn.hzw.graffiti.y item : graffiti.getmTextStack()) {
                // Screen coordinates are converted with toX and toY before the hit test.
                if (item.isInIt(graffiti.getRotateDegree(), graffiti.toX(x), graffiti.toY(y))) {
                    graffiti.setmSelectedText(item);
                    float[] xy = item.getXy(graffiti.getRotateDegree());
                    graffiti.e = xy[0];
                    graffiti.f = xy[1];
                    selected = true;
                    selectionListener.onSelectedText(true);
                    break;
                }
            }
            if (selected) {
                graffiti.invalidate();
            }
        } else {
            // ignore the tap when it moved too far from the touch-down point
            if (Math.pow(x - downX, 2) + Math.pow(y - downY, 2) > touchSlop * touchSlop) {
                return;
            }
            boolean selected = false;
            for (cn.hzw.graffiti.y item : graffiti.getmTextStack()) {
                if (item.isInIt(graffiti.getRotateDegree(), graffiti.toX(x), graffiti.toY(y))) {
                    float[] xy = item.getXy(graffiti.getRotateDegree());
                    graffiti.e = xy[0];
                    graffiti.f = xy[1];
                    selected = true;
                    break;
                }
            }
            // A miss first clears an existing selection and reports false. Only when nothing is
            // selected does it create a mark at the tapped point.
            if (!selected) {
                if (graffiti.getmSelectedText() != null) {
                    graffiti.setmSelectedText(null);
                    selectionListener.onSelectedText(false);
                } else {
                    // create
                    graffiti.createText(null, graffiti.toX(x), graffiti.toY(y));
                }
            }
            graffiti.invalidate();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host has to be a JobDetailsShowActivity, or this cast throws ClassCastException.
        viewPager = ((JobDetailsShowActivity) activity).viewPager;
    }
}
