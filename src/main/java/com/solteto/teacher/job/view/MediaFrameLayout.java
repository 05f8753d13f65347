/*
 * An overlay that places numbered voice or video markers on a picture. While a media type is set,
 * a touch creates one MediaView at the touch point, later touches move it, and each placement
 * posts the view on the event bus. setIsFinish then fills in the file path, icon and click
 * handlers and clears the type, so the next touch starts a new marker; deleteCurrentView drops the
 * marker being placed instead. mediaViews keeps markers in creation order, with each view's number
 * equal to its index.
 */
package com.solteto.teacher.job.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.solteto.teacher.job.view.MediaView.MediaAction;
import com.solteto.teacher.job.view.MediaView.MediaType;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaFrameLayout extends FrameLayout {
	Context context;
	List<MediaView> mediaViews;
	/**
	 * True from the creation of a marker until it is finished or deleted; while it is true,
	 * touches move currentView instead of creating another.
	 */
	private boolean viewAdded;
	private MediaType mediaType = MediaType.NONE;
	private MediaView currentView;
	/**
	 * When picWidth is zero, marker positions are taken relative to this layout's own size.
	 */
	private int picWidth;
	private int picHeight;
	private boolean finished;
	private String picId;
	public MediaFrameLayout(Context context) {
		super(context);
		this.context = context;
	}
	
	public MediaFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public MediaFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public List<MediaView> getMediaViewList() {
		return mediaViews;
	}

	public void setMediaViewList(List<MediaView> mediaViews) {
		this.mediaViews = mediaViews;
	}
	
	public int getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public int getpicHeight() {
		return picHeight;
	}

	public void setpicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public void setMediaType(MediaType mediaType) {
		this.mediaType = mediaType;
	}


	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public boolean isFinish() {
		return finished;
	}

	/**
	 * Only a true finish completes currentView: it gets its final icon, path, URL, click handler
	 * and long-click handler, and mediaType and viewAdded reset. With false, only route and the
	 * flag change.
	 */
	public void setIsFinish(boolean finish,String filePath,String fileURL,Activity activity) {
		this.finished = finish;
		if (currentView!=null) {
			currentView.route = finish;
			if (finish) {
				if (currentView.getMediaType() == MediaType.VIDEO_VIEW) {
					currentView.getImageView().setImageResource(R.drawable.ic_video);
					currentView.getTextView().setVisibility(VISIBLE);
				}else{
					currentView.getImageView().setImageResource(R.drawable.voice_homework);
					currentView.getTextView().setVisibility(VISIBLE);
				}
				currentView.setMediaPaht(filePath);
				currentView.setMediaURL(fileURL);
				currentView.setOnClickListener(new MediaClickListener(this,activity,filePath));
	            currentView.setOnLongClickListener(new MediaLongClickListener(this));
		        mediaType = MediaType.NONE;
				viewAdded = false;
				LogUtils.e("dev", "添加一个view"+mediaViews.toString());
			}
			currentView.invalidate();
		}
	}
	
	/**
	 * Removes the newest marker, which is the one being placed while viewAdded is true, and leaves
	 * placement mode; with a null or empty list it only resets the mode.
	 */
	public void deleteCurrentView(){
		if (mediaViews!=null&&!mediaViews.isEmpty()) {
			removeView(mediaViews.get(mediaViews.size()-1));
			mediaViews.remove(mediaViews.size()-1);
		}
		mediaType = MediaType.NONE;
		viewAdded = false;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mediaViews==null) {
			mediaViews = new ArrayList<>(5);
		}
		// With no media type the layout does not consume the touch.
		if (mediaType == MediaType.NONE) { //当有媒体类型存在时，不可使用画笔
			finished = false;
			return false;
		}
		boolean toReturn = false;
        switch(event.getAction()) {    	
        case MotionEvent.ACTION_DOWN:
			FrameLayout.LayoutParams layoutParams = null;
			if(DateUtils.getScreenWidth(context) <= 720){
				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}else{
				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}
	        // The left and top margins put the marker's corner at the touch point; a touch at
	        // (120, 80) places it 120 px from the left and 80 px from the top.
	        layoutParams.setMargins((int)event.getX(), (int)event.getY(), 5, 5);
	        switch (mediaType) {
			case VOICE_VIEW:
				if (!viewAdded) {
					// The new number is the list size before adding, which keeps number equal to
					// index.
					currentView = new MediaView(context,mediaViews.size(),MediaType.VOICE_VIEW);
					currentView.setPicId(picId);
					currentView.getImageView().setImageResource(R.drawable.ic_voice);
					viewAdded = true;
					addView(currentView, layoutParams);	
					mediaViews.add(currentView);
				}
				break;
			case VIDEO_VIEW:
				if (!viewAdded) {
					currentView = new MediaView(context,mediaViews.size(),MediaType.VIDEO_VIEW);
					currentView.setPicId(picId);
					currentView.getImageView().setImageResource(R.drawable.ic_video);
					viewAdded = true;
					addView(currentView, layoutParams);
					mediaViews.add(currentView);
				}
				break;
			default:
				break;
			}
	        // picX and picY are fractions: with picWidth 600, a touch at x 300 gives picX 0.5.
	        if (picWidth == 0) {
	        	currentView.setPicX(event.getX()/getWidth());
		        currentView.setPicY(event.getY()/getHeight());
		        LogUtils.e("dev", "取屏幕宽高:"+this.getWidth()+"_"+this.getHeight());
			}else{
				currentView.setPicX(event.getX()/picWidth);
		        currentView.setPicY(event.getY()/picHeight);
		        LogUtils.e("dev", "取画布宽高:"+picWidth+"_"+picHeight);
			}
	        // The view moves by being removed and re-added with the new margins, which assumes
	        // currentView is the last list entry. This step also runs right after creation.
	        if (viewAdded) {
				removeView(currentView);
				mediaViews.remove(mediaViews.size()-1);
				addView(currentView, layoutParams);
				mediaViews.add(currentView);
			}
	        currentView.setAction(MediaAction.CHANGE_RECORD_BTN);
	        BusHolder.getBusInstance().post(currentView);
	                	
        // ACTION_DOWN falls through here, so every action when a type is set also goes to
        // super.onTouchEvent, and its result is returned.
        default:
        	toReturn = super.onTouchEvent(event);		
        }
        return toReturn;
	}
}
