package com.solteto.teacher.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.solteto.teacher.api.FileApi;

import java.io.File;
import java.util.ArrayList;

/**
 * Notification.Builder, BigTextStyle and PRIORITY_* need a newer API. Their only direct use, the
 * multi-line path, is guarded by an SDK_INT check.
 */
@SuppressLint("NewApi")
public class DownloadNotifier {

	private static final int DEFAULT_LEVEL = 4;
	// 通知的ID
	private int notificationId;
	// 通知Manager
	private NotificationManager notificationManager;
	// 3.0版本的Notification.Builder
	private Notification.Builder legacyBuilder;
	// 当前显示的通知
	private Notification notification;
	// 兼容V4包的Builder
	NotificationCompat.Builder compatBuilder;
	// 上下文Context
	private Context context;
	//下载的回调
	DownloadCallback callback;
	/**
	 * 构造函数，初始化要运用到的常量
	 * 
	 * @param contexts
	 *            上下文
	 * @param Id
	 *            通知id
	 */
	public DownloadNotifier(Context contexts, int Id) {
		this.notificationId = Id;
		this.context = contexts;
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// All notifications go out under one id, so each notify replaces the one shown before.
		compatBuilder = new NotificationCompat.Builder(this.context);
	}
	int lastUpdateTime = (int)SystemClock.uptimeMillis();
	/**
	 * 初始化通知信息
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	private void setupNotification(PendingIntent intent, int SmallId,
			String Tickertitle, String tilte, String contents,
			boolean issound, boolean isZd, boolean isNotni) {
		// 绑定意图
		compatBuilder.setContentIntent(intent);
		// 设置通知的小图标
		compatBuilder.setSmallIcon(SmallId);
		// 设置显示在状态栏的通知提示信息
		compatBuilder.setTicker(Tickertitle);
		// 设置通知的标题
		compatBuilder.setContentTitle(tilte);
		// 设置通知的内容
		compatBuilder.setContentText(contents);
		// 通知产生的时间，会在通知信息里显示
		compatBuilder.setWhen(System.currentTimeMillis());
		// Auto-cancel off and ongoing on keep the notification from being swiped away while, for
		// example, a download runs.
		compatBuilder.setAutoCancel(false);
		// 设置该通知优先级
		compatBuilder.setPriority(Notification.PRIORITY_MAX);
		//设置为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,
		// 因此占用设备(如一个文件下载,同步操作,主动网络连接),如果要设置成常驻状态，这一句必须存在
		compatBuilder.setOngoing(true);
		// 设置通知的提醒方式： 声音、振动、闪光
		int defaults = 0;
		// The flags are ORed together. Sound and vibrate give DEFAULT_SOUND | DEFAULT_VIBRATE, and
		// all false gives 0, meaning no alert.
		if (issound) {//音乐
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (isZd) {//震动
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		if (isNotni) {//闪光
			defaults |= Notification.DEFAULT_LIGHTS;
		}
		compatBuilder.setDefaults(defaults);
	}

	/**
	 * 建立Android3.0以上的通知提示
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	private void setupLegacyNotification(PendingIntent intent,
			int SmallId, String Tickertitle, boolean issound, boolean isZd,
			boolean isNotni) {
		legacyBuilder = new Notification.Builder(context);
		// 绑定意图
		legacyBuilder.setContentIntent(intent);
		// 设置通知的小图标
		legacyBuilder.setSmallIcon(SmallId);
		// 设置显示在状态栏的通知提示信息
		legacyBuilder.setTicker(Tickertitle);
		// 通知产生的时间，会在通知信息里显示
		legacyBuilder.setWhen(System.currentTimeMillis());
		// 设置该通知优先级
		legacyBuilder.setPriority(Notification.PRIORITY_MAX);
		// 设置通知的提醒方式： 振动、闪光、声音
		int defaults = 0;
		if (issound) {
			defaults = Notification.DEFAULT_SOUND;
		}
		if (isZd) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		if (isNotni) {
			defaults |= Notification.DEFAULT_LIGHTS;
		}
		legacyBuilder.setDefaults(defaults);
	}

	/**
	 * 正常显示单行的通知
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	@SuppressWarnings("deprecation")
	public void notify_normal_singline(PendingIntent intent, int SmallId,
			String Tickertitle, String tilte, String contents,
			boolean issound, boolean isZd, boolean isNotni) {
		setupNotification(intent, SmallId, Tickertitle, tilte, contents, issound,
				isZd, isNotni);
		showNotification();
	}

	/**
	 * 通知显示行包含一行以上消息，用于显示多条通知
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param bitmapResId
	 *            通知的大图片
	 * @param arrayList
	 *            通知的内容
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */

	public void notify_mailbox(PendingIntent intent, int SmallId,
			int bitmapResId, ArrayList<String> arrayList, String Tickertitle,
			String tilte, String contents, boolean issound, boolean isZd,
			boolean isNotni) {
		// Unlike the base setup, tapping this notification removes it.
		setupNotification(intent, SmallId, Tickertitle, tilte, contents,
				issound, isZd, isNotni);
		Bitmap b = BitmapFactory.decodeResource(context.getResources(),
				bitmapResId);
		// 设置通知的大图标
		compatBuilder.setLargeIcon(b);
		compatBuilder.setDefaults((issound ? Notification.DEFAULT_SOUND : 0)
				| (isZd ? Notification.DEFAULT_VIBRATE : 0)
				| (isNotni ? Notification.DEFAULT_LIGHTS : 0));
		// 在通知栏上点击此通知后自动清除此通知
		compatBuilder.setAutoCancel(true);
		NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
		for (String str : arrayList) {
			style.addLine(str);
		}
		// With three lines and title "X", the summary reads "[3条]X". An empty list adds no lines
		// and reads "[0条]X".
		style.setSummaryText("[" + arrayList.size() + "条]" + tilte);
		compatBuilder.setStyle(style);
		showNotification();
	}

	/**
	 * 自定义显示通知中的布局，所有操作均在布局文件中实现
	 * 
	 * @param remoteViews
	 *            RemoteViews文件
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */

	public void notify_customview(RemoteViews remoteViews, PendingIntent intent,
			int SmallId, String Tickertitle, boolean issound, boolean isZd,
			boolean isNotni) {
		// Title and text are null because the custom layout replaces the whole content.
		// contentView is assigned after build, so the builder's own layout is not shown.
		setupNotification(intent, SmallId, Tickertitle, null, null, issound, isZd,
				isNotni);
		notification = compatBuilder.build();
		notification.contentView = remoteViews;
		notificationManager.notify(notificationId, notification);
	}
	/**
	 * 通知显示行多余一行，用于显示一条通知需要多行文字的情况
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	public void notify_normail_moreline(PendingIntent intent, int SmallId,
			String Tickertitle, String tilte, String contents,
			boolean issound, boolean isZd, boolean isNotni) {
		// Android 4.1以上可以有多行,否则只执行一般通知栏显示
		if (Build.VERSION.SDK_INT < 16) {
			// Below API 16 this falls back to a single-line notification plus a toast.
			notify_normal_singline(intent, SmallId, Tickertitle, tilte, contents,
					issound, isZd, isNotni);
			Toast.makeText(context, "您的手机低于Android 4.1.2，不支持多行通知显示！！", Toast.LENGTH_SHORT)
					.show();
		} else {
			setupLegacyNotification(intent, SmallId, Tickertitle, issound, isZd,
					isNotni);
			legacyBuilder.setContentTitle(tilte);
			legacyBuilder.setContentText(contents);
			// HIGH overrides the MAX that setupLegacyNotification set.
			legacyBuilder.setPriority(Notification.PRIORITY_HIGH);
			notification = new Notification.BigTextStyle(legacyBuilder).bigText(
					contents).build();
			notificationManager.notify(notificationId, notification);
		}
	}

	/**
	 * 下载带进度条的通知显示
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param smallId
	 *            通知的小图标
	 * @param ticker
	 *            显示在状态栏的消息
	 * @param title
	 *            通知的标题
	 * @param content
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 * @param url
	 *            下载的地址
	 * @param path
	 *            存放的路径
	 * @param callback
	 *            下载的回调
	 */

	public void notify_progress(PendingIntent intent, int smallId, String ticker,String title
			, String content, boolean issound, boolean isZd, boolean isNotni,
			String url, String path, DownloadCallback callback) {
		// This only prepares the builder. Nothing is shown until the first progress update calls
		// showNotification. The callback passed here, not the callback field, receives the result.
		setupNotification(intent, smallId, ticker, title, content, issound, isZd,
				isNotni);
		FileApi.downLoadWeiKe(url,path, new DownloadRequestCallback(this, callback));
	}

	/**
	 * 显示大图
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param content
	 *            通知的内容
	 * @param bigPicId
	 *            放大后的图片
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	public void notify_bigPic(PendingIntent intent, int SmallId,
			String Tickertitle, String tilte, String content, int bigPicId,
			boolean issound, boolean isZd, boolean isNotni) {
		setupNotification(intent, SmallId, Tickertitle, tilte, null,
				issound, isZd, isNotni);
		NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;
		// Each side is decoded at half size, so 800x600 becomes 400x300, a quarter of the pixels.
		options.inSampleSize = 2;// 采样率为1/2
		Bitmap bitPic = BitmapFactory
				.decodeResource(context.getResources(), bigPicId, options);
		style.bigPicture(bitPic);
		// 此句宽度拉开后也能显示
		style.bigLargeIcon(bitPic);
		// setupNotification was given null text, so the content is set here.
		compatBuilder.setContentText(content);
		compatBuilder.setStyle(style);
		showNotification();
	}

	/**
	 * 添加按钮操作的通知显示
	 * 
	 * @param SmallId
	 *            通知的小图标
	 * @param firstBtnID
	 *            按钮的id
	 * @param firstBtnText
	 *            按钮显示的文字
	 * @param firstBtnIntent
	 *            按钮的绑定意图
	 * @param lastBtnId
	 *            第二个按钮的id
	 * @param lastBtnText
	 *            第二个按钮的文字
	 * @param lastBtnIntent
	 *            第二个按钮的绑定意图
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param tilte
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	public void notify_button(int SmallId, int firstBtnID, String firstBtnText,
			PendingIntent firstBtnIntent, int lastBtnId, String lastBtnText,
			PendingIntent lastBtnIntent, String Tickertitle, String tilte,
			String contents, boolean issound, boolean isZd, boolean isNotni) {
		lastUpdateTime = (int)SystemClock.uptimeMillis();
		// lastBtnIntent is also the content intent, so tapping the body fires the same intent as
		// the second button.
		setupNotification(lastBtnIntent, SmallId, Tickertitle, tilte, contents,
				issound, isZd, isNotni);
		// 定义一个按钮
		compatBuilder.addAction(firstBtnID, firstBtnText, firstBtnIntent);
		compatBuilder.addAction(lastBtnId, lastBtnText, lastBtnIntent);
		showNotification();
	}

	/**
	 * 5.0以上提供的新特性(弹出式通知) ，API要求至少在Andriod5.0的版本
	 * 
	 * @param intent
	 *            点击通知时将要进行的绑定操作
	 * @param SmallId
	 *            通知的小图标
	 * @param bitmapResId
	 *            大图标的图片Id
	 * @param Tickertitle
	 *            显示在状态栏的消息
	 * @param title
	 *            通知的标题
	 * @param contents
	 *            通知的内容
	 * @param btnID1
	 *            按钮1的Id
	 * @param btnText1
	 *            按钮1的文字
	 * @param btnIntent1
	 *            按钮1的操作意图
	 * @param btnId2
	 *            按钮2的Id
	 * @param btnText2
	 *            按钮2的文字
	 * @param btnIntent2
	 *            按钮2的操作意图
	 * @param issound
	 *            是否需要声音提醒
	 * @param isZd
	 *            是否需要震动提醒
	 * @param isNotni
	 *            是否需要闪光提醒
	 */
	public void notify_HeadUp(PendingIntent intent, int SmallId,
			int bitmapResId, String Tickertitle, String title, String contents,
			int btnID1, String btnText1, PendingIntent btnIntent1, int btnId2,
			String btnText2, PendingIntent btnIntent2, boolean issound,
			boolean isZd, boolean isNotni) {
		setupNotification(intent, SmallId, Tickertitle, title, contents, issound,
				isZd, isNotni);
		// 设置通知的大图标
		compatBuilder.setLargeIcon(BitmapFactory.decodeResource(
				context.getResources(), bitmapResId));
		// Action buttons are added only on API 21 or higher. Below that a toast is shown, and the
		// notification is still posted without buttons.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			compatBuilder.addAction(btnID1, btnText1, btnIntent1);
			compatBuilder.addAction(btnId2, btnText2, btnIntent2);
		} else {
			Toast.makeText(context, "版本低于Andriod5.0，无法体验HeadUp样式通知",
					Toast.LENGTH_SHORT).show();
		}
		showNotification();
	}
	/**
	 * 显示改动后的通知
	 */
	final void showNotification(){
		// This builds from the builder's current state and posts it under the shared id, replacing
		// what was shown. DownloadRequestCallback calls it on each progress step.
		notification=compatBuilder.build();
		notificationManager.notify(notificationId, notification);
	}
	/**
	 * 移除所有的通知
	 */
	public void clear(){
		// This cancels every notification this app has posted, not only this notifier's id.
		notificationManager.cancelAll();
	}
	/**
	 * 回调设置
	 * @param callback 回调接口
	 */
	public void setOnDownLoadListener(DownloadCallback callback){
		this.callback=callback;
	}
	/**
	 * 下载回调
	 */
	public static interface DownloadCallback{
		/**
		 * OnSuccess receives the downloaded file. onFailure receives the error, its code and its
		 * message.
		 */
		public void OnSuccess(File file);
		public void onFailure(Throwable error, int errorNo, String strMsg);
	}
}
