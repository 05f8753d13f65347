/*
 * Builds the teacher home screen: a circular menu whose entries depend on the installed package
 * name, a themed background, a scan button, a push-message entry and a visitor link. The fragment
 * is registered on the event bus from attach to detach, so jpush can update the menu's note state
 * only in that window. Every click is routed through one onClick switch. Scanning and theme choice
 * return through onActivityResult with codes 1111 and 211, and a missing camera permission is
 * requested with code 32. Each resume requests the first-page data again.
 */
package com.solteto.teacher.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.HuoDongActivity;
import com.solteto.teacher.activity.MyThemeActivity;
import com.solteto.teacher.activity.NetActivity;
import com.solteto.teacher.activity.StudentDetailsActivity;
import com.solteto.teacher.activity.VistorActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.ThemeManager;
import com.solteto.teacher.model.json.UserInfo;
import com.solteto.teacher.model.json.VisitorInfo;
import com.solteto.teacher.order.OrderActivity;
import com.solteto.teacher.qa.QAActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.DeviceUtils;
import com.solteto.teacher.utils.PermissionHelper;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.push.PushMessage;
import com.sitech.oncon.barcode.core.CaptureActivity;
import com.squareup.otto.Subscribe;
import com.zhy.view.CircleMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AdapterView.OnItemClickListener {
	private CircleMenuLayout circleMenu;
	private ImageView scanButton, themeButton;
	private LinearLayout  jpushListLayout;
	/**
	 * onItemClick reads this list by adapter position, so the adapter's rows must follow this
	 * list's order.
	 */
	List<VisitorInfo> visitors = new ArrayList<>();
	private TextView moreVisitorsView;
	private int[] menuIcons;
	private String[] menuTexts;
	public ImageView jpushRedDot,backgroundView;
	/**
	 * While this is null, tapping the visitor links opens nothing.
	 */
	UserInfo visitorInfo;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Paired with the unregister in onDetach, so push events stop arriving once the fragment
		// leaves its activity.
		BusHolder.getBusInstance().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.school_fragment_home, container,
				false);
		initViews(view);
		bindClicks();
		// The background is the theme drawable at the current theme index; the same lookup runs
		// again when the theme screen returns with code 211.
		backgroundView.setImageResource(ThemeManager.themeDrawables[ThemeManager.getCurMyTheme()]);
		circleMenu.setOnMenuItemClickListener(new HomeMenuItemClickListener(this));

		return view;
	}

	/**
	 * Must run before bindClicks, which sets listeners on the views assigned here.
	 */
	private void initViews(final View view) {
		menuIcons = new int[] { R.drawable.ic_banjizhuoye,
				R.drawable.ic_pizhuoye, R.drawable.ic_zujuan };
		menuTexts = new String[] { "班级作业", "作业广场", "选题组卷" };
		circleMenu = (CircleMenuLayout) view.findViewById(R.id.id_menulayout);
		// Any package other than the school one gets a fourth entry and a four-sector menu. Icons
		// and texts pair by index, so both arrays must stay the same length.
		if (!MyApplication.packageName.equals("com.solteto.teacher.school")) {
			menuTexts = new String[] { "班级作业", "作业广场", "选题组卷", "在线辅导" };
			menuIcons = new int[] { R.drawable.ic_banjizhuoye,
					R.drawable.ic_pizhuoye, R.drawable.ic_zujuan,R.drawable.ic_zaixianfudao};
			circleMenu.setSector(4) ;
		}
		circleMenu.setMenuItemIconsAndTexts(menuIcons, menuTexts);
		backgroundView = (ImageView)view.findViewById(R.id.bg);
		scanButton = (ImageView) view.findViewById(R.id.home_saoyisao);
		themeButton = (ImageView) view.findViewById(R.id.choose_theme);
		moreVisitorsView = (TextView) view.findViewById(R.id.more_vistors_tv);
		moreVisitorsView.setOnClickListener(this);
		jpushListLayout = (LinearLayout) view
				.findViewById(R.id.fragmnet_home_jpush_list);
		jpushRedDot = (ImageView)view
				.findViewById(R.id.fragmnet_home_jpush_red);
	}


	private void bindClicks() {
		scanButton.setOnClickListener(this);
		jpushListLayout.setOnClickListener(this);
		themeButton.setOnClickListener(this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vistor_tv:
		case R.id.more_vistors_tv:
			if (visitorInfo != null) {
				Intent intent = new Intent(getActivity(), VistorActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.fragment_home_schedule_btn:
			ActivityUtils.intentActivity(getActivity(), OrderActivity.class,
					false);
			break;
		case R.id.fragment_home_qa_btn:
			Intent intent = new Intent(getActivity(), QAActivity.class);
			startActivity(intent);
			break;
		case R.id.home_saoyisao:
			// With a usable camera the scanner opens directly. Otherwise the camera permission is
			// requested, and the scan is retried from onRequestPermissionsResult under code 32.
			if (DeviceUtils.isCameraCanUse()) {
				Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
				startActivityForResult(intent1, 1111);
			}else{
				requestPermissions(new String[]{Manifest.permission.CAMERA},32);
			}
			break;
		case R.id.fragmnet_home_jpush_list:
			Intent intent1 = new Intent(getActivity(), HuoDongActivity.class);
			intent1.putExtra("url", "1");
			startActivity(intent1);
			break;
		case R.id.choose_theme:
			startActivityForResult(new Intent(getActivity(),MyThemeActivity.class),211);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
		// The position indexes the current visitors list, so it must be smaller than the list
		// size.
		intent.putExtra("id", visitors.get(position).getId());
		startActivity(intent);
	}

	public void setName(String userName) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 switch (requestCode){
			 case 1111:
				 // The scanned text is read from the "data" extra; with no result intent, nothing
				 // is opened.
				 if (data != null) {
					 Intent intent = new Intent(getActivity(),
							 NetActivity.class);
					 String tempIntentUrl = "";
					 // A code from elsewhere than the app's own site opens without the token.
					 if (NetActivity.isOwnSite(data.getStringExtra("data"))) {
						 tempIntentUrl = "&token=" + MyApplication.getToken();
					 }
					 // Fixed query parameters are appended to the scanned text. For example,
					 // "p?id=7" from the own site with token T becomes
					 // "p?id=7&isdzApp=1&token=T&sys=1&version=3.0.0&edition=0".
					 intent.putExtra("url", data.getStringExtra("data")+"&isdzApp=1"+
							 tempIntentUrl + "&sys=1" + "&version=" + "3.0.0" + "&edition=" + "0");
					 intent.putExtra("from","saoyisao");
					 String id="";
					 // The id is everything after the last "id=": "p?a=1&id=7" gives "7", but
					 // "p?id=7&x=2" gives "7&x=2".
					 if(data.getStringExtra("data").contains("id=")){
						 id = data.getStringExtra("data").substring(data.getStringExtra("data").lastIndexOf("id=") + 3);
					 }
					 // An empty id is left out of the extras entirely.
					 if(!StringUtils.isEmpty(id)){
						 intent.putExtra("id",id);
					 }
					 startActivityForResult(intent,2222);
				 }

				 break;
			 case 211:
				 backgroundView.setImageResource(ThemeManager.themeDrawables[ThemeManager.getCurMyTheme()]);
				 break;
		 }

	}

	@Override
	public void onResume() {
		super.onResume();
		if (MyApplication.imageHeight>0) {
			circleMenu.setNoteShow(0);
		}
		// Clearing this first means every resume goes to TeacherApi.firstPage, and the callback
		// receives this fragment to fill the data back in.
		visitorInfo = null;
		if (visitorInfo == null) {
			TeacherApi.firstPage(new FirstPageCallback(this, getActivity()));
		} else {
			visitors = visitorInfo.getVisitor();
			if (visitors.size() > 5) {
				visitors = visitors.subList(0, 5);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A single denied result shows the toast, opens the permission page and stops. An empty
		// result array skips this loop, so code 32 still opens the scanner.
		for(int grantResult:grantResults){
			if(grantResult!= PackageManager.PERMISSION_GRANTED){
				Toast.makeText(getActivity(),"请授予拍照权限",Toast.LENGTH_LONG).show();
				PermissionHelper permissionHelper=new PermissionHelper(getActivity());
				permissionHelper.jumpPermissionPage();
				return;
			}
		}

		// Only the camera request code 32 restarts the scan; other codes that reach here with
		// every permission granted do nothing further.
		if(requestCode== 32){
			Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
			startActivityForResult(intent1, 1111);
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		BusHolder.getBusInstance().unregister(this);
	}

	@Subscribe
	public void jpush(PushMessage pushMessage) {
		// Homework pushes set the menu note to 1 and classroom pushes set it to 0; other push
		// types leave it unchanged.
		if (PushMessage.TYPE_HOMEWORK.equals(pushMessage.getType())) {
			circleMenu.setNoteShow(1);
		}
		if (PushMessage.TYPE_CLASSROOM.equals(pushMessage.getType())) {
			circleMenu.setNoteShow(0);
		}
	}
}
