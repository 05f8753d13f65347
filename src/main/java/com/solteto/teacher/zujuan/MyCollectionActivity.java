/*
 * Shows collection questions in a web page loaded from app assets, with a native subject picker in
 * a popup and a count label. onCreate must run initViews first, because initSubject, setTitle and
 * resetConfiguration use the views it finds. initSubject must run before the JavaScript bridge is
 * built, since the bridge receives subjectCode and subjectName as they stand at that moment.
 * Collection pages are requested through QuestionApi with callbacks bound to this activity, and a
 * result code of 2 from a started screen triggers a reload from the first page.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.SubjectNameListAdapter;
import com.solteto.teacher.adapter.TestCollectionAdapter;
import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.model.json.zujuan.collection.CollectionJson;
import com.solteto.teacher.model.json.zujuan.collection.Test;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.PreferenceHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	TextView subjectTv, countTv;
	
	WebView webView;
	
	private PullToRefreshListView popupListView;
	
	private View popupView;
	private LinearLayout popupContentLayout;
	PopupWindow popupWindow;
	
	SubjectNameListAdapter collectionAdapter;
	
	ArrayList<String> subjectNames, questionTypeNames;
	
	private RelativeLayout trialLayout;
	QuestionBasketBridge jsBridge;
	
	/**
	 * Page number for collection requests; loadCollection always resets it to 1 before requesting.
	 */
	private int pageNo = 1;
	
	ProgressDialog progressDialog;
	CollectionJson collectionJson;
	List<Test> testList;
	TestCollectionAdapter listAdapter;
	String subjectCode = "", subjectName = "";
	int selectedIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		
		initViews();
		
		webView = (WebView)findViewById(R.id.web_engine);
		WebSettings webSettings = webView.getSettings();  	
    	webSettings.setJavaScriptEnabled(true);  
    	webView.loadUrl("file:///android_asset/zujuan/my_collection.html");
    	
    	countTv = (TextView)findViewById(R.id.count_tv);
    	
    	trialLayout = (RelativeLayout)findViewById(R.id.shi_tilan_rl);
    	trialLayout.setOnClickListener(new CollectionToZujuanClickListener(this));
    	
    	initSubject();
    	
    	// The bridge is created after initSubject, so it receives the stored or default subject
    	// code and name rather than the empty initial strings. The page reaches it under the name
    	// "zujuan".
    	jsBridge = new QuestionBasketBridge(this, webView, countTv, subjectCode, subjectName);
    	webView.addJavascriptInterface(jsBridge, "zujuan");
    	WebSettings websetting = webView.getSettings();
        websetting.setDomStorageEnabled(true);
	    String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
	    websetting.setAppCachePath(cacheDirPath);
	    websetting.setAllowFileAccess(true);
	    websetting.setAppCacheEnabled(true);
    	
    	resetConfiguration();
    	
    	setQustionsTypeWhenChangeSubject();
	}
	
	private void resetConfiguration() {
		subjectTv.setOnClickListener(this);
		
		popupContentLayout.setOnClickListener(this);
		popupListView.setOnItemClickListener(new SubjectItemClickListener(this));
	}
	
	final void initSubject() {
		setTitle("我的收藏");
		// The subject name comes from the ACache entry "xuekeName", and "初中语文" is used when that
		// entry is missing. In both cases the code is looked up by name in
		// ZuJuanConstants.SUBJECT_NAME_TO_CODE.
		subjectName = ACache.get(this).getAsString("xuekeName");
		if (subjectName != null) {
			subjectTv.setText(subjectName);
			subjectCode = ZuJuanConstants.SUBJECT_NAME_TO_CODE.get(subjectName);
		} else {
			subjectName = "初中语文";
			subjectTv.setText(subjectName);
			subjectCode = ZuJuanConstants.SUBJECT_NAME_TO_CODE.get(subjectName);
		}
		// The subject list request is handed to QuestionApi with a callback bound to this
		// activity.
		QuestionApi.getSubjectList(new SubjectListCallback(this, this));
	}
	
	private void initViews() {
		progressDialog = DialogHelper.showProgressDialog(this);
		subjectTv = (TextView)findViewById(R.id.collection_subject);
		
		popupView = LayoutInflater.from(this).inflate(R.layout.shou_chang_pop_window, null);
		popupContentLayout = (LinearLayout)popupView.findViewById(R.id.work_pop_view);
		popupListView = (PullToRefreshListView) popupView.findViewById(R.id.work_list);
	}
	
	/**
	 * Shows the progress dialog, resets paging and requests page "1" for the current subjectCode,
	 * passing the popup list to the callback.
	 */
	final void loadCollection() {
		progressDialog.setMessage("数据请求中，请稍等。。。");
		progressDialog.show();
		pageNo = 1;
		QuestionApi.GetCollectionQuestionList(subjectCode, String.valueOf(pageNo), 
				new RefreshCollectionCallback(this, this, popupListView));
	}
	
	private void showPopup(View v) {
		DisplayMetrics displayMetrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, 
				LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that, together with setOutsideTouchable, a touch outside
		// the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShowTestActivity.class);
		// The clicked position is shifted by one, so position 1 opens testList.get(0). The chosen
		// Test and its subject go to ShowTestActivity with request code 2.
		intent.putExtra("Test", testList.get(position-1));
		intent.putExtra("subjectName", testList.get(position-1).getSubject());
		startActivityForResult(intent, 2);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on the result code, not the request code, so any started screen that
		// returns result 2 causes a reload from page 1.
		switch(resultCode) {
		case 2:
			pageNo = 1;
			loadCollection();
			break;
		default:break;
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The adapter is set each time the popup opens, so the list shows whatever
		// collectionAdapter holds at that moment.
		case R.id.collection_subject:showPopup(subjectTv);
			popupListView.setAdapter(collectionAdapter);
			break;
		// popupWindow is non-null here, because this layout sits inside popupView, which is only
		// on screen after showPopup has created the window.
		case R.id.work_pop_view:popupWindow.dismiss();
			break;
		}
	}
	
	@Override
	public void setTitle(String title) {
    	// Looks up the shared header views held in fields inherited from BaseActivity, writes the
    	// title into the title view and then hides that view, and wires the back icon to
    	// CloseClickListener.
    	valueLayout = (LinearLayout) findViewById(R.id.value);
    	valueImage = (ImageView) findViewById(R.id.value_image);
    	valueContent = (TextView) findViewById(R.id.value_content);
    	valueNoWeb = (TextView) findViewById(R.id.value_no_web);
    	valueButton = (TextView) findViewById(R.id.value_btn);
    	titleContent = (TextView) findViewById(R.id.title_content_tv);
    	titleContent.setText(title);
    	titleContent.setVisibility(View.GONE);
    	titleBackIcon = (ImageView) findViewById(R.id.title_back_iv);
    	titleBackIcon.setOnClickListener(new CloseClickListener(this));
    }
	
	public void setQustionsTypeWhenChangeSubject() {
		// Copies the stored "questionTypeList" string, unchanged, into ACache under "tixing".
		String questionTypeStr = PreferenceHelper.getData(this, "questionTypeList");
		ACache.get(this).put("tixing", questionTypeStr);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// jsBridge is always set by onCreate before onResume runs.
		jsBridge.onResume();
	}
}
