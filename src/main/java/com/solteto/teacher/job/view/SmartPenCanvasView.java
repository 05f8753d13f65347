/*
 * A pen canvas that also shows a question picture in an ImageView placed as the first child. The
 * picture is loaded from a URL or a local path, can be swapped for a bitmap, and can be read back
 * through the drawing cache. It can be rotated in 90-degree steps in three ways: by rotating the
 * view, by a zero-length rotate animation, or by rotating a copy of a bitmap.
 */
package com.solteto.teacher.job.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.smart.pen.core.views.MultipleCanvasView;

public class SmartPenCanvasView extends MultipleCanvasView{

	
	private Bitmap bitmap;
	
	public SmartPenCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SmartPenCanvasView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SmartPenCanvasView(Context context, MultipleCanvasView.a_2 listener) {
		super(context, listener);
	}

	private ImageView photoView;
	/**
	 * 载入题目图片
	 * @param uri
	 * @param listener
	 */
	public void insertQuestionPhoto(String uri, ImageLoadingListener listener){
		// The photo of an earlier question is taken away, so it can't cover the new one.
		if (photoView != null) {
			removeView(photoView);
		}
		photoView = new ImageView(getContext());		
		photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The drawing cache is enabled so getPhotoViewDrawable can return the rendered picture.
		photoView.setDrawingCacheEnabled(true);
		LogUtils.e("dev", "图片地址:"+uri);
		if (uri.startsWith("http")) {
			ImageLoader.getInstance().displayImage(uri, photoView, CommonConfig.diskCacheOptions, listener);
		}else{
			ImageLoader.getInstance().displayImage("file://" + uri, photoView, CommonConfig.diskCacheOptions, listener);
		}
		// Index 0 places the picture below any other children.
		addView(photoView, 0);

	}
	/***
	 * 加载bitmap 
	 * @param bitmap
	 */
	public void insertQuesionBitmap(Bitmap bitmap){
		if (photoView != null) {
			photoView.setImageBitmap(bitmap);
		}
	}
	/***
	 * 获取加载到画布图片的bitmap对象
	 * @return
	 */
	public Bitmap getPhotoViewDrawable(){
		// Returns null when no photo is inserted.
		return photoView!=null ? photoView.getDrawingCache() : null;
	}
	/**
	 * 旋转题目图片
	 */
	public void matrixPhotoView(){
		if (photoView!=null) {			
			photoView.setPivotX(photoView.getWidth()/2);
			photoView.setPivotY(photoView.getHeight()/2);
			// Each call advances the stored angle, so repeated calls give 90, 180, 270, 360 and
			// then 90 again.
			photoView.setRotation(getRoll());			
		}

	}
	/**
	 * 用旋转动画旋转题目图片
	 */
	public void matrixPhotoView2(int t){
		if (photoView != null) {
			int h = photoView.getDrawable().getBounds().height();
			int w = photoView.getDrawable().getBounds().width();
			LogUtils.e("dev", "当前高宽值:"+h+"-"+w+"-"+t);
			if (h - w > 200) {
				if (t%2==0) {
					photoView.setScaleType(ImageView.ScaleType.CENTER);
				}else {
					photoView.setScaleType(ImageView.ScaleType.CENTER);
				}
			}
			// Duration 0 with fillAfter makes the view snap to the angle and stay there. Because
			// the animation starts from 0 each time, the value from getRoll is the full displayed
			// angle.
			Animation animation = new RotateAnimation(0.0f,getRoll(),Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			animation.setFillAfter(true);
			animation.setDuration(0);
			animation.setRepeatCount(0);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDetachWallpaper(true);
			photoView.startAnimation(animation);
		}

	}
	/**
	 * 按旋转次数旋转位图并显示
	 */
	public void matrixPhotoView3(int t,Bitmap bitmap){
		//创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		//执行图片的旋转动作
		matrix.setRotate(getRoll(t));
		//创建新图片
		final Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		BitmapDrawable drawable = new BitmapDrawable(rotateBitmap);
		photoView.setImageDrawable(drawable);

	}
	/**
	 * 旋转每次旋转值会变大90
	 */
	private int currentRoll = 0;
	/**
	 * Advances currentRoll by 90 and returns the new value, wrapping 360 back to 90, so the result
	 * is always 90, 180, 270 or 360.
	 */
	float getRoll(){
		switch (currentRoll) {
		case 0:
			currentRoll += 90;
			break;
		case 90:
			currentRoll += 90;
			break;
		case 180:
			currentRoll += 90;
			break;
		case 270:
			currentRoll += 90;
			break;
		case 360:
			currentRoll = 90;
			break;
		default:
			return 90;
		}
		return currentRoll;
	}
	/**
	 * Maps a count to an angle through t%4: t=5 gives 180 and t=3 gives 0. A negative t not
	 * divisible by 4 gives a negative remainder, so t=-1 returns 360.
	 */
	public int getRoll(int t){
		int rotate;
		switch (t%4) {
		case 0:
			rotate = 90;
			break;
		case 1:
			rotate = 180;
			break;
		case 2:
			rotate = 270;
			break;
		case 3:
			rotate = 0;
			break;
		default:
			rotate = 360;
			break;
		}
		return rotate;
	}
}
