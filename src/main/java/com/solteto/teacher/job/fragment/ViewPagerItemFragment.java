/*
 * Shows one homework image in a view pager page and lets the teacher mark it up with a
 * GraffitiView, by finger or by a smart pen. onViewCreated loads the image from the URL or device
 * path passed through newInstance and hands it, padded by padBitmap or as is, to setupGraffiti,
 * which builds the editing view. Pen points and media events arrive as broadcasts registered in
 * onResume and dropped in onPause. Point strings go to penPointHandler, while media events switch
 * the view's pen and media mode and turn pen input off and on. An Otto bus event reaches
 * whenSubmit, which saves the graffiti view; the bus registration lasts from onCreate to
 * onDestroy.
 */
package com.solteto.teacher.job.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.hzw.graffiti.GraffitiView;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.job.activity.VideoPlayActivity;
import com.solteto.teacher.job.bean.FlagBean;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.job.view.PenView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.smart.pen.core.services.PenService;
import com.smart.pen.core.symbol.SceneType;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.utils.Log;

public class ViewPagerItemFragment extends Fragment {

    /**
     * Milliseconds a press on a text item must last before the DeleteConfirmTask posted by
     * handleLongPress runs.
     */
    private static final int LONG_PRESS_DELAY = 1500;
    ///编辑控件 区域开始
    public GraffitiView graffitiView;
    Bitmap sourceBitmap;
    /**
     * Touch positions in view pixels. DeleteConfirmTask drops its prompt when down and up differ
     * by more than 100 on either axis, and handleTouch ignores a media-mode tap more than 40 from
     * downX, downY.
     */
    float downX, downY, upX, upY;
    int pendingTap;
    boolean longPressed, handMode;
    /**
     * True while the delete confirmation is open; handleLongPress and the selection branch of
     * handleTouch do nothing until a dialog listener clears it.
     */
    boolean dialogShowing = false;
    UploadListener uploadListener;
    HackyViewPager viewPager;
    /**
     * Bound to the looper of the thread that constructs the fragment; DeleteConfirmTask is posted
     * through it so it can show its dialog later.
     */
    Handler handler = new Handler();
    cn.hzw.graffiti.y selectedTextItem;
    private double aspectRatio;
    //图片放缩后的输出尺寸
    int outputHeight = 1517, outputWidth = 1080;
    //图片原始尺寸
    private int bitmapWidth, bitmapHeight;
    private FrameLayout graffitiContainer;
    /**
     * Source and target rectangles for drawing a shrunk image; padBitmap sets them only when the
     * image must be scaled down.
     */
    private Rect srcRect, dstRect;
    //图片居中放置时的偏移量
    int offsetX, offsetY;
    /**
     * Shrink factor padBitmap chose for an oversized image; it stays 1.0 when the image is only
     * padded or left alone.
     */
    float scale = 1.0f;
    private static final String TAG = "ViewPagerItemFragment";
    /**
     * Height-to-width ratio of A4 paper, close to the square root of two; padBitmap pads images
     * toward it.
     */
    private float a4Ratio = 1.4143f;
    private ImageView questionImage ;
    private String imageUrl ;
    String title ;
    private int scrollState ;
    /**
     * Set on the first real padding, after which padBitmap returns its input untouched.
     */
    private boolean bitmapResized =false ;

    /**
     * Argument keys: onCreate reads ARG_PARAM1 as the image URL or path and ARG_PARAM2 as the
     * title.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener listener;

    public ViewPagerItemFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the values in the argument bundle lets the framework restore them when it recreates
     * the fragment, which constructor parameters would not survive.
     */
    public static ViewPagerItemFragment newInstance(String param1, String param2) {
        ViewPagerItemFragment fragment = new ViewPagerItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments imageUrl stays null, so onViewCreated loads nothing and graffitiView
        // stays null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
        }
        // Registration lets the bus deliver FlagBean events to whenSubmit; onDestroy unregisters,
        // so the pair must stay in these two callbacks.
        BusHolder.getBusInstance().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        touchSlop = ViewConfiguration.get(getActivity().getApplicationContext()).getScaledTouchSlop();
        View view = inflater.inflate(R.layout.fragment_view_pager_item, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        graffitiContainer = (FrameLayout) view.findViewById(R.id.graffiti_container);
        lineWindowLayout = (FrameLayout) view.findViewById(R.id.lineWindow);
        questionImage = (ImageView) view.findViewById(R.id.img_scroll_question_pic);
        // Each tap on the question image turns the graffiti view a further 90 degrees through
        // RotateClickListener.
        questionImage.setOnClickListener(new RotateClickListener(this));

        // The pen drawing view lives in the line window, whose size resizeLineWindow sets when a
        // pen service exists.
        penView = new PenView(getActivity());
        lineWindowLayout.addView(penView);

        // With no image there is no graffiti view, and whenSubmit then only shows a toast.
        if (!StringUtils.isEmpty(imageUrl)) {
            LogUtils.e("dbg", "添加图片" + imageUrl);
            // A picture on this device comes as a plain path, which the loader reads as a file URI.
            ImageLoader.getInstance().loadImage(imageUrl.startsWith("/") ? "file://" + imageUrl : imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Loading finishes asynchronously, possibly after the page was detached or its
                    // view destroyed, so the result is dropped in that case.
                    if (loadedImage != null && getActivity() != null && getView() != null) {
                        // Kept so onDestroy can recycle it.
                        sourceBitmap = loadedImage;
                        if (sourceBitmap.getHeight() / sourceBitmap.getWidth() > 1.24 && sourceBitmap.getHeight() / sourceBitmap.getWidth() < 1.54) {
                            setupGraffiti(sourceBitmap);
                        } else {
                            //放置白边
                            setupGraffiti(padBitmap(sourceBitmap));
                        }

                    }


                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size feeds resizeLineWindow, so it is read before that call.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The pen service may be absent; the line window then keeps its layout size, but the
        // broadcast receiver is still registered.
        penService = MyApplication.getInstance().getPenService();
        if (penService != null) {
            penService.setBroadcastEnabled(true);
            penService.setSceneType(SceneType.A4);
            resizeLineWindow();
        }
        // A fresh receiver on each resume, unregistered in onPause, keeps one registration per
        // resume-pause cycle.
        penReceiver = new PenPointReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.smart.pen.core.services.Send_Point");
        getActivity().registerReceiver(penReceiver, filter);
    }

    @Override
    public void onPause() {
        // Skips unregistering when the activity is already gone.
        if (penReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(penReceiver);
        }
        super.onPause();
    }

    /**
     * Forwards the URI to the host listener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    ///智能笔功能区域
    private PenService penService;
    private PenPointReceiver penReceiver;
    private boolean paused = false;
    private FrameLayout lineWindowLayout;

    /**
     * 缩放倍数
     */
    float zoom = 1;
    /**
     * 屏幕分辨率
     */
    int screenWidth;
    /**
     * 屏幕分辨率
     */
    int screenHeight;

    PenView penView;

    long startTime;

    /**
     * Sizes the line window from a sizing object filled with the screen width, the screen height
     * less 100 dp, and the pen service's scene width and height; after initWindowSize, its e and f
     * become the layout's width and height. penService is read without a check, so callers must
     * ensure the service exists, as onResume does.
     */
    private void resizeLineWindow() {
        final Activity activity = getActivity();
        if (activity != null) {
            int navigationBarHeight = com.smart.pen.core.utils.f.dip2px(activity, 100);// 根据像素密度换算
            com.smart.pen.core.b.c windowSize = new com.smart.pen.core.b.c();
            windowSize.a = screenWidth;
            windowSize.b = screenHeight - navigationBarHeight;
            windowSize.c = penService.getSceneWidth();
            windowSize.d = penService.getSceneHeight();
            windowSize.initWindowSize();
            ViewGroup.LayoutParams penViewGroup = lineWindowLayout.getLayoutParams();
            penViewGroup.width = windowSize.e;
            penViewGroup.height = windowSize.f;
            lineWindowLayout.requestLayout();// 重绘画布
        }
    }

    /**
     * Pen points reach penPointHandler only while this is true; the video and voice media types
     * and MEDIA_ACTION_START turn it off, and the none types and MEDIA_ACTION_END turn it on.
     */
    private boolean penEnabled = true;


    /**
     * 最大文字放大比例放大比例
     */
    private final float maxTextScale = 3.5f;

    /**
     * 最小文字缩小比例
     */
    private final float minTextScale = .25f;


    /**
     * 系统判定为滑动的最小距离
     */
    int touchSlop;

    private final int tapRadius = 40;

    /**
     * 长按之后删除文字对话框
     */
    DeleteConfirmTask deleteTask;


    /**
     * The selection listener is built first because the GraffitiView constructor takes it; the
     * view fills the container, since -1 is MATCH_PARENT for both sizes.
     */
    private void setupGraffiti(Bitmap bitmap) {
        selectionListener = new GraffitiSaveListener(this);
        graffitiView = new GraffitiView(getActivity(), bitmap, null, false, selectionListener);
        graffitiContainer.addView(graffitiView, -1, -1);
        enableTouch();

    }


    /**
     * Puts the page in hand mode and routes the graffiti view's touches to PaintTouchListener;
     * graffitiView must already exist.
     */
    final void enableTouch() {
        handMode = true;
        graffitiView.setOnTouchListener(new PaintTouchListener(this));
    }


    /**
     * 涂鸦控件的回调
     */
    cn.hzw.graffiti.v selectionListener;
    /**
     * Receives every pen point that PenPointReceiver parses while pen input is enabled.
     */
    private com.smart.pen.core.a.a_2.d penPointHandler = new PenChangeListener(this);


    /**
     * Distance between the first two pointers, so the event must carry at least two; pointers at
     * (0,0) and (3,4) give 5.
     */
    float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    float scrollX, scrollY, moveX, moveY, zoomX, lastX, lastY;


    /**
     * Dropping the host listener keeps onButtonPressed from calling a host that is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * Unregisters from the bus, mirroring onCreate, and recycles the loaded image to release its
     * pixels.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusHolder.getBusInstance().unregister(this);
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
            System.gc();
        }

    }

    /**
     * The upload listener is made once and reused. With no graffiti view yet, a centered toast
     * asks the user to retry later; otherwise the view is saved.
     */
    @Subscribe
    public void whenSubmit(FlagBean bean) {
        if (uploadListener == null) {
            uploadListener = new FileUploadListener(this);
        }

        if (graffitiView == null) {
            DialogUtils.showToastAtCenter(getActivity(), "正在加载数据请稍后再试");
        } else {
            graffitiView.save();
        }
    }

    /**
     * Every resumed page registers its own receiver, so the visibility check lets only the page
     * the user sees act on a broadcast.
     */
    private class PenPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 只有当前界面处于活动状态时才应该响应事件

            if (getUserVisibleHint() && intent.getAction().equals("com.smart.pen.core.services.Send_Point")) {
                // 收到的点事件先看看收到的广播里面有没有
                String penPointData = intent.getStringExtra("pen_point");
                // A non-empty pen_point extra means a pen point; any other broadcast of this
                // action is read for media type and media action extras.
                if (penPointData != null && !penPointData.isEmpty()) {// 说明收到了点数据
                    // 如果智能笔接收是开着的
                    if (penEnabled) {
                        // The raw string is wrapped in a point object and passed to
                        // penPointHandler.
                        com.smart.pen.core.b.d _pencoord = new com.smart.pen.core.b.d(penPointData);
                        // 交给笔事件处理器去分发
                        penPointHandler.change(_pencoord);
                    }
                } else {//收到了其他事件

                    //如果是media事件
                    String mediaDialogType = intent.getStringExtra("MEDIA_TYPE");
                    String mediaDialogAction = intent.getStringExtra("MEDIA_ACTION");
                    if (!StringUtils.isEmpty(mediaDialogType)) {

                        switch (mediaDialogType) {
                            // Both none types return to hand drawing with media type 0; only
                            // MEDIA_TYPE_IS_NONE also calls removeUpOneNoteIc.
                            case "MEDIA_TYPE_IS_NONE":
                                penEnabled = true;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.HAND);
                                    handMode = true;
                                    graffitiView.setMediaType(0);
                                    graffitiView.removeUpOneNoteIc();
                                    graffitiView.setChangePosition(false);
                                }
                                break;
                            case "MEDIA_TYPE_SCREEN_NONE":
                                penEnabled = true;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.HAND);
                                    handMode = true;
                                    graffitiView.setMediaType(0);
                                    graffitiView.setChangePosition(false);
                                }
                                break;
                            // Video and voice modes stop pen input, switch to the text pen with
                            // the matching media type and hide the question image.
                            case "MEDIA_TYPE_IS_VIDEO":
                                penEnabled = false;

                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.TEXT);
                                    graffitiView.setMediaType(GraffitiView.a);
                                }

                                if (questionImage != null) {

                                    questionImage.setVisibility(View.GONE);
                                }
                                break;
                            case "MEDIA_TYPE_IS_VOICE":
                                penEnabled = false;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.TEXT);
                                    graffitiView.setMediaType(GraffitiView.b);
                                }
                                if (questionImage != null) {
                                    questionImage.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }

                    }

                    // The action is applied after the type, so an intent carrying both ends with
                    // the action's pen state; MEDIA_TYPE_IS_NONE with MEDIA_ACTION_START leaves
                    // penEnabled false.
                    if (!StringUtils.isEmpty(mediaDialogAction)) {
                        switch (mediaDialogAction) {
                            case "MEDIA_ACTION_START":
                                penEnabled = false;
                                break;
                            case "MEDIA_ACTION_END":
                                penEnabled = true;
                                // Only penEnabled changes when there is no graffiti view.
                                if (graffitiView == null) {
                                    break;
                                }
                                graffitiView.setFinish(true);
                                handMode = true;
                                graffitiView.setMediaType(0);
                                graffitiView.setChangePosition(false);

                                graffitiView.setPen(GraffitiView.Pen.HAND);
                                // The path and URL extras, with null turned into empty strings, go
                                // to the last item in the text stack; an empty stack gets nothing.
                                if(graffitiView.getmTextStack().size()>0){
                                    graffitiView.getmTextStack().get(graffitiView.getmTextStack().size()-1).setMediaPaht(StringUtils.nullStrToEmpty(intent.getStringExtra("MEDIA_PATH")));
                                    graffitiView.getmTextStack().get(graffitiView.getmTextStack().size()-1).setMediaURL(StringUtils.nullStrToEmpty(intent.getStringExtra("MEDIA_URL")));
                                }

                                break;
                            default:
                                break;
                        }

                    }


                }
            }


        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be HomeworkCorrectingActivity; any other activity throws
        // ClassCastException here.
        viewPager = ((HomeworkCorrectingActivity) activity).viewPager;
    }

    /**
     * Acts only in media type 0 with no dialog open. The first text item containing the point,
     * after toX, toY and the current rotation, becomes selected, and its getXy result goes to the
     * view's e and f. A hit posts DeleteConfirmTask to run after LONG_PRESS_DELAY and sets
     * longPressed; a miss does nothing.
     */
    final void handleLongPress(float x, float y, float upX, float upY) {
        //如果摁到了文字,开始长摁计时功能
        if (!dialogShowing && graffitiView.getMediaType() == 0) {
            boolean pressedText = false;
            for (cn.hzw.graffiti.y textItem : graffitiView.getmTextStack()) {
                if (textItem.isInIt(graffitiView.getRotateDegree(), graffitiView.toX(x), graffitiView.toY(y))) {
                    graffitiView.setmSelectedText(textItem);
                    float xy[] = textItem.getXy(graffitiView.getRotateDegree());
                    graffitiView.e = xy[0];
                    graffitiView.f = xy[1];
                    pressedText = true;
                    break;
                }
            }
            if (pressedText) {
                deleteTask = new DeleteConfirmTask();
                handler.postDelayed(deleteTask, LONG_PRESS_DELAY);//启动删除文字对话框
                longPressed = true;
            }
        }
        return;

    }

    /**
     * Runs after the long-press delay and shows a delete confirmation unless the finger moved more
     * than 100 px on either axis; down (200,300) and up (260,420) give tranY 120, so no dialog
     * appears. The fragment field gives listeners built with this task access to the page.
     */
    class DeleteConfirmTask implements Runnable {
        final ViewPagerItemFragment fragment = ViewPagerItemFragment.this;

        private DeleteConfirmTask() {
        }

        @Override
        public void run() {

            float tranX = Math.abs(downX - upX);
            float tranY = Math.abs(downY - upY);
            Log.d("移动", "tranX" + tranX + ",tranY" + tranY);
            if (tranX > 100 || tranY > 100) {
                return;
            }
            // Set before showing, so handleLongPress and handleTouch back off for the whole time
            // the dialog is up.
            dialogShowing = true;
            new AlertDialog.Builder(getContext())
                    .setMessage("确定删除吗?")
                    .setPositiveButton("确定", new DeleteTextConfirmListener(this))
                    .setNegativeButton("取消", new DialogCancelListener(this))
                    .show().setOnDismissListener(new DialogDismissListener(this));
        }


    }

    /**
     * In media type 0 a tap only selects: the first text item under the point becomes selected,
     * its getXy result goes to e and f, the selection listener hears true and the view redraws. A
     * miss changes nothing.
     */
    final void handleTouch(float x, float y) {
        if (graffitiView.getMediaType() == 0) {
            if (dialogShowing) {
                return;
            }
            //查看有没有针对已经存在文字的的点击
            boolean newTextToCreate = true;
            for (cn.hzw.graffiti.y t : graffitiView.getmTextStack()) {
                //如果命中文字，记录文字所在中心点
                if (t.isInIt(graffitiView.getRotateDegree(), graffitiView.toX(x), graffitiView.toY(y))) {
                    graffitiView.setmSelectedText(t);
                    float xy[] = t.getXy(graffitiView.getRotateDegree());
                    graffitiView.e = xy[0];
                    graffitiView.f = xy[1];
                    selectionListener.onSelectedText(true);
                    newTextToCreate = false;
                    break;
                }
            }
            if (!newTextToCreate) {
                graffitiView.invalidate();
            }
            return;
        }
        // In media modes a tap counts only within 40 px of the down point, since 1600 is 40
        // squared: down (100,100) and tap (130,120) give 900 + 400 = 1300 and are accepted, while
        // (150,100) gives 2500 and is ignored.
        if (Math.pow(x - downX, 2) + Math.pow(y - downY, 2) > 1600) {
            return;
        }
        boolean newTextToCreate = true;
        for (cn.hzw.graffiti.y t : graffitiView.getmTextStack()) {
            if (t.isInIt(graffitiView.getRotateDegree(), graffitiView.toX(x), graffitiView.toY(y))) {
                float xy[] = t.getXy(graffitiView.getRotateDegree());
                graffitiView.e = xy[0];
                graffitiView.f = xy[1];
                newTextToCreate = false;
                break;
            }
        }
        // A tap on empty paper first clears any selection and tells the listener false; only a
        // later such tap, with nothing selected, creates a new text item at that point.
        if (newTextToCreate) {
            if (graffitiView.getmSelectedText() != null) {
                graffitiView.setmSelectedText(null);
                selectionListener.onSelectedText(false);

            } else {
                graffitiView.createText(null, graffitiView.toX(x), graffitiView.toY(y));
            }

        }
        graffitiView.invalidate();

    }



  ///打开媒体文件

    final void playMedia() {
        // Needs a selected text item. Media type 1 opens VideoPlayActivity with the path in the
        // audioFilePath extra, type 2 plays the path through AudioPlayer with completion and stop
        // listeners, and any other type does nothing.
        switch (graffitiView.getmSelectedText().getMediaType()) {
            case 1:
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("audioFilePath", graffitiView.getmSelectedText().getMediaPaht());
                getActivity().startActivity(intent);
                break;
            case 2:
                AudioPlayer.getInstance();
                AudioPlayer.startPlay2(graffitiView.getmSelectedText().getMediaPaht(), new MediaCompletionListener(this), new FragmentStopListener(this));
                break;
        }
    }

    /**
     * Fits an image onto a white page whose height-to-width ratio is a4Ratio and records the page
     * size, offsets and scale in fields. Images with a ratio between 1.23 and 1.53 come back as
     * they are. A second call, or a call once the graffiti view exists with no text items, also
     * returns the input unchanged.
     */
    final Bitmap padBitmap(Bitmap sourceBitmap) {

        if ((graffitiView != null && graffitiView.getmTextStack().size() == 0) || bitmapResized) {
            return sourceBitmap;
        }
        bitmapResized =true ;
        Bitmap drawBitmap = sourceBitmap;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        bitmapWidth = sourceBitmap.getWidth();
        bitmapHeight = sourceBitmap.getHeight();
        aspectRatio = bitmapHeight / (double) bitmapWidth;

        outputWidth = bitmapWidth;
        outputHeight = bitmapHeight;

        if (aspectRatio > 1.23 && aspectRatio < 1.53) {

        } else {
            // A tall image keeps its height and gets a wider page; a wide image keeps its width
            // and gets a taller page, so 1000 x 1000 becomes a 1000 x 1414 page.
            if (aspectRatio > 1.52) {
                outputWidth = (int) ((bitmapHeight) / (a4Ratio));//等比
            }
            if (aspectRatio < 1.24) {
                outputHeight = (int) ((bitmapWidth) * (a4Ratio));//等比
            }
            int range = outputWidth * outputHeight;
            // 2073600 is 1080 x 1920; a larger page is capped to a width of 1080 or a height of
            // 1920, keeping the A4 ratio.
            if (range > 2073600) {
                if (outputWidth > 1080) {
                    outputWidth = 1080;
                    outputHeight = (int) (1080 * a4Ratio);
                }
                if (outputHeight > 1920) {
                    outputHeight = 1920;
                    outputWidth = (int) (1920 / a4Ratio);
                }
            }
            offsetX = outputWidth - bitmapWidth;
            offsetY = outputHeight - bitmapHeight;
            //默认居中放置图片
            if (offsetX >= 0 && offsetY >= 0) {
                // An image that fits is drawn at half the spare width and height, so 1000 x 1000
                // on a 1000 x 1414 page lands at (0, 207).
                drawBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(drawBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(sourceBitmap, offsetX / 2, offsetY / 2, null);
            } else {//原图宽高有一个大于预期
                // An image larger than the page shrinks by the smaller ratio: 2000 x 1000 gets a
                // 1080 x 1527 page and scale 0.54, and is drawn at 1080 x 540 into (0, 493, 1080,
                // 1033).
                float xr = (float) outputWidth / bitmapWidth;
                float yr = (float) outputHeight / bitmapHeight;
                if (xr < yr) {
                    scale = xr;
                } else {
                    scale = yr;
                }
                int newX = (int) ((float) bitmapWidth * scale);
                int newY = (int) ((float) bitmapHeight * scale);
                offsetX = outputWidth - newX;
                offsetY = outputHeight - newY;
                srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dstRect = new Rect(offsetX / 2, offsetY / 2, newX + offsetX / 2, newY + offsetY / 2);
                try {
                    drawBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e) {
                    drawBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
                }
                Canvas canvas = new Canvas(drawBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(sourceBitmap, srcRect, dstRect, null);
            }
        }
        return drawBitmap;
    }


    /**
     * Paints a 20-pixel white stroke around the canvas clip bounds directly on the given bitmap,
     * which must be mutable, and returns that same bitmap.
     */
    private Bitmap drawBorder(Bitmap sourceBitmap) {
        Canvas canvas = new Canvas(sourceBitmap);
        Rect rect = canvas.getClipBounds();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);//设置画笔的宽度
        canvas.drawRect(rect, paint);
        return sourceBitmap;
    }

    /**
     * Host callback that onButtonPressed invokes with a URI.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }




}
