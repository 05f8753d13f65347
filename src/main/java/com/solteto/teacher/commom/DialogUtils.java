/*
 * Builds, configures and shows the app's dialogs, popups, toasts and media-capture intents as
 * static helpers, so a caller gets a ready window from one call. Most custom dialogs go through
 * createMyDialog, which inflates a layout into a Dialog sized to 80% of the screen width. The
 * caller then shows it, finds views by id and attaches listener objects that receive the dialog
 * and the caller's callback. The capture helpers build a file path from the current time, start an
 * activity for a result with a fixed request code, and return the path so the caller can find the
 * file when the result arrives. The only mutable state shared across calls is hasJpushDia, which
 * blocks showJpushDialog while it is true.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.CommonEditActiviy;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.bean.paperHomeWork.MicroLesson;
import com.solteto.teacher.commom.monthcalendar.CalendarUtils;
import com.solteto.teacher.commom.view.RoundProgressBar;
import com.solteto.teacher.commom.view.wheel.ArrayWheelAdapter;
import com.solteto.teacher.commom.view.wheel.WheelView;
import com.solteto.teacher.model.json.zujuan.section.SectionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.push.PushMessage;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.ImagePathUtil;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.VideoUtils;
import com.solteto.teacher.coach.GradeSubjectSelector;
import com.solteto.teacher.zujuan.SelectableListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogUtils {
	/**
	 * Process-wide flag, not tied to any activity. showJpushDialog reads it and sets it to true,
	 * and it is public so code outside this class can set it back to false.
	 */
	public static boolean hasJpushDia = false;

	/**
	 * Drops a list popup below downArrow. The popup's width is downArrow's measured width, so
	 * downArrow must already have been measured or the popup gets width 0. upArrow is cast to
	 * ImageView, so it must be one, and its icon switches to the up arrow before the popup opens.
	 * The dismiss listener receives upArrow, and the item listener receives the popup, the
	 * adapter, targetView and the caller's listener, so reacting to a pick is left to those
	 * objects.
	 */
	public static PopupWindow showPopupWindowWithListView(
			final Context context, View targetView, final View downArrow,
			final View upArrow, SelectableListAdapter typeAdapter,
			OnItemClickListener onItemClickListener) {

		// 用于PopupWindow的View
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.choose_paper_popwindow, null);

		((ImageView) upArrow).setImageResource(R.drawable.up_icon);
		// 创建PopupWindow对象
		final PopupWindow pop = new PopupWindow(contentView,
				downArrow.getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// PopupWindow only honours outside touches and the back key when it has a background
		// drawable, so an empty BitmapDrawable is set. Without it, setOutsideTouchable would not
		// close the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOnDismissListener(new ArrowDismissListener(upArrow));
		pop.showAsDropDown(downArrow);

		ListView listView = (ListView) contentView
				.findViewById(R.id.paper_pop_list_type);
		listView.setAdapter(typeAdapter);
		// Reads the adapter's public selectedPosition field directly, so the list opens scrolled
		// to the row that was picked last time.
		listView.setSelection(typeAdapter.selectedPosition);
		listView.setOnItemClickListener(new DropdownItemListener(upArrow, pop, typeAdapter,
				targetView, onItemClickListener));
		return pop;
	}

	/**
	 * The result comes back to the activity's onActivityResult with request code 1, so that
	 * handler has to check for 1 to tell this edit screen apart from other results.
	 */
	public static void showCommonEditView(Activity activity, String currentText,
			String hint) {
		Intent editIntent = new Intent(activity, CommonEditActiviy.class);
		// Callers pass the screen title first and the text to edit second.
		editIntent.putExtra(CommonEditActiviy.EXTRA_TITLE, currentText);
		editIntent.putExtra(CommonEditActiviy.EXTRA_CONTENT, hint);
		activity.startActivityForResult(editIntent, 1);
	}

	public static void showToast(Context context, String info) {
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns the dialog without showing it, so the caller decides when to call show().
	 * showLoading, by contrast, shows its dialog at once.
	 */
	public static ProgressDialog getProgressDialog(Context context, String text) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(text);
		return dialog;
	}

	public static void showAlert(String title, Activity activity,
			String message, ConfirmCallback listener) {
	}

	/**
	 * Opens the system content picker filtered to images. The picked item comes back to
	 * onActivityResult under request code 101, with its Uri in the result intent's data.
	 */
	public static void openPhoto(Activity activity) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		activity.startActivityForResult(intent, 101);
	}

	/**
	 * The camera app writes the full-size photo to the EXTRA_OUTPUT file, and the result intent
	 * may carry no data. The returned path is therefore how the caller finds the picture, and it
	 * must keep the path until onActivityResult fires with request code 102. The file name is the
	 * current time in milliseconds, so two calls in the same millisecond would get the same path.
	 */
	public static String openCamera(Activity activity) {
		String path = ImagePathUtil.getImageSavePath(System
				.currentTimeMillis() + ".jpg");
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(path)));
		activity.startActivityForResult(getImageByCamera,
				102);
		return path;
	}

	/**
	 * Works like openCamera but for video. The file ends in .mp4, the result comes back under
	 * request code 103, and the returned path is where the recorder was asked to write.
	 */
	public static String openVideo(Activity activity) {

		String path = VideoUtils.getVideoSavePath(System
				.currentTimeMillis() + ".mp4");
		Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(path)));
		// In MediaStore, EXTRA_VIDEO_QUALITY value 1 requests high quality and 0 requests low
		// quality.
		takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		activity.startActivityForResult(takeVideoIntent,
				103);
		return path;
	}

	/**
	 * Only wires the click. The layout becomes the tap target, and ExpandToggleClickListener,
	 * which holds the text and image views, does whatever toggling happens on each tap.
	 */
	public static void openOrCloseTextView(LinearLayout layout,
			TextView textView, ImageView imageView) {
		layout.setOnClickListener(new ExpandToggleClickListener(textView, imageView));
	}

	/**
	 * Sets the bar to timeOut before the thread starts, so the full value shows even before the
	 * first tick. The thread's progress, handler and bar are set before start() so the running
	 * thread sees them. The thread is returned so the caller can stop or query it later.
	 */
	public static CountdownThread showPayPeogress(int timeOut,
			final RoundProgressBar mRoundProgressBar, Handler mHandler) {
		int progress = timeOut;
		mRoundProgressBar.setProgress(timeOut);
		CountdownThread countdownThread = new CountdownThread();
		countdownThread.setProgresss(progress);
		countdownThread.setHandler(mHandler);
		countdownThread.setmRoundProgressBar(mRoundProgressBar);
		countdownThread.start();
		return countdownThread;
	}

	/**
	 * Shows at once. Touches outside do not cancel it, but the back key can still cancel it, and
	 * that runs LoadingCancelListener. Callers must keep the returned dialog and dismiss it when
	 * loading ends.
	 */
	public static ProgressDialog showLoading(Context activity, String msg) {
		ProgressDialog progress = new ProgressDialog(activity);
		progress.setCanceledOnTouchOutside(false);
		progress.setOnCancelListener(new LoadingCancelListener()
		);
		progress.setMessage(msg);
		progress.show();
		return progress;
	}

	public static void showException(Context activity, String exceptionMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog dialog = builder.create();
		builder.setTitle("Sorry出错了");
		builder.setMessage(exceptionMsg + "出戳了");
		dialog.setMessage(exceptionMsg);
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * Asks whether to drop the unsaved edits. The positive button is labelled save and the
	 * negative one discard. Each button gets its own listener class wrapping the same callback, so
	 * which callback method each button reaches is decided in those classes.
	 */
	public static void showSaveWarn(Activity activity, final ConfirmCallback listener) {
		AlertDialog.Builder builder = DialogHelper.showAlertDialog(activity);
		builder.setMessage("放弃保存编辑的数据吗？")
				.setPositiveButton("保存", new SaveWarnPositiveListener(listener))
				.setNegativeButton("放弃编辑", new SaveWarnNegativeListener(listener));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * name must not be null, because its length is read to place the cursor at the end of the
	 * prefilled text. The button listeners are attached after show(), and the confirm listener
	 * receives the EditText itself, so it reads whatever text is there when tapped.
	 */
	public static Dialog showPaperNameDialog(final Activity activity, String name,
			final ConfirmCallbackAdapter listener) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.set_paper_name_dialog, null);
		final Button ok = (Button) view.findViewById(R.id.ok_bt);
		final EditText editText = (EditText) view
				.findViewById(R.id.down_load_dialog_et);
		editText.setText(name);
		editText.setSelection(name.length());

		Button cancel = (Button) view.findViewById(R.id.cancel_dialog);
		final Dialog d = new Dialog(activity, R.style.transparentFrameWindowStyle);
		d.setContentView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = d.getWindow();
		// The keyboard stays hidden when the dialog opens, and the window resizes when the
		// keyboard does appear, so the input field is not covered.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// lp is the window's own attributes object, changed in place, so these values also apply
		// when show() attaches the window. onWindowAttributesChanged pushes them to a window that
		// is already attached.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		d.onWindowAttributesChanged(lp);
		d.setCanceledOnTouchOutside(true);
		d.show();
		ok.setOnClickListener(new PaperNameConfirmListener(listener,editText, activity, d));
		cancel.setOnClickListener(new PaperNameCancelListener(listener,d));
		return d;
	}

	/**
	 * The same listener is attached to both the OK and cancel buttons, so it must tell them apart,
	 * for example by view id. The TextWatcher lets the caller react to each edit of the file name,
	 * and the save path is shown read-only beneath it.
	 */
	public static Dialog showDownloadDialog(TextWatcher textWatcher,
			final OnClickListener listener, final Activity activity,
			String defaultName, String downLoadPath) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.down_load_dialog, null);
		final Button ok = (Button) view.findViewById(R.id.ok_bt);
		ok.setOnClickListener(listener);
		final EditText editText = (EditText) view
				.findViewById(R.id.down_load_dialog_et);
		editText.setText(defaultName);
		editText.addTextChangedListener(textWatcher);

		TextView path = (TextView) view.findViewById(R.id.path_tv);
		path.setText(downLoadPath);

		Button cancel = (Button) view.findViewById(R.id.cancel_dialog);
		cancel.setOnClickListener(listener);
		final Dialog d = new Dialog(activity, R.style.transparentFrameWindowStyle);
		d.setContentView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = d.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		d.onWindowAttributesChanged(lp);
		d.setCanceledOnTouchOutside(true);
		d.show();
		return d;
	}

	/**
	 * A single-button dialog with an icon, title and message, sized to its content. The OK
	 * listener does not receive the dialog, so the caller must keep the returned Dialog in order
	 * to dismiss it.
	 */
	public static Dialog CustomDialogOneOption(Activity activity,
			Drawable drawable, String title, String messageStr,
			String okString, OnClickListener listener) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.custom_dialog_one, null);
		ImageView image = (ImageView) view
				.findViewById(R.id.custom_dialog_one_image);
		image.setImageDrawable(drawable);

		TextView titleTv = (TextView) view
				.findViewById(R.id.custom_dialog_one_title);
		titleTv.setText(title);

		TextView message = (TextView) view
				.findViewById(R.id.custom_dialog_one_message);
		message.setText(messageStr);

		TextView ok = (TextView) view.findViewById(R.id.custom_dialog_one_ok);
		ok.setText(okString);
		ok.setOnClickListener(listener);

		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(view, new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
		// dimAmount ranges from 0 (no dimming) to 1 (fully black). 0.7 darkens the screen behind
		// the dialog strongly, and it only takes effect together with FLAG_DIM_BEHIND, which is
		// added below.
		lParams.dimAmount = 0.7f;
		dialog.getWindow().setAttributes(lParams);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	/**
	 * Confirmation dialog for deleting a class. The dialog is shown first, and its buttons are
	 * then looked up in the inflated layout. Both button listeners receive the dialog and the
	 * callback, and the count argument is not read here.
	 */
	public static void delClassRoom(int count, final Activity activity,
			final ConfirmCallback listener) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_del_class_room);
		d.show();
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);

		ok.setOnClickListener(new DelClassRoomOkListener(d,listener));

		cancel.setOnClickListener(new DelClassRoomCancelListener(d,listener));
	}

	/**
	 * Uses the same layout as the other delClassRoom overload but attaches the RemoveClassRoom
	 * listener pair, so the two overloads can report through the callback differently.
	 */
	public static void delClassRoom(final Activity activity,
			final ConfirmCallback listener) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_del_class_room);
		d.show();
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);

		ok.setOnClickListener(new RemoveClassRoomOkListener(d,listener));

		cancel.setOnClickListener(new RemoveClassRoomCancelListener(d,listener));
	}

	/**
	 * Prefills the name only when curContent is neither null nor empty, with the cursor placed at
	 * the end. Otherwise the field keeps the layout's own text or hint. The OK listener gets the
	 * EditText and reads the typed name at tap time.
	 */
	public static void classRoomRename(final Activity activity,
			String curContent, final InputCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_rename_class_room);
		d.show();
		EditText editText = (EditText) d.findViewById(R.id.name_et);
		if (curContent != null && !"".equals(curContent)) {
			editText.setText(curContent);
			editText.setSelection(curContent.length());
		}
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);

		ok.setOnClickListener(new RenameClassRoomOkListener(editText,activity,listener,d));

		cancel.setOnClickListener(new RenameClassRoomCancelListener(d));
	}

	/**
	 * Reuses the rename layout and only changes the title to the add-class wording, so adding and
	 * renaming share one view. Any check of the typed name happens in AddClassRoomOkListener.
	 */
	public static void addClassRoom(final Activity activity,
			final InputCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_rename_class_room);
		d.show();
		EditText editText = (EditText) d.findViewById(R.id.name_et);
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		TextView title = (TextView) d.findViewById(R.id.title_tv);
		title.setText("添加班级");

		ok.setOnClickListener(new AddClassRoomOkListener(editText,activity,listener,
			d));

		cancel.setOnClickListener(new AddClassRoomCancelListener(d
		));
	}

	/**
	 * Returns the dialog without showing it, and most helpers here call show() right after.
	 * findViewById on the dialog already works at that point because the content view is set. The
	 * width is 80% of the display width in pixels, truncated: a 1080 px wide display gives 864.
	 */
	public static Dialog createMyDialog(final Activity activity,
			final int layoutId) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(layoutId, null);

		final Dialog d = new Dialog(activity, R.style.transparentFrameWindowStyle);
		d.setContentView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = d.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.width = (int) (activity.getWindowManager().getDefaultDisplay()
				.getWidth() * 0.8);
		d.onWindowAttributesChanged(lp);
		d.setCanceledOnTouchOutside(true);
		return d;
	}

	/**
	 * Same as createMyDialog except the width is the full display width, which suits the
	 * full-screen image viewer.
	 */
	public static Dialog createMyDialog2(final Activity activity,
			final int layoutId) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(layoutId, null);

		final Dialog d = new Dialog(activity, R.style.transparentFrameWindowStyle);
		d.setContentView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = d.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
		d.onWindowAttributesChanged(lp);
		d.setCanceledOnTouchOutside(true);
		return d;
	}

	/**
	 * The year wheel lists the current year and the four before it. The month wheel runs from 12
	 * down to 1. Each label array has a matching value array at the same index, so the confirm
	 * listener can turn wheel positions into plain values. wheelCurrent is one two-slot array
	 * shared by both wheels' change listeners.
	 */
	public static void showChooseDate(final Activity activity,
			final InputCallback listener) {
		final int yearc = CalendarUtils.getCurrentYear();
		final int monthc = CalendarUtils.getCurrentMonth();
		int[] wheelCurrent = new int[2];
		String[] years = new String[5];
		String[] month = new String[12];
		final String[] monthValue = new String[12];

		final String[] yearsValue = new String[5];
		for (int i = 0; i < 5; i++) {
			years[i] = yearc - i + "年";
			yearsValue[i] = yearc - i + "";
		}
		// Fills the months in descending order with two-digit values. For i=12 the entry is index
		// 0 with label "12月" and value "12". For i=9 it is index 3 with value "09". For i=1 it is
		// index 11 with value "01".
		for (int i = 12; i > 0; i--) {
			month[12 - i] = i + "月";
			if (i < 10) {
				monthValue[12 - i] = "0" + i;
			} else {
				monthValue[12 - i] = i + "";
			}
		}

		final Dialog d = createMyDialog(activity, R.layout.comp_dialog_layout);
		d.show();

		final TextView ok = (TextView) d.findViewById(R.id.confirm_change_date_tv);
		TextView cancel = (TextView) d.findViewById(R.id.cancel_change_date_tv);
		cancel.setOnClickListener(new ChooseDateCancelListener(d));

		final WheelView wYear = (WheelView) d.findViewById(R.id.year__wheel);
		final WheelView wMonth = (WheelView) d.findViewById(R.id.month_wheel);

		// The confirm listener is attached before the adapters are set. That order is harmless
		// because the listener reads the wheels' positions only when tapped.
		ok.setOnClickListener(new ChooseDateConfirmListener(d,years,wYear,month,wMonth,yearsValue,monthValue,
			listener
		));

		ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(years);
		ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter<String>(month);

		wYear.setAdapter(adapter2);
		wMonth.setAdapter(adapter3);

		wYear.addChangingListener(new YearChangedListener(
				wheelCurrent));
		// 设置监听器－－月份
		wMonth.addChangingListener(new MonthChangedListener(
				wheelCurrent));

	}
	/**
	 * Centres the toast and shifts it 10 px down from the exact centre. showToastAtCenterLong does
	 * the same with the long duration.
	 */
	public static void showToastAtCenter(Context mContext,String info){
		Toast toast=  Toast.makeText(mContext, info, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.show();
	}
	public static void showToastAtCenterLong(Context mContext,String info){
		Toast toast=  Toast.makeText(mContext, info, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.show();
	}
	/**
	 * Two-button prompt on the no-student layout. Each button gets its own listener class with the
	 * dialog and the callback, and count is not read here.
	 */
	public static void showNoStudent(int count, final Activity activity, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_no_student);
		d.show();
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		ok.setOnClickListener(new NoStudentOkListener(d,listener));
		cancel.setOnClickListener(new NoStudentCancelListener(d,listener
		));
	}
	/**
	 * Reuses the no-student layout and swaps the info text to ask whether to go and create a
	 * class, so only the message and the listener classes differ from showNoStudent.
	 */
	public static void showNoClassroom( final Activity activity, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_no_student);
		d.show();
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		TextView info = (TextView) d.findViewById(R.id.info);
		info.setText("你还没有创建班级，是否去创建班级?");
		ok.setOnClickListener(new NoClassroomOkListener(d,listener
		));
		cancel.setOnClickListener(new NoClassroomCancelListener(d,listener));
	}
	/**
	 * Overwrites the global MyApplication.fontScale with the screen's horizontal dpi divided by
	 * 160 as a side effect, so 320 xdpi gives 2.0. The date wheel shows the labels from
	 * CalendarUtils, the hour wheel 0 to 23, and the minute wheel 0 to 55 in steps of 5. The
	 * confirm listener maps wheel positions back through dateList, hoursValue and minuteValues,
	 * which line up index for index with the labels.
	 */
	public static void showChooseDateTime(final Activity activity,final InputResultCallback listener) {
			MyApplication.fontScale = activity.getResources().getDisplayMetrics().xdpi / 160;
			final int yearc = CalendarUtils.getCurrentYear();
			final int monthc = CalendarUtils.getCurrentMonth();
			int[] wheelCurrent = new int[2];
			String[] dates =  new String[7];
			String[] hours = new String[24];
			final int[] hoursValue = new int[24];

			final String[] yearsValue =  new String[7];

			final String[] minutes= new String[12];
			final int[] minuteValues = new int[12];
			// dates has 7 slots and is filled for each entry of daysList, so daysList must hold at
			// most 7 entries or the loop throws ArrayIndexOutOfBoundsException.
			List<String> daysList = CalendarUtils.currentDateWeeks();

			final List<Date> dateList = CalendarUtils.currentDateWeeksDate();

			for (int i =0;i<daysList.size();i++){

				dates[i] = daysList.get(i);
				yearsValue[i] =  yearc - i+"";
			}

			for(int i = 0 ;i<24;i++){
				hours[i] = ""+ i;
				if(i<10){
					hoursValue[i] =  i;
				}else{
					hoursValue[i] =  i;
				}
			}

			// Labels use two digits and values stay plain ints. For i=1 the value is 5 and the
			// label becomes "05". For i=2 both are 10, with no padding.
			for(int i = 0 ;i<12;i++){
				minutes[i] = ""+ i*5;
				minuteValues[i] = i*5;
				if(i*5 < 10){
					minutes[i] = "0"+ i*5;
				}
			}

			final Dialog d = createMyDialog(activity, R.layout.dialog_choose_publish_time);
			d.show();

			final TextView ok = (TextView) d.findViewById(R.id.confirm_change_date_tv);
			TextView cancel = (TextView) d.findViewById(R.id.cancel_change_date_tv);
			cancel.setOnClickListener(new ChooseTimeCancelListener(d));

			final WheelView wYear = (WheelView) d.findViewById(R.id.date__wheel);
			final WheelView wMonth = (WheelView) d.findViewById(R.id.hour_wheel);

			final WheelView wDay = (WheelView) d.findViewById(R.id.minute_wheel);

			ok.setOnClickListener(new ChooseTimeConfirmListener(d,dateList, wYear, hoursValue,wMonth, minuteValues, wDay,listener
			));

			ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(dates);
			ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter<String>(hours);

			ArrayWheelAdapter<String> adapter4 = new ArrayWheelAdapter<String>(minutes);
			wYear.setAdapter(adapter2);
			wMonth.setAdapter(adapter3);

			wDay.setAdapter(adapter4);
			// Only the date and hour wheels get change listeners, both sharing wheelCurrent. The
			// minute wheel has none, and its position is read only on confirm.
			wYear.addChangingListener(new DateWheelChangedListener(
					wheelCurrent));
			wMonth.addChangingListener(new HourWheelChangedListener(
					wheelCurrent));

	}
	/**
	 * Shows a list popup below targetView, three times as wide as targetView's measured width.
	 * That view therefore has to be laid out first: a 100 px wide view gives a 300 px popup. Item
	 * taps go to PopupItemClickListener, which holds the popup and the caller's listener.
	 */
	public static void showPopRight(final Activity activity, View targetView,
			List<String> orderTypes,
			OnItemClickListener onItemClickListener) {

		// 用于PopupWindow的View

		View contentView = LayoutInflater.from(activity).inflate(
				R.layout.pop_window_right, null);

		ListView listView = (ListView) contentView.findViewById(R.id.work_list);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 创建PopupWindow对象
		final PopupWindow pop = new PopupWindow(contentView,
				(targetView.getMeasuredWidth() * 3),
				LayoutParams.WRAP_CONTENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// An empty background is set so that outside touches and the back key close the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		PopRightAdapter adapter = new PopRightAdapter(activity,
				orderTypes, R.layout.list_item_pop);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PopupItemClickListener(pop,onItemClickListener));

		pop.showAsDropDown(targetView);
	}

	/**
	 * Grade grid positions 0, 1 and 2 are senior high, junior high and primary school. The subject
	 * grid is backed by the subjects list, which is changed in place and then refreshed through
	 * notifyDataSetChanged. Primary school uses the three-item otherclazzIds list as its subjects,
	 * while the other grades use the nine items in otherSubjects. The grade listener swaps between
	 * these lists, and the confirm listener receives both lists, clazzIds and the parsed section
	 * list.
	 */
	public static Dialog showChooseSubjectDialog(final Activity activity, final GradeSubjectSelector gradeSubjectSelector, OnClickListener onClickListener) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_choose_subject, null);
		final List<String> grades = new ArrayList<>();
		final List<String> subjects = new ArrayList<>();
		List<String> otherSubjects = new ArrayList<>();
		final List<String> clazzIds = new ArrayList<>();
		final List<String> otherclazzIds = new ArrayList<>();
		grades.add("高中");
		grades.add("初中");
		grades.add("小学");

		otherSubjects.add("语文");
		otherSubjects.add("数学");
		otherSubjects.add("英语");
		otherSubjects.add("物理");
		otherSubjects.add("化学");
		otherSubjects.add("生物");
		otherSubjects.add("政治");
		otherSubjects.add("历史");
		otherSubjects.add("地理");
		subjects.addAll(otherSubjects);

		clazzIds.add("204");
		clazzIds.add("203");
		clazzIds.add("205");
		otherclazzIds.add("语文");
		otherclazzIds.add("数学");
		otherclazzIds.add("英语");

		final Button ok = (Button) view.findViewById(R.id.ok_bt);

		ImageView close = (ImageView) view.findViewById(R.id.close);

		GridView gradeGridView = (GridView) view.findViewById(R.id.xue_duan_gv);
		final GridView subjectGridView = (GridView) view.findViewById(R.id.subject_gv);
		SimpleTextAdapter gradeAdapter = new SimpleTextAdapter(activity, grades, R.layout.list_item_zgrz_select_grade);
		// Needs the subject JSON saved under the preference key "subject". If nothing is stored
		// there, response is null and the next line throws.
		SectionResponse response = JSON.parseObject(PreferenceHelper.getData(activity, "subject"), SectionResponse.class);
		final List<SectionInfo> cs = response.getResults();
		gradeGridView.setAdapter(gradeAdapter);
		final BaseListAdapter<String> subjectAdapter = new TextListAdapter(activity, subjects, R.layout.list_item_zgrz_select_grade);
		subjectGridView.setAdapter(subjectAdapter);
		subjectGridView.setSelected(true);


		gradeGridView.setOnItemClickListener(new GradeItemClickListener(gradeSubjectSelector,subjectGridView,subjects,otherclazzIds,subjectAdapter,otherSubjects));

		subjectGridView.setOnItemClickListener(new SubjectItemClickListener(gradeSubjectSelector,subjectGridView,activity));
		gradeGridView.setSelected(true);
		gradeGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		subjectGridView.setSelected(true);
		// The grade grid allows one checked item and the subject grid allows several, which
		// matches picking one school stage and any number of its subjects.
		subjectGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


		// Picks the starting grade by checking for id 2, then 1, then 3, and the first one found
		// wins. Ids 2, 1 and 3 map to grid positions 0, 1 and 2. Only id 3 (primary) swaps the
		// subject grid to the three-subject list before the saved choices are restored.
		if (gradeSubjectSelector.getGradeIds().contains(2)) {
			gradeGridView.setItemChecked(0, true);
			gradeSubjectSelector.setGradeId(2);

		} else if (gradeSubjectSelector.getGradeIds().contains(1)) {
			gradeGridView.setItemChecked(1, true);
			gradeSubjectSelector.setGradeId(1);
		}else if (gradeSubjectSelector.getGradeIds().contains(3)) {
			gradeGridView.setItemChecked(2, true);
			gradeSubjectSelector.setGradeId(3);
			subjects.clear();
			subjects.addAll(otherclazzIds);
			subjectAdapter.notifyDataSetChanged();;
		}

		if (gradeSubjectSelector.getGradeIds().contains(3)) {

		}

		//默认选择
		List<String> subjectSelectedNameList = gradeSubjectSelector.getSelectSubjectNamelist();
		// Each saved name is a two-character grade followed by a two-character subject. "初中数学"
		// splits into "初中" and "数学". A name for the current grade is checked directly in the
		// visible grid. A name for another grade goes into that grade's SparseBooleanArray, keyed
		// by grade id, so switching grades can show it later.
		if (gradeSubjectSelector.getGradeId() != -1) {
			for (String subject : subjectSelectedNameList) {
				if (subject.contains(GradeSubjectSelector.gradeNameById.get(gradeSubjectSelector.getGradeId()))) {
					subjectGridView.setItemChecked(subjects.indexOf(subject.substring(2, 4)), true);
				} else {
					String gradeName = subject.substring(0, 2);
					int gradeId = GradeSubjectSelector.gradeIdByName.get(gradeName);
					int subjectPosition;
					// The position comes from the list that grade's grid will show: the three-item
					// list for primary school, otherwise the nine-item list. For example, "高中物理"
					// gives position 3 in otherSubjects.
					if (subject.contains("小学")){
						subjectPosition = otherclazzIds.indexOf(subject.substring(2, 4));
					}else
						subjectPosition = otherSubjects.indexOf(subject.substring(2, 4));

					if (gradeSubjectSelector.getGradeSparseBooleanArray().containsKey(gradeId)) {
						SparseBooleanArray sparseBooleanArray = gradeSubjectSelector.getGradeSparseBooleanArray().get(gradeId);
						sparseBooleanArray.put(subjectPosition, true);
					} else {
						SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
						sparseBooleanArray.put(subjectPosition, true);
						gradeSubjectSelector.getGradeSparseBooleanArray().put(gradeId, sparseBooleanArray);
					}
				}
			}
		}
		final Dialog d = new Dialog(activity, R.style.transparentFrameWindowStyle);
		d.setContentView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = d.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		// Sets the y offset to the full display height, the same placement as showDownloadDialog,
		// while the width spans the screen.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		d.onWindowAttributesChanged(lp);
		d.setCanceledOnTouchOutside(true);
		d.show();


		close.setOnClickListener(new SubjectDialogCloseListener(d));

		ok.setOnClickListener(new SubjectDialogConfirmListener(gradeSubjectSelector,activity,subjectGridView,clazzIds,otherclazzIds,cs,d,onClickListener));

		return d;
	}

	/**
	 * Status "2" changes both button labels. Status "3" changes them the other way round and also
	 * replaces the title, so for "3" the title is overwritten even when text was given. With any
	 * other status the title is text when it is non-null, and the layout's own labels stay.
	 */
	public static void showZGRZCoach(final Activity activity, String text, String verifyStatus, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_zgrz);
		d.show();
		TextView title = (TextView) d.findViewById(R.id.title);
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		TextView line = (TextView) d.findViewById(R.id.line);
		if (text != null) title.setText(text);
		if ("2".equals(verifyStatus)) {
			cancel.setText("重新申请");
			ok.setText("我知道了");
		}

		if ("3".equals(verifyStatus)) {
			ok.setText("我知道了");
			cancel.setText("马上申请");
			title.setText("需要先申请辅导资质");
		}
		ok.setOnClickListener(new CoachDialogOkListener(d,listener));
		cancel.setOnClickListener(new CoachDialogCancelListener(d,listener));
	}

	/**
	 * Unlike showZGRZCoach, the title is always set from text. Code 5009 and code 5017 each set
	 * their own button labels. Code 5010 hides the cancel button and its divider, leaving a single
	 * button. Any other code keeps the layout's defaults.
	 */
	public static void showZGRZ(Activity activity, String text, int code, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_zgrz);
		d.show();
		TextView title = (TextView) d.findViewById(R.id.title);
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		TextView line = (TextView) d.findViewById(R.id.line);
		title.setText(text);

		if(code==5009){
			cancel.setText("重新申请");
			ok.setText("我知道了");
		}
		if(code ==5017){
			ok.setText("我知道了");
			cancel.setText("马上申请");
		}
		if(code == 5010){
			cancel.setVisibility(View.GONE);
			ok.setText("我知道了");
			line.setVisibility(View.GONE);
		}
		ok.setOnClickListener(new QualificationOkListener(d,listener));
		cancel.setOnClickListener(new QualificationCancelListener(d,listener));



	}

	/**
	 * Colours the characters from start up to but not including end in opaque red (ARGB
	 * 0xffff0000). Both bounds must lie within allText or setSpan throws. For "ID: 12345", start 4
	 * and end 9 colour "12345".
	 */
	public static void showClassId(Activity activity, int start, int end, String allText, final OnClickListener onClickListener) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_classid);
		d.show();
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView info = (TextView) d.findViewById(R.id.info_tv);
		info.setText(allText);
		int color = 0xffff0000;
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		SpannableStringBuilder ssb = new SpannableStringBuilder(info.getText().toString());
		ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		info.setText(ssb);
		ok.setOnClickListener(new ClassIdOkListener(onClickListener,d
		));
	}

	/**
	 * The extra hl option and its divider are visible only when roleType is "0". Its listener is
	 * attached either way, but a GONE view cannot be tapped. The layout's other buttons get no
	 * listener here.
	 */
	public static void showDel(String roleType, Activity activity,final OnClickListener onClickListener,final OnClickListener hlOnClickListener) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_del);
		d.show();
		TextView hl = (TextView) d.findViewById(R.id.hl);
		View line = d.findViewById(R.id.line);
		hl.setOnClickListener(new DelDialogHlListener(hlOnClickListener,d
		));

		if("0".equals(roleType)){
			hl.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}else{
			hl.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

		TextView ok = (TextView) d.findViewById(R.id.ok);
		ok.setOnClickListener(new DelDialogOkListener(onClickListener,d
		));

	}

	public static void showDelCommon(Activity activity, final OnClickListener onClickListener ) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_del);
		d.show();
		TextView hl = (TextView) d.findViewById(R.id.hl);
		View line = d.findViewById(R.id.line);
		hl.setVisibility(View.GONE);
		line.setVisibility(View.GONE);

		TextView ok = (TextView) d.findViewById(R.id.ok);
		ok.setOnClickListener(new DelCommonOkListener(onClickListener,d
		));

	}

	/**
	 * The flag is set to true right after show(). While it stays true, every later call returns
	 * without showing anything, so whatever runs when this dialog closes must set it back to false
	 * or push dialogs stop appearing.
	 */
	public static void showJpushDialog(final Activity activity, final PushMessage pushMessage, final ConfirmCallback listener) {

		if(!hasJpushDia){
			final Dialog d = createMyDialog(activity, R.layout.dialog_jpush);
			d.show();
			hasJpushDia = true;
			TextView title = (TextView) d.findViewById(R.id.title);
			TextView ok = (TextView) d.findViewById(R.id.ok);
			TextView cancel = (TextView) d.findViewById(R.id.cancel);
			TextView line = (TextView) d.findViewById(R.id.line);
			title.setText(pushMessage.getName());
			d.setOnDismissListener(new JpushDismissListener());
			ok.setOnClickListener(new JpushOkListener(d,listener));
			cancel.setOnClickListener(new JpushCancelListener(d,listener));
		}
	}

	/**
	 * Single-button notice built with createMyDialog. The texts and listener are set before
	 * show(), and the button label comes from the ok argument.
	 */
	public static void showCommonOne(Activity activity, String content,String ok, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_common_one_oper);
		TextView okV = (TextView) d.findViewById(R.id.ok_tv);
		okV .setText(ok);

		TextView tv = (TextView)d.findViewById(R.id.warning_tv);
		tv.setText(content);
		okV.setOnClickListener(new CommonOneOkListener(d,listener));
		d.show();

	}

	/**
	 * Two-button prompt with caller-chosen texts for the message and both buttons. Each button has
	 * its own listener class wrapping the same callback.
	 */
	public static void showCommon(Activity activity, String content,String cancel,String ok, final ConfirmCallback listener) {
		final Dialog d = createMyDialog(activity, R.layout.dialog_exit_cur_view_wornning);
		TextView okV = (TextView) d.findViewById(R.id.ok_tv);
		okV .setText(ok);

		TextView tv = (TextView)d.findViewById(R.id.warning_tv);
		tv.setText(content);

		TextView cancelV = (TextView)d.findViewById(R.id.cancel_dialog);
		cancelV.setText(cancel);
		okV.setOnClickListener(new CommonOkListener(d,listener));
		cancelV.setOnClickListener(new CommonCancelListener(d,listener));
		d.show();

	}


	/**
	 * Uses the full-width dialog. ImageLoader loads the picture in the background, so the dialog
	 * can appear before the image has arrived.
	 */
	public static void showBigImgByUrl(Activity activity, String url) {
		final Dialog d = createMyDialog2(activity, R.layout.dialog_img_show);
		ImageView img = (ImageView) d.findViewById(R.id.img);
		ImageView close = (ImageView) d.findViewById(R.id.close_dialog);
		close.setOnClickListener(new BigImgCloseListener(d));
		ImageLoader.getInstance().displayImage(url, img);
		d.show();

	}

	/**
	 * A null or empty lesson list only shows a load-failed toast and returns without creating a
	 * dialog. Otherwise the lessons fill a list, and a tap passes through WeiKeItemClickListener,
	 * which holds the dialog and the caller's listener.
	 */
	public static void showWeiKe(Activity activity, List<MicroLesson> microLessons, AdapterView.OnItemClickListener listener) {
		if(microLessons==null||microLessons.size()==0){
			Toast.makeText(activity, "本题微课信息加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		final Dialog d = createMyDialog(activity, R.layout.dialog_wei_ke_choice);
		ListView lv = (ListView) d.findViewById(R.id.lv);
		TextView close = (TextView) d.findViewById(R.id.cancel_dialog);
		close.setOnClickListener(new WeiKeCancelListener(d));
		WeiKeAdapter adapter = new WeiKeAdapter(activity, microLessons, R.layout.list_item_wei_ke_card_view);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new WeiKeItemClickListener(d,listener
		));

		d.show();
	}

	/**
	 * Loads the code image from url and waits for the user to type it. The OK listener receives
	 * the EditText and reads the typed code when tapped. The cancel listener also gets the
	 * callback, so the caller can hear about the cancel as well.
	 */
	public static void showImgCode(final Activity activity, String url, final InputCallback listener) {

		final Dialog d = createMyDialog(activity, R.layout.dialog_img_code);
		ImageView img = (ImageView) d.findViewById(R.id.img_code_iv);
		ImageLoader.getInstance().displayImage(url,img);
		final EditText codeEt = (EditText) d.findViewById(R.id.code_et);
		TextView ok = (TextView) d.findViewById(R.id.ok);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		d.show();

		ok.setOnClickListener(new ImgCodeOkListener(listener,codeEt,activity,d
		));
		cancel.setOnClickListener(new ImgCodeCancelListener(d,listener));
	}
}
