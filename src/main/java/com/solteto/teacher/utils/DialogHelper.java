/*
 * Builds and shows the app's dialogs: bottom-anchored option sheets, list and grid pickers, a
 * themed alert, and dimmed centered confirm dialogs. Most sheet methods follow one path: inflate a
 * layout, attach one caller-supplied click listener to its buttons, wrap the view in a Dialog with
 * the transparent frame style, stretch it full width, push it to the bottom with a slide
 * animation, then show and return it so the caller can dismiss it. Picker variants also bind a
 * list or grid adapter and pass item taps to the caller's item listener. A few helpers return a
 * builder or dialog unshown, and the caller must show it. Only PhotoDialog touches instance state.
 */
package com.solteto.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;

import java.util.List;

public class DialogHelper {

	/**
	 * Written only by PhotoDialog; every static helper works from the Activity passed to it
	 * instead.
	 */
	private Activity activity;

	// 显示提示信息
	public static AlertDialog.Builder showAlertDialog(Activity activity) {
		// Returned unbuilt and unshown, so the caller adds title, message and buttons and must
		// call show() itself.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		return builder;
	}

	/**
	 * 显示圖片
	 * @param activity
	 * @param rex
	 */
	public static void showPictureDialog(Activity activity, int rex) {

		// create() alone does not build the alert's layout; show() does.
		AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
		deleteDialog.show();
		// Must run after show(), because AlertDialog installs its own content while it is being
		// shown, and that would replace a view set earlier. The window then holds only the layout
		// with the given id, with no title or buttons from the builder.
		deleteDialog.getWindow().setContentView(rex);
	}

	public AlertDialog PhotoDialog(Activity ac) {
		AlertDialog message_Dialog = null;
		activity = ac;
		message_Dialog = new AlertDialog.Builder(new ContextThemeWrapper(ac, R.style.alertDialog)) // ContextThemeWrapper是创建带主题Dialog的包装类，也可直接换成AlertDialog.Builder
				.create();
		// Returned without show(), so the caller fills in and displays it.
		return message_Dialog;
	}

	// 从相机还是从图库中选择的 Dialog
	public static Dialog showPhotoDialog(OnClickListener listener,
			Activity activity) {
		// One listener serves all three buttons, so its onClick must switch on the clicked view's
		// id (openPhotos_dialog, openCamera_dialog, cancel_dialog) and dismiss the returned dialog
		// itself.
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.photo_choose_dialog, null);
		Button openPhotos = (Button) lMainMenu
				.findViewById(R.id.openPhotos_dialog);
		openPhotos.setOnClickListener(listener);// --------------------------------------打开图片
		Button openCamera = (Button) lMainMenu
				.findViewById(R.id.openCamera_dialog);
		openCamera.setOnClickListener(listener);// ----------------------------------打开照相机
		Button cancel = (Button) lMainMenu.findViewById(R.id.cancel_dialog);
		cancel.setOnClickListener(listener);// ----------------------------------取消
		// The transparent frame style lets the inflated layout supply the sheet's whole look.
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		// These params give the inflated view full width and its natural height inside the dialog.
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		// main_menu_animstyle supplies the sheet's enter and exit animation.
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		// lp is the window's own attribute object, so the edits below apply to this window when it
		// is shown.
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		// With x at 0, a y offset of the full display height pushes the sheet down to the bottom
		// edge of the screen.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		// Full width with content height makes this a bottom sheet rather than a centered box.
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		// A tap outside the sheet closes it without any button click, so the listener is not
		// called in that case.
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		// Returned already showing, so the caller keeps it to dismiss after a choice.
		return menu;
	}

	// 从相机还是从视频中选择的 Dialog
		public static Dialog showVideoDialog(OnClickListener listener,
				Activity activity) {
			// Same bottom-sheet steps as showPhotoDialog with the video layout. The shared
			// listener tells openVideos_dialog, openVideo_dialog and cancel_dialog apart by id.
			LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
			View lMainMenu = inflaterMainMenu.inflate(
					R.layout.video_choose_dialog, null);
			Button openPhotos = (Button) lMainMenu
					.findViewById(R.id.openVideos_dialog);
			openPhotos.setOnClickListener(listener);// --------------------------------------打开视频
			Button openCamera = (Button) lMainMenu
					.findViewById(R.id.openVideo_dialog);
			openCamera.setOnClickListener(listener);// ----------------------------------打开照相机
			Button cancel = (Button) lMainMenu.findViewById(R.id.cancel_dialog);
			cancel.setOnClickListener(listener);// ----------------------------------取消
			Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
			menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			Window dialogWindow = menu.getWindow();
			dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
			android.view.WindowManager.LayoutParams lp = dialogWindow
					.getAttributes();
			lp.x = 0;
			lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
			lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
			lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
			menu.onWindowAttributesChanged(lp);
			menu.setCanceledOnTouchOutside(true);
			menu.show();
			return menu;
		}

	public static Dialog showSexDialog(OnClickListener listener, Activity activity) {
		// Four buttons (man, secrecy, woman, cancel) share the one listener, which must branch on
		// view id. The window setup below matches showPhotoDialog.
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_sex_choose, null);
		Button man_dialog = (Button) lMainMenu
				.findViewById(R.id.but_sex_man_dialog);
		man_dialog.setOnClickListener(listener);

		Button secrecy_dialog = (Button) lMainMenu
				.findViewById(R.id.secrecy_btn);
		secrecy_dialog.setOnClickListener(listener);
		Button woman_dialog = (Button) lMainMenu
				.findViewById(R.id.but_sex_woman_dialog);
		woman_dialog.setOnClickListener(listener);
		Button but_sex_cancel_dialog = (Button) lMainMenu
				.findViewById(R.id.but_sex_cancel_dialog);
		but_sex_cancel_dialog.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	public static Dialog showDegreeDialog(OnClickListener listener, Activity activity) {
		// Only the cancel button gets the listener here; this method binds nothing else in the
		// layout.
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_degree_choose, null);
		Button but_cancel_dialog = (Button) lMainMenu
				.findViewById(R.id.but_degree_cancel_dialog);
		but_cancel_dialog.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	public static Dialog showCommonGrideDialog(OnClickListener listener, OnItemClickListener mOnItemClickListener, Activity activity,
											   List<String> userGroupInfoList, int selectedPosition) {
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_gridview, null);
		GridView gridView = (GridView) lMainMenu
				.findViewById(R.id.lv);

		// selectedPosition is the index drawn with the selected background. A value outside the
		// list, such as -1, highlights no cell.
		SelectedGridAdapter teacherGroupAdapter = new SelectedGridAdapter(activity,userGroupInfoList,R.layout.gride_item_subject, selectedPosition);
		gridView.setAdapter(teacherGroupAdapter);
		// Cell taps go to the caller's item listener with the tapped position, which indexes
		// userGroupInfoList. The dialog stays open until the caller dismisses it.
		gridView.setOnItemClickListener(mOnItemClickListener);
		Button but_cancel_dialog = (Button) lMainMenu
				.findViewById(R.id.but_identity_cancel_dialog);
		but_cancel_dialog.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	public static Dialog showCommonDialog(OnClickListener listener, OnItemClickListener mOnItemClickListener, Activity activity,
                                          List<String> userGroupInfoList) {
		// Same list dialog as showIdentityDialog, but over plain strings. Both inflate
		// dialog_identity and use the same cancel button id.
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_identity, null);
		ListView mListView = (ListView) lMainMenu
				.findViewById(R.id.lv);

		StringListAdapter teacherGroupAdapter = new StringListAdapter(activity,userGroupInfoList,R.layout.list_item_teacher_group);
		mListView.setAdapter(teacherGroupAdapter);
		// The position given to the item listener indexes userGroupInfoList, so the caller reads
		// the chosen string from that list.
		mListView.setOnItemClickListener(mOnItemClickListener);
		Button but_cancel_dialog = (Button) lMainMenu
				.findViewById(R.id.but_identity_cancel_dialog);
		but_cancel_dialog.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	public static Dialog showIdentityDialog(OnClickListener listener, OnItemClickListener mOnItemClickListener, Activity activity,
                                            List<ParamInfo> userGroupInfoList) {
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_identity, null);
		ListView mListView = (ListView) lMainMenu
				.findViewById(R.id.lv);

		// Renders each ParamInfo with the same row layout that showCommonDialog uses for strings.
		ParamInfoListAdapter teacherGroupAdapter = new ParamInfoListAdapter(activity,userGroupInfoList,R.layout.list_item_teacher_group);
		mListView.setAdapter(teacherGroupAdapter);
		mListView.setOnItemClickListener(mOnItemClickListener);
		Button but_cancel_dialog = (Button) lMainMenu
				.findViewById(R.id.but_identity_cancel_dialog);
		but_cancel_dialog.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	public static ProgressDialog showProgressDialog(Activity activity) {
		ProgressDialog mProgressDialog = new ProgressDialog(activity);
		// Returned unshown. Touches outside cannot cancel it, but cancelable is left at the Dialog
		// default, so Back can still cancel it.
		mProgressDialog.setCanceledOnTouchOutside(false);
		return mProgressDialog;
	}



	// 选择授课地区的 Dialog
	public static Dialog showTeachArea(OnClickListener listener,
                                       Activity activity) {
		// Bottom sheet for an existing teaching area. Change, delete and cancel share the listener
		// and are told apart by id, with window setup as in showPhotoDialog.
		LayoutInflater inflaterMainMenu = activity.getLayoutInflater();
		View lMainMenu = inflaterMainMenu.inflate(
				R.layout.dialog_teach_area, null);
		Button changeLocation = (Button) lMainMenu
				.findViewById(R.id.change_location_dialog);
		changeLocation.setOnClickListener(listener);// --------------------------------------修改区域
		Button deleteLocation = (Button) lMainMenu
				.findViewById(R.id.delete_location_dialog);
		deleteLocation.setOnClickListener(listener);// ----------------------------------删除该区域
		Button cancel = (Button) lMainMenu.findViewById(R.id.cancel_dialog);
		cancel.setOnClickListener(listener);// ----------------------------------取消
		Dialog menu = new Dialog(activity, R.style.transparentFrameWindowStyle);
		menu.setContentView(lMainMenu, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window dialogWindow = menu.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		menu.onWindowAttributesChanged(lp);
		menu.setCanceledOnTouchOutside(true);
		menu.show();
		return menu;
	}

	/**
	 * Centered confirm dialog. A null listenerCancel gives a one-button dialog, and the cancel
	 * text is applied only when that listener is given.
	 */
	public static Dialog checkSchool(Activity activity, Drawable icon, String message, String ok, String cancel, View.OnClickListener listenerOk, View.OnClickListener listenerCancel) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.custom_dialog_school, null);
		((ImageView) view.findViewById(R.id.custom_dialog_school_image)).setImageDrawable(icon);
		((TextView) view.findViewById(R.id.custom_dialog_school_message)).setText(message);
		LinearLayout double1 = (LinearLayout) view.findViewById(R.id.custom_dialog_school_double);
		TextView cancelTv = (TextView) view.findViewById(R.id.custom_dialog_school_cancel);
		// The cancel row is made visible only when there is a listener; otherwise it keeps the
		// visibility set in the layout.
		if (listenerCancel != null) {
			double1.setVisibility(View.VISIBLE);
			cancelTv.setText(cancel);
			cancelTv.setOnClickListener(listenerCancel);
		}
		TextView okTv = (TextView) view.findViewById(R.id.custom_dialog_school_ok);
		// The ok label is always set. With a null listenerOk, this method gives the ok view no
		// click handler.
		okTv.setText(ok);
		if (listenerOk != null) {
			okTv.setOnClickListener(listenerOk);
		}
		Dialog dialog = new Dialog(activity, R.style.dialog);
		// WRAP_CONTENT both ways keeps the dialog sized to its content, unlike the full-width
		// sheets.
		dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// 0.7 darkens what lies behind 70% of the way to black (0 is no dim, 1 is fully black).
		// The FLAG_DIM_BEHIND added below switches dimming on.
		params.dimAmount = 0.7f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Outside touches are ignored, so only the buttons and the key listener below decide how
		// the dialog ends.
		dialog.setCanceledOnTouchOutside(false);
		// Key events are routed to SchoolDialogKeyListener while the dialog is showing.
		dialog.setOnKeyListener(new SchoolDialogKeyListener());
		dialog.show();
		return dialog;
	}

	public static Dialog CustomDialogOneOption(Activity activity, Drawable icon, String title, String message, String ok, View.OnClickListener listener) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.custom_dialog_one, null);
		((ImageView) view.findViewById(R.id.custom_dialog_one_image)).setImageDrawable(icon);
		((TextView) view.findViewById(R.id.custom_dialog_one_title)).setText(title);
		((TextView) view.findViewById(R.id.custom_dialog_one_message)).setText(message);
		// One-button variant of checkSchool with a title. A null listener leaves the ok view
		// without a click handler from this method.
		TextView okTv = (TextView) view.findViewById(R.id.custom_dialog_one_ok);
		okTv.setText(ok);
		if (listener != null) {
			okTv.setOnClickListener(listener);
		}
		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0.7f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setCanceledOnTouchOutside(false);
		// Key events are routed to OneOptionDialogKeyListener while the dialog is showing.
		dialog.setOnKeyListener(new OneOptionDialogKeyListener());
		dialog.show();
		return dialog;
	}
	
}
