/*
 * A horizontal marker widget: a small red badge showing number+1, followed by a 30 dp icon. It
 * carries the data of one voice or video item: its type, local path, remote URL and picture id. It
 * also holds its position picX/picY as fractions of the picture, and the last action it was posted
 * with on the event bus.
 */
package com.solteto.teacher.job.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;

/**
 * 视频/音频显示视图
 */
public class MediaView extends LinearLayout {
	/**
	 * Set by MediaFrameLayout.setIsFinish to the finish flag.
	 */
	public boolean route;
	private ImageView imageView;
	private TextView textView;
	/**
	 * Zero-based index in the layout's list; the badge shows it plus one, so number 0 displays
	 * "1".
	 */
	private int number = 0;
	private MediaType mediaType;
	private String mediaURL;
	private String picId;
	private String mediaPath;
	/**
	 * 媒体操作
	 */
	public static enum MediaAction{
		CHANGE_RECORD_BTN,MEDIA_VIEW_DELETED
	};
	/**
	 * 媒体类型
	 */
	public static enum MediaType{
		VIDEO_VIEW,VOICE_VIEW,NONE
	};
	
	private MediaAction action;
	private float picX;
	private float picY;
	private Bitmap samll;
    
    /**
     * Leaves number at 0 and mediaType null, so the badge reads "1".
     */
    public MediaView(Context context) {
        super(context);
        initTextView(context);
        initImageView(context);
    }
    
	/**
	 * number is assigned before initTextView because the badge text is read from it at creation.
	 * The text view is added first so the badge sits before the icon.
	 */
	public MediaView(Context context,int number,MediaType mediaType){
		super(context);
		this.number = number;
		this.mediaType = mediaType;
		initTextView(context);
        initImageView(context);
	}
	
	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView =imageView;
	}
	/**
	 * Getting the text view also makes it visible, so any caller that reads it, such as the
	 * renumbering after a delete, also shows the badge.
	 */
	public TextView getTextView() {
		this.textView.setVisibility(View.VISIBLE);
		return textView;
	}
 private void initImageView(Context context){	 
	 imageView = new ImageView(context);
	 imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	 LayoutParams imgLayoutParams;
	 imgLayoutParams = new LayoutParams(ActivityUtils.dip2px(context, 30),ActivityUtils.dip2px(context, 30));
	 addView(imageView, imgLayoutParams);
 }
 
 private void initTextView(Context context){
	 textView = new TextView(context);
	 textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_note_red));
	 textView.setText(""+(number+1));
	 textView.setTextSize(8);//设置文字大小
	 textView.setGravity(Gravity.CENTER);//设置文字水平与垂直居中
	 textView.setTextColor(this.getResources().getColor(R.color.white));
	 LayoutParams txtLayoutParams;
	  txtLayoutParams = new LayoutParams(ActivityUtils.dip2px(context,10),ActivityUtils.dip2px(context,10));
	  addView(textView, txtLayoutParams);
 }
 
    
	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public int getNumber() {
		return number;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}
    
	public Bitmap getSamll() {
		return samll;
	}

	public void setSamll(Bitmap samll) {
		this.samll = samll;
	}

	public String getMediaURL() {
		return mediaURL;
	}

	public void setMediaURL(String mediaURL) {
		this.mediaURL = mediaURL;
	}

	public float getPicX() {
		return picX;
	}

	public void setPicX(float picX) {
		this.picX = picX;
	}

	public float getPicY() {
		return picY;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public void setMediaType(MediaType mediaType) {
		this.mediaType = mediaType;
	}

	public boolean isRoute() {
		return route;
	}

	public void setIsRoute(boolean isRoute) {
		this.route = isRoute;
	}

	public void setPicY(float picY) {
		this.picY = picY;
	}

	public MediaAction getAction() {
		return action;
	}

	public void setAction(MediaAction action) {
		this.action = action;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}
    
	public String getMediaPaht() {
		return mediaPath;
	}

	public void setMediaPaht(String mediaPaht) {
		this.mediaPath = mediaPaht;
	}

	/**
	 * Its output appears in the layout's log lines for the marker list.
	 */
	@Override
	public String toString() {
		return "MediaView{" +
				"number=" + number +
                ", mediaType=" + mediaType +
				", mediaPaht='" + mediaPath + '\'' +
				", mediaURL='" + mediaURL + '\'' +
				", isRoute=" + route +
				", picId='" + picId + '\'' +
				", action=" + action +
				", picX=" + picX +
				", picY=" + picY +
				'}';
	}
}
