/*
 * Shows one question image in a correction pager, lets the teacher annotate it, and gathers media
 * and pen input for it. The image loads asynchronously into a GraffitiView, and saved media
 * annotations from the source entity are placed over it. Taps and long presses select, add or
 * delete annotations, and selected items play their audio or video. Between onResume and onPause,
 * a broadcast receiver feeds pen points and media-recording state into the same view. The shared
 * graffitiView exists only after loadMediaItems runs, so enableTouch, handleTap, startLongPress,
 * fitToCanvas and playSelectedMedia all depend on the image having loaded first.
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
import com.solteto.teacher.job.activity.UpdateCorrectActivity;
import com.solteto.teacher.job.activity.VideoPlayActivity;
import com.solteto.teacher.job.bean.FlagBean;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.job.view.PenView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smart.pen.core.services.PenService;
import com.smart.pen.core.symbol.SceneType;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.utils.Log;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link UpdateCorrectFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class UpdateCorrectFragment extends Fragment {
    /**
     * Time in milliseconds a press must rest on an annotation before the delete confirmation
     * appears.
     */
    private static final int LONG_PRESS_DELAY = 1500;
	/**
	 * Bundle keys that newInstance writes and onCreate reads back, holding the image URL, the
	 * extra text and the serialized source entity.
	 */
	private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String TAG = "ViewPagerItemFragment";
    /**
     * Filled from arguments in onCreate; when it is empty, onViewCreated skips the image load and
     * no GraffitiView is ever created.
     */
    private String imageUrl;
    String extraText;
    /**
     * Holds the image resources that loadMediaItems turns into positioned annotations; it must be
     * non-null by the time the image finishes loading.
     */
    private JobDetailsJson.ResultsEntity.SourceEntity source;
    private FrameLayout graffitiContainer;
    /**
     * Created in loadMediaItems and null before then, which is why the receiver and whenSubmit
     * null-check it.
     */
    public GraffitiView graffitiView;
    private ImageView questionPic;
    private PenService penService;
    private FrameLayout lineWindow;
    private PenReceiver penReceiver;
    private int state;
    Bitmap bitmap;
    PenView penView;
    HackyViewPager viewPager;
    int screenWidth;
    int screenHeight;
    private OnFragmentActionListener listener;
    /**
     * Shared between the GraffitiView constructor and handleTap, which reports selection changes
     * through onSelectedText.
     */
    cn.hzw.graffiti.v selectionListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ViewPagerItemFragment.
     */
    public static UpdateCorrectFragment newInstance(String param1, String param2, JobDetailsJson.ResultsEntity.SourceEntity  source) {
        // Values travel in the argument bundle rather than constructor parameters, so they survive
        // the framework recreating the fragment through the empty constructor.
        UpdateCorrectFragment fragment = new UpdateCorrectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, source);
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateCorrectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null, and loadMediaItems would then fail on the
        // null source.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
            source = (JobDetailsJson.ResultsEntity.SourceEntity) getArguments().getSerializable(ARG_PARAM3);

        }
        // Registers with the event bus so whenSubmit receives FlagBean events; onDestroy
        // unregisters, keeping the pair balanced across the fragment's life.
        BusHolder.getBusInstance().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Computed before inflation from the application context and stored in touchSlop for the
		// touch handling to use.
		touchSlop= ViewConfiguration.get(getActivity()
				.getApplicationContext()).getScaledTouchSlop();
        return inflater.inflate(R.layout.fragment_view_pager_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container gets the GraffitiView later, after the image loads, while lineWindow
        // immediately receives a PenView for pen strokes.
        graffitiContainer = (FrameLayout) view.findViewById(R.id.graffiti_container);
        lineWindow= (FrameLayout) view.findViewById(R.id.lineWindow);
        questionPic = (ImageView) view.findViewById(R.id.img_scroll_question_pic);
        questionPic.setOnClickListener(new CorrectRotateClickListener(this));
        penView = new PenView(getActivity());
        lineWindow.addView(penView);
        // Loading is asynchronous; QuestionImageLoadListener receives the bitmap, and no
        // annotation work can happen until it does.
        if (!StringUtils.isEmpty(imageUrl)) {
            LogUtils.e("ykl", "添加图片" + imageUrl);
            ImageLoader.getInstance().loadImage(imageUrl, new QuestionImageLoadListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen size is re-read on every resume, so it reflects the current display before
        // resizeLineWindow uses it.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        penService = MyApplication.getInstance().getPenService();
        // Without a pen service, broadcast output and A4 scene setup are skipped and lineWindow
        // keeps its layout size, but the receiver is still registered.
        if(penService != null) {
            penService.setBroadcastEnabled(true);// 开启广播数据
            penService.setSceneType(SceneType.A4);// 设置页面大小为A4
            resizeLineWindow();
        }
        // A new receiver is created and registered on each resume and unregistered in onPause, so
        // each resume/pause cycle holds exactly one registration.
        penReceiver = new PenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.smart.pen.core.services.Send_Point");
        getActivity().registerReceiver(penReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        // Guards against a detached fragment; penReceiver is non-null after any onResume, so this
        // undoes that resume's registration.
        if (penReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(penReceiver);
        }
        super.onPause();
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    private void resizeLineWindow() {
        // Returns early when detached because dip2px needs a Context; callers must also ensure
        // penService is non-null.
        if (getActivity() == null) {
            return;
        }
        // 100dp is converted to pixels and subtracted from the screen height, so the size
        // calculation works with the screen minus that band.
        int dy = com.smart.pen.core.utils.f.dip2px(getActivity(), 100.0F);
        com.smart.pen.core.b.c windowSize = new com.smart.pen.core.b.c();
        windowSize.a = screenWidth;
        windowSize.b = screenHeight - dy;
        windowSize.c = penService.getSceneWidth();
        windowSize.d = penService.getSceneHeight();
        windowSize.initWindowSize();
        // The layout parameters take windowSize.e and windowSize.f as pixels, and requestLayout
        // applies them on the next pass.
        ViewGroup.LayoutParams p = lineWindow.getLayoutParams();
        p.width = windowSize.e;
        p.height = windowSize.f;
        lineWindow.requestLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Balances the bus registration from onCreate and releases the bitmap field if one was
        // stored.
        super.onDestroy();
        BusHolder.getBusInstance().unregister(this);
        // recycle
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }

    }



    /**
     * 提交时保存笔记。
     */
    @Subscribe
    public void whenSubmit(FlagBean submit) {
        // The upload handler is created lazily, only on the first event, and reused afterwards;
        // the FlagBean's content is not inspected.
        if (submitAction == null)
            submitAction = new UploadCompleteHandler(this);

        // Before the image has loaded there is no view, so a submit event then only creates the
        // handler and saves nothing.
        if (graffitiView != null)
            graffitiView.save();

    }

    /**
     * 图片文本的初次载入
     */
    void loadMediaItems(Bitmap bb) {
        // Receives the loaded question bitmap, wraps it in a GraffitiView filling the container,
        // then rebuilds each stored media annotation on top of it.
        selectionListener=new CorrectGraffitiListener(this);
        graffitiView = new GraffitiView(getActivity(), bb,  null, false, selectionListener);

        graffitiContainer.addView(graffitiView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Items of type "1" are skipped; every other item becomes one text entry appended to the
        // view's text stack.
        for (int i = 0; i < source.getImgResource().size(); i++) {
            if (!source.getImgResource().get(i).getType().equals("1")) {

                // location_info must hold at least two underscore-separated numbers, read as
                // fractions of the bitmap size; for example, "0.25_0.5" on an 800×600 bitmap gives
                // the point (200, 300).
                String[] sss = source.getImgResource().get(i).getLocation_info()
                        .split("_");
                // Type "2" selects GraffitiView.b, the same constant the voice broadcast uses,
                // while "3" and "4" select GraffitiView.a, as the video broadcast does; any other
                // type leaves the previous media type in place.
                switch (source.getImgResource().get(i).getType()) {
                    case "2":
                        graffitiView.setMediaType(GraffitiView.b);
                        break;
                    case "3":
                    case "4":
                        graffitiView.setMediaType(GraffitiView.a);
                        break;
                    default:
                        break;
                }
                graffitiView.createText(null,
                        bb.getWidth()
                                * Float.parseFloat(sss[0]),
                        bb.getHeight()
                                * Float.parseFloat(sss[1]));
                // createText appended the new entry, so the last element of getmTextStack is the
                // one receiving this resource's data in the three calls below.
                graffitiView.setFinish(true);
                // Both the media URL and the media path are set to the original URL, so
                // playSelectedMedia later plays the remote address.
                graffitiView
                        .getmTextStack()
                        .get(graffitiView.getmTextStack()
                                .size() - 1)
                        .setMediaURL(
                                source.getImgResource()
                                        .get(i)
                                        .getOriginal_url());
                graffitiView
                        .getmTextStack()
                        .get(graffitiView.getmTextStack()
                                .size() - 1)
                        .setMediaPaht(
                                source.getImgResource()
                                        .get(i)
                                        .getOriginal_url());
                graffitiView
                        .getmTextStack()
                        .get(graffitiView.getmTextStack()
                                .size() - 1)
                        .setPicId(
                                source.getImgResource()
                                        .get(i)
                                        .getHomework_img_id());
                graffitiView.invalidate();
            }
        }


    }
    final void enableTouch() {
        // Must run after loadMediaItems, since it attaches the touch listener to graffitiView and
        // would fail while that view is null.
        needsRedraw=true;
        graffitiView.setOnTouchListener( new CorrectTouchListener(this));
    }
    public interface OnFragmentActionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * 获取两手指间距离
     * @param event
     * @return
     */
    float pointerDistance(MotionEvent event) {
        // Needs an event with at least two pointers; for pointers at (0,0) and (30,40), dx = -30
        // and dy = -40, giving a distance of 50.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    private final int minTextSize = 40;
    float upX;
    float upY;
    long downTime;
    float downX,downY;
    float scrollX;
    float scrollY;
    int pointerCount;
    float pinchScale;
    float scale = 1;
    float pinchStartDistance;
    float pinchEndDistance;
    float touchOffsetX,touchOffsetY;
    private final float maxScale = 3.5f;
    private final float minScale = 0.25f;
    int touchSlop;
    Handler handler = new Handler();
    /**
     * Set when the delete dialog opens; while it is true, neither startLongPress nor handleTap's
     * media-type-0 branch changes the selection.
     */
    boolean dialogShowing = false;

    /**
     * 按下时若落在标注上，开始长按删除计时
     */
    final void startLongPress(float touchX, float touchY, float rawX, float rawY) {
        // Works only in media type 0 while no dialog is open. The first annotation whose area
        // contains the touch becomes selected, and its anchor coordinates are copied into the
        // view's e and f fields.
        if (!dialogShowing
                && graffitiView.getMediaType() == 0) {
            boolean inText = false;
            for (cn.hzw.graffiti.y text : graffitiView.getmTextStack()) {
                if (text.isInIt(graffitiView.getRotateDegree(),
                        graffitiView.toX(touchX),
                        graffitiView.toY(touchY))) {
                    graffitiView.setmSelectedText(text);
                    float[] temp = text.getXy(graffitiView
                            .getRotateDegree());
                    graffitiView.e = temp[0];
                    graffitiView.f = temp[1];
                    inText = true;
                    break;
                }
            }

            // The delete task is only scheduled when the press landed on an annotation; the task
            // itself decides later whether the finger stayed close enough.
            if (inText) {
                longPressTask = new LongPressDeleteTask();
                handler.postDelayed(longPressTask, LONG_PRESS_DELAY);
                longPressTriggered = true;
            }
        }
    }

    boolean longPressTriggered = false;
    LongPressDeleteTask longPressTask;

    /**
     * Runs on the main thread through the fragment's handler, LONG_PRESS_DELAY after a press on an
     * annotation.
     */
    class LongPressDeleteTask implements Runnable {
        final UpdateCorrectFragment fragment = UpdateCorrectFragment.this;

        private LongPressDeleteTask() {
        }

        @Override
        public void run() {

            // If the stored down and up positions differ by more than 100 pixels on either axis,
            // the press is treated as movement and no dialog appears; for example, down (50,50)
            // and up (120,170) gives tranY = 120, which aborts it.
            float tranX = Math.abs(downX - upX);
            float tranY = Math.abs(downY - upY);
            Log.d("移动", "tranX" + tranX + ",tranY" + tranY);
            if (tranX > 100 || tranY > 100) {
                return;
            }
            // The flag is raised before the dialog shows, so taps during the dialog are ignored;
            // RemoveTextClickListener handles confirmation and ResetDismissListener handles
            // dismissal.
            dialogShowing = true;
            new AlertDialog.Builder(getContext())
                    .setMessage("确定删除吗?")
                    .setPositiveButton("确定",
                            new RemoveTextClickListener(this))
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .show().setOnDismissListener(new ResetDismissListener(this));

        }
    }


	final void handleTap(float upX, float upY) {
		// In media type 0, a tap only selects an annotation and notifies the selection listener; a
		// tap on empty space there does nothing.
		if (graffitiView.getMediaType() == 0) {
			if (dialogShowing) {
				return;
			}
			boolean inText = false;
			for (cn.hzw.graffiti.y text : graffitiView.getmTextStack()) {
				if (text.isInIt(graffitiView.getRotateDegree(),graffitiView.toX(upX), graffitiView.toY(upY))) {
					graffitiView.setmSelectedText(text);
					float[] temp = text.getXy(graffitiView.getRotateDegree());
					graffitiView.e = temp[0];
					graffitiView.f = temp[1];
					inText = true;
					selectionListener.onSelectedText(true);
					break;
				}
			}
			if (inText) {
				graffitiView.invalidate();
			}
			return;
		}
		// 移动距离过大则不算点击
		if (Math.pow(upX - downX, 2) + Math.pow(upY - downY, 2) > 40 * 40) {
			// A tap must stay within 40 pixels of the press, compared as squared distances against
			// 1600; for example, down (100,100) and up (130,120) gives 900 + 400 = 1300, which
			// still counts as a tap.
			return;
		}
		// In other media types a hit only records the annotation's anchor coordinates and does not
		// change the selection.
		boolean inText = false;
		for (cn.hzw.graffiti.y text : graffitiView.getmTextStack()) {
			if (text.isInIt(graffitiView.getRotateDegree(),graffitiView.toX(upX), graffitiView.toY(upY))) {
				float[] temp = text.getXy(graffitiView.getRotateDegree());
				graffitiView.e = temp[0];
				graffitiView.f = temp[1];
				inText = true;
				break;
			}
		}
		// A miss first clears an existing selection; only when nothing was selected does it create
		// a new text at the tap point, mapped through toX and toY into image coordinates.
		if (!inText) {
			if (graffitiView.getmSelectedText() != null) {
				graffitiView.setmSelectedText(null);
				selectionListener.onSelectedText(false);
			} else {
				graffitiView.createText(null, graffitiView.toX(upX),
						graffitiView.toY(upY));
			}
		}

		graffitiView.invalidate();
	}

	  final void playSelectedMedia() {
	        // A text must be selected before calling. Its media type 1 opens the video screen and
	        // 2 plays audio; other values do nothing.
	        switch (graffitiView.getmSelectedText().getMediaType()) {
	            case 1:
	                // The media path travels under the key "audioFilePath" even for video, so the
	                // receiving activity must read that key.
	                Intent intent = new Intent(getActivity(),
	                        VideoPlayActivity.class);
	                intent.putExtra("audioFilePath", graffitiView
	                        .getmSelectedText().getMediaPaht());
	                getActivity().startActivity(intent);
	                break;
	            case 2:
	                // Playback goes through the static startPlay2 with completion and stop
	                // listeners that belong to this fragment.
	                AudioPlayer.getInstance();
	                AudioPlayer.startPlay2(graffitiView
	                        .getmSelectedText().getMediaPaht(), new PlaybackCompletionListener(this), new CorrectAudioStopListener(this));
	                break;
	            default:
	                break;
	        }

	    }
	 @Override
	    public void onAttach(Activity activity) {
	        super.onAttach(activity);
	        // The hosting activity must be an UpdateCorrectActivity; with any other host, this
	        // cast throws a ClassCastException.
	        viewPager=((UpdateCorrectActivity)activity).viewPager;
	    }

    boolean needsRedraw = false;
    cn.hzw.graffiti.y pendingText;
    UploadListener submitAction;
    private int origWidth;
    private int origHeight;
    int padX;
    int padY;
    private Rect srcRect, dstRect;
    private double aspectRatio;
    int targetWidth = 1080;
    int targetHeight = 1517;
    private float maxRatio = 1.4143f;
    private boolean sizeAdjusted = false;
    private boolean pressed = false;
    /**
     * 将图片裁切至符合宽高比例
     */
    final Bitmap fitToCanvas(Bitmap bb) {
        // Adjusts the bitmap at most once, guarded by sizeAdjusted, and only after at least one
        // annotation exists; otherwise it returns the input unchanged. Instead of cropping, it
        // pads the image onto a white canvas, scaling it down first when the target is smaller
        // than the source.
        if (graffitiView.getmTextStack().size() != 0) {

            if (sizeAdjusted) {
                // 图片大小调整完毕
            } else {
                sizeAdjusted = true;
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);

                origWidth = bb.getWidth();
                origHeight = bb.getHeight();
                // The aspect ratio is height divided by width; ratios strictly between 1.23 and
                // 1.53 leave targetWidth and targetHeight equal to the original size, so the
                // bitmap is returned as is.
                aspectRatio = (double) origHeight / (double) origWidth;
                targetWidth = origWidth;
                targetHeight = origHeight;
                // A taller image narrows the target width to height / maxRatio, and a wider image
                // grows the target height to width × maxRatio; for example, a 1000×1000 image
                // gives a target of 1000×1414.
                if (!(aspectRatio > 1.23 && aspectRatio < 1.53)) {
                    if (aspectRatio > 1.52)
                        targetWidth = (int) (origHeight / maxRatio);
                    if (aspectRatio < 1.24)
                        targetHeight = (int) (origWidth * maxRatio);
                    // The 2073600 limit equals 1080 × 1920. For example, a 2000×1000 image first
                    // targets 2000×2828, and since that is over the limit it becomes 1080×1527.
                    if (targetWidth * targetHeight > 2073600) {
                        if (targetWidth > 1080) {
                            targetWidth = 1080;
                            targetHeight = (int) (1080 * maxRatio);
                        }
                        if (targetHeight > 1920) {
                            targetHeight = 1920;
                            targetWidth = (int) (1920 / maxRatio);
                        }
                    }

                    // Non-negative padding means the original fits inside the target, so it is
                    // drawn unscaled and centered; a 1000×1000 image in 1000×1414 is drawn at (0,
                    // 207).
                    padX = targetWidth - origWidth;
                    padY = targetHeight - origHeight;
                    if (padX >= 0 && padY >= 0) {
                        Bitmap
                                bitmap = Bitmap.createBitmap(targetWidth,
                                targetHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bb, padX / 2, padY / 2, null);
                        bb = bitmap;
                    } else {
                        // Scaling uses the smaller of the two ratios so the whole image fits. In
                        // the 2000×1000 example, sx is 0.54 and sy is 1.527, giving a 1080×540
                        // image drawn at (0, 493) to (1080, 1033). The chosen ratio overwrites the
                        // shared scale field.
                        float sx = (float) targetWidth / origWidth;
                        float sy = (float) targetHeight / origHeight;
                        if (sx < sy)
                            scale = sx;
                        else
                            scale = sy;
                        int newWidth = (int) (origWidth * scale);
                        int newHeight = (int) (origHeight * scale);
                        padX = targetWidth - newWidth;
                        padY = targetHeight - newHeight;
                        srcRect = new Rect(0, 0, origWidth, origHeight);
                        dstRect = new Rect(padX / 2, padY / 2, newWidth + padX
                                / 2, newHeight + padY / 2);
                        Bitmap bitmap;
                        try {
                            bitmap = Bitmap.createBitmap(targetWidth,
                                    targetHeight, Bitmap.Config.RGB_565);
                        } catch (OutOfMemoryError out) {
                            bitmap = Bitmap.createBitmap(targetWidth,
                                    targetHeight, Bitmap.Config.RGB_565);
                        }
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bb, srcRect, dstRect, null);
                        bb = bitmap;

                    }
                }
            }
        }
        return bb;
    }
    /**
     * 画出移动边界
     */
    private   Bitmap drawBorder(Bitmap bb){
        // Draws in place on the given bitmap and returns that same object, so the bitmap must be
        // mutable. The 20-pixel stroke is centered on the clip edge, so about half of it falls
        // inside the image.
        Canvas canvas = new Canvas(bb);
        Rect rectangle = canvas.getClipBounds();
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint. Style. STROKE);
        p.setStrokeWidth(20);
        canvas.drawRect(rectangle, p);
        return bb;


    }

    float zoom = 1.0f;

    /**
     * Turned off while a voice or video recording is selected or in progress, so pen points are
     * dropped; it is turned back on when the media mode ends.
     */
    private boolean penPointEnabled = true;

    /**
     * Receives every parsed pen point from PenReceiver while penPointEnabled is true.
     */
    private com.smart.pen.core.a.a_2.d penPointHandler = new PenDataChangeListener(this);


    private class PenReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while this page is not marked visible to the user are ignored
            // entirely, including media state changes.
            if (!getUserVisibleHint()) {
                return;
            }
            String action = intent.getAction();
            if (action.equals("com.smart.pen.core.services.Send_Point")) {
                String penPointString = intent.getStringExtra("pen_point");
                // A non-empty pen_point extra is handled as a pen sample; only when it is absent
                // or empty are the media extras read.
                if (penPointString != null && !penPointString.isEmpty()) {
                    if (penPointEnabled) {
                        com.smart.pen.core.b.d point = new com.smart.pen.core.b.d(penPointString);
                        penPointHandler.change(point);
                    }
                } else {
                    // 媒体处理
                    String mediaTypeStr = intent.getStringExtra(
                            "MEDIA_TYPE");
                    String mediaActionStr = intent.getStringExtra(
                            "MEDIA_ACTION");
                    if (!StringUtils.isEmpty(mediaTypeStr)) {
                        switch (mediaTypeStr) {
                            // Returns to hand drawing in media type 0 and also calls
                            // removeUpOneNoteIc, which the SCREEN_NONE case below does not do.
                            case "MEDIA_TYPE_IS_NONE":
                                penPointEnabled = true;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.HAND);
                                    needsRedraw = true;
                                    graffitiView.setMediaType(0);
                                    graffitiView
                                            .removeUpOneNoteIc();
                                    graffitiView.setChangePosition(false);

                                }
                                break;
                            case "MEDIA_TYPE_SCREEN_NONE":
                                penPointEnabled = true;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.HAND);
                                    needsRedraw=true;
                                    graffitiView.setMediaType(0);
                                    graffitiView.setChangePosition(false);
                                }
                                break;
                            // Voice mode switches to the text pen with GraffitiView.b, the
                            // constant loadMediaItems uses for type "2", and hides the question
                            // picture.
                            case "MEDIA_TYPE_IS_VOICE":
                                penPointEnabled = false;

                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.TEXT);
                                    graffitiView
                                            .setMediaType(GraffitiView.b);
                                }
                                if (questionPic != null) {
                                    questionPic
                                            .setVisibility(View.GONE);
                                }
                                break;
                            // Video mode mirrors the voice case but uses GraffitiView.a, the
                            // constant matching resource types "3" and "4".
                            case "MEDIA_TYPE_IS_VIDEO":
                                penPointEnabled=false;
                                if (graffitiView != null) {
                                    graffitiView.setPen(GraffitiView.Pen.TEXT);
                                    graffitiView
                                            .setMediaType(GraffitiView.a);
                                }
                                if (questionPic != null) {
                                    questionPic
                                            .setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // The media action string is mapped to 0 for start and 1 for end, and any
                    // other value stays -1 and is ignored; both extras can be acted on within the
                    // same broadcast.
                    if (!StringUtils.isEmpty(mediaActionStr)) {
                        int action1 = -1;
                        switch (mediaActionStr) {
                            case "MEDIA_ACTION_START":
                                action1 = 0;
                                break;
                            case "MEDIA_ACTION_END":
                                action1 = 1;
                                break;
                        }
                        switch (action1) {
                            case 0:
                                penPointEnabled=false;

                                break;
                            case 1:
                                // Ending a recording re-enables pen points and restores hand
                                // drawing and media type 0. It then stores the broadcast's
                                // MEDIA_PATH and MEDIA_URL, with nulls turned into empty strings,
                                // on the most recently added annotation, and does this only if the
                                // stack is non-empty.
                                penPointEnabled = true;
                                if (graffitiView == null) {
                                    break;
                                }
                                graffitiView.setFinish(true);
                                needsRedraw=true;
                                graffitiView.setMediaType(0);
                                graffitiView.setChangePosition(false);
                                graffitiView.setPen(GraffitiView.Pen.HAND);
                                int mTextsize = graffitiView
                                        .getmTextStack().size();
                                if (mTextsize > 0) {
                                    graffitiView
                                            .getmTextStack()
                                            .get(mTextsize - 1)
                                            .setMediaPaht(
                                                    StringUtils.nullStrToEmpty(intent.getStringExtra("MEDIA_PATH")));
                                    graffitiView
                                            .getmTextStack()
                                            .get(mTextsize - 1)
                                            .setMediaURL(
                                                    StringUtils.nullStrToEmpty(intent.getStringExtra("MEDIA_URL")));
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
}
