/*
 * Lists the .docx files found under the parent folder of the paper save path, in reversed scan
 * order, ten per page in a pull-to-refresh list, and opens a tapped file in an installed Word-type
 * viewer. onCreate binds the list view, scans the folder, builds the adapter and then wires the
 * refresh listener. RefreshListener calls showPage, which changes visibleFiles; FileNameAdapter
 * shares that list. showPage then posts message 1 so that RefreshHandlerCallback ends the refresh
 * animation half a second later.
 */
package com.solteto.teacher.activity.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadInfoActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	PullToRefreshListView listView;
	/**
	 * Current page, starting at 1; RefreshListener resets or increments it before calling
	 * showPage.
	 */
	int pageIndex = 1;

	/**
	 * The shown prefix of allFiles; the adapter holds this same list, so changes here appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<String> visibleFiles;
	private FileNameAdapter adapter;
	private ArrayList<String> allFiles;

	private String pagerSavePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_load_info);

		initViews();

		initData();

		// Listeners are wired after initData, so the adapter and both lists exist before any
		// refresh can reach showPage.
		resetConfiguration();
	}

	private void resetConfiguration() {
		this.listView.setMode(PullToRefreshBase.Mode.BOTH);
		this.listView.setOnItemClickListener(this);

		this.listView.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * pageSize picks a mode, not a size: 1 rebuilds the first pageNum*10 entries and 2 appends
	 * page pageNum. With 25 files, mode 2 and page 3 add indices 20 to 24; page 4 finds (4-1)*10 =
	 * 30 not below 25 and shows the no-more toast instead.
	 */
	void showPage(int pageNum, int pageSize) {

		if (pageSize == 1) {
			// 下拉刷新
			visibleFiles.clear();
			if (allFiles.size() > pageNum * 10) {
				for (int i = 0; i < pageNum * 10; i++) {
					visibleFiles.add(allFiles.get(i));
				}
			} else {
				int size = allFiles.size();
				for (int i = 0; i < size; i++) {
					visibleFiles.add(allFiles.get(i));
				}
			}
			adapter.notifyDataSetChanged();
		}

		if (pageSize == 2) {
			if (pageNum * 10 <= allFiles.size()) {
				for (int i = (pageNum - 1) * 10; i < pageNum * 10; i++) {
					visibleFiles.add(allFiles.get(i));
				}
				adapter.notifyDataSetChanged();
			} else if (pageNum * 10 > allFiles.size()
					&& (pageNum - 1) * 10 < allFiles.size()) {
				int size = allFiles.size();
				for (int i = (pageNum - 1) * 10; i < size; i++) {
					visibleFiles.add(allFiles.get(i));
				}
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(DownLoadInfoActivity.this, "没有更多数据了",
						Toast.LENGTH_SHORT).show();
			}
		}
		// 延迟结束刷新动画
		handler.sendEmptyMessageDelayed(1, 500);
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		pagerSavePath = ChatFileUtils.getPagerSavePath();
		// Cuts at the last separator, so the scan covers the parent folder of the save path rather
		// than the save path itself.
		String path = pagerSavePath.substring(0,
				pagerSavePath.lastIndexOf(File.separator));
		ArrayList<String> findDoc = GetFiles(path, ".docx", false);

		allFiles = new ArrayList<String>();
		// Copies in reverse, so a scan result [a, b, c] becomes [c, b, a].
		for (int i = findDoc.size() - 1; i >= 0; i--) {
			allFiles.add(findDoc.get(i));
		}

		visibleFiles = new ArrayList<String>();

		// Same fill as showPage mode 1 with pageIndex 1: at most the first ten files.
		if (allFiles.size() > pageIndex * 10) {
			for (int i = 0; i < pageIndex * 10; i++) {
				visibleFiles.add(allFiles.get(i));
			}
		} else {
			int size = allFiles.size();
			for (int i = 0; i < size; i++) {
				visibleFiles.add(allFiles.get(i));
			}
		}

		adapter = new FileNameAdapter(DownLoadInfoActivity.this, visibleFiles);
		listView.setAdapter(adapter);

		// With no files the empty-state text and image are shown; the adapter is still set on the
		// empty list.
		if (allFiles.size() == 0) {
			showNoDataState("您还没有下载过任何试卷。\n试卷下载全免费，快快行动吧。",
					R.drawable.xiazai);
		}
	}

	private void initViews() {
		setTitle("我的下载");
		listView = (PullToRefreshListView) findViewById(R.id.downLoad_listView);
	}

	// 获取所有文件的方法
	@SuppressWarnings("unchecked")
	public ArrayList<String> GetFiles(String Path, String Extension,
			boolean IsIterative) {
		// Matches go into the vector field. Recursive calls into subfolders add to that same list
		// and return it, so one call collects the whole tree, and a second call would add onto the
		// first result. A null listing, from a missing or unreadable folder, returns the list
		// unchanged.
		File[] files = new File(Path).listFiles();
		if (files == null) {
			return vector;
		}
		for (int i = 0; i < files.length; i++) {
			// Folders whose path contains "/." are not entered, which skips hidden folders on
			// slash-separated paths.
			File f = files[i];
			if (f.isFile()) {
				// Compares the last Extension.length() characters of the path with equals, so
				// ".docx" must match exactly, including case.
				if (f.getPath()
						.substring(
								f.getPath().length() - Extension.length())
						.equals(Extension)) { // 判断扩展名
					vector.add(f.getPath());
				}
			} else if (f.isDirectory() && f.getPath().indexOf("/.") == -1)
				GetFiles(f.getPath(), Extension, IsIterative);
		}
		return vector;
	}

	private ArrayList<String> vector = new ArrayList<String>();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The check only asks whether any activity accepts VIEW with the msword type; if none
		// does, a toast asks the user to install a Word-compatible app.
		if (!(isHasOpenWordActivity(this))) {
			Toast.makeText(this, "请先在你的手机上安装word或wps软件", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setAction("android.intent.action.VIEW");
			// 列表头部占一个位置
			Uri uri = Uri.fromFile(new File(allFiles.get(position - 1)));
			intent.setDataAndType(uri, "application/msword");
			startActivity(intent);
		}
	}

	public static boolean isHasOpenWordActivity(Context context) {
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setAction("android.intent.action.VIEW");
		boolean available = isIntentAvailable(context, it);
		return available;
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		boolean available = false;
		// Sets the type on the caller's intent, so the passed intent is changed; the query counts
		// only activities that match the default category.
		intent.setType("application/msword");
		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfos.size() > 0) {
			available = true;
		}
		return available;
	}

	/**
	 * 结束列表刷新状态的handler对象
	 */
	private Handler handler = new Handler(
			new RefreshHandlerCallback(this));
}
