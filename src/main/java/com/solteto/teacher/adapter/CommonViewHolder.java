package com.solteto.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.commom.CommonConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * 通用ViewHolder
 *
 */
public class CommonViewHolder {

	/**
	 * Declared but nothing is ever stored in it; every lookup in getView goes to findViewById.
	 */
	private final SparseArray<View> views;
	private View convertView;

	private int position;

	protected CommonViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		views = new SparseArray<View>();
		// Inflates with the parent passed but attachToRoot false, so the parent's layout params
		// apply without adding the view to it.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// The tag points back to this holder.
		convertView.setTag(this);
	}

	/**
	 * 获取ViewHolder对象
	 * 
	 * @param context 上下文
	 * @param convertView 现有视图
	 * @param parent 父视图组
	 * @param layoutId 布局id
	 * @param position 项位置
	 * @return viewHolder ViewHolder对象
	 */
	public static CommonViewHolder getViewHolder(Context context,
			View convertView, ViewGroup parent, int layoutId, int position) {

		// Each call inflates a new layout; no convertView is reused.
		return new CommonViewHolder(context, parent, layoutId, position);

	}

	/**
	 * 通过view的id获取对应的控件
	 * 
	 * @param viewId viewid
	 * @return view 对应id的view
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {

		// The cast is unchecked: asking for the wrong view type throws ClassCastException at the
		// caller's assignment, and an unknown id gives null.
		return (T) convertView.findViewById(viewId);
	}

	/**
	 * 返回convertView
	 * 
	 * @return convertView
	 */
	public View getConvertView() {
		return convertView;
	}

	/**
	 * 设置TextView的文本
	 * 
	 * @param viewId TextView的id
	 * @param text 文本字符串
	 * @return CommonViewHolder对象
	 */
	public CommonViewHolder setText(int viewId, String text) {

		TextView textview = getView(viewId);
		// Makes the view visible each time it is set, undoing any earlier hide.
		textview.setVisibility(View.VISIBLE);
		textview.setText(text);
		return this;
	}


	/**
	 * 设置ImageView的图片
	 * 
	 * @param viewId ImageView的id
	 * @param resId ImageView的资源id
	 * @return CommonViewHolder对象
	 */
	public CommonViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	/**
	 * 设置ImageView的图片
	 * 
	 * @param viewId ImageView的id
	 * @param bitmap bitmap对象
	 * @return CommonViewHolder对象
	 */
	public CommonViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	/**
	 * 设置ImageView的图片（通过imageloader）
	 * 
	 * @param viewId ImageView的id
	 * @param uri uri网址
	 * @return CommonViewHolder对象
	 */
	public CommonViewHolder setImageByUrl(int viewId, String uri) {
		ImageView imageView=(ImageView )getView(viewId);
		String imageUri=uri;
		// Always uses the round avatar options, whatever the view is.
		ImageLoader.getInstance().displayImage(imageUri, imageView, CommonConfig.roundAvatarOptions, null);
		return this;
	}
	
	
	public static CommonViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {

		// Same as getViewHolder; a new holder and layout come back on every call.
		return new CommonViewHolder(context, parent, layoutId, position);

	}

	/**
	 * 获取position
	 * 
	 * @return position
	 */
	public int getPosition() {
		return position;
	}

}
