/*
 * Builds the personal page of the app and sends each tap on its entries to another screen. All
 * entries share one onClick switch on the view id. On each resume the fragment requests person
 * data from the server. It also reads three persisted "new item" flags from MyApplication to show
 * or hide badge dots, and tapping the matching entry clears that flag. Name, avatar, score and
 * counts come from the MyInfoDetail held by MyApplication; onResume draws them, and reFresh draws
 * them again and adds the masked phone number. A result with request code 1111 opens NetActivity
 * with the returned address.
 */
package com.solteto.teacher.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.CertificationSet.CertificationSetActivity;
import com.solteto.teacher.activity.EvaluateToMeActivity;
import com.solteto.teacher.activity.HuoDongActivity;
import com.solteto.teacher.activity.MyCoachActivity;
import com.solteto.teacher.activity.MyInfomationActivirty;
import com.solteto.teacher.activity.NetActivity;
import com.solteto.teacher.activity.OneToOneActiviyt;
import com.solteto.teacher.activity.SetUpActivity;
import com.solteto.teacher.activity.download.DownLoadInfoActivity;
import com.solteto.teacher.activity.integral.IntegralActivity;
import com.solteto.teacher.activity.wallet.WalletActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.myinvitation.MyInvitationListActivity;
import com.solteto.teacher.order.OrderActivity;
import com.solteto.teacher.pages.PageListActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.setupactivity.AboutUsActivity;
import com.solteto.teacher.studypoint.LearnPointActivity;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.coach.ApplyCoachctivity;
import com.solteto.teacher.zujuan.MyCollectionActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.ShareUtils;

/**
 * 我的主界面
 */
public class MyFragment extends Fragment implements OnClickListener {

	TextView walletNumTv,studyPointTimeNumTv;
	private TextView saoyisaoTv;

	private LinearLayout headIntoLayout;

	private TextView classRoomTv,usernameTv, usernamePhoneTv, myCoachTv;

	private TextView invitationTv, setUpTv, aboutUsTv, shareTv, infomationTv;
	ImageView signIv;
	Dialog dialog;
	private TextView pagesTv;
	private TextView collectionTv;
	private LinearLayout walletLayout;
	private LinearLayout evaluateLayout;
	private LinearLayout confirmLayout, orderLayout, scoreLayout;
	private LinearLayout scoreLayoutMy;

	private TextView oneToOneTv;
	private TextView crashTv;
	private ImageView headIv;
	private TextView scoreTv, evaluateCountTv, orderCountTv;
	private View newOrderNote, newCertificatesNote, newScoreNote;
	private TextView downLoadTv;
	private LinearLayout myWalletLayout;
	private LinearLayout courseLayout;
	private LinearLayout titleLayout;

	/**
	 * Looks up every view of the fragment_my layout and registers this fragment as their click
	 * listener, so all taps end up in onClick. It must run before onResume, reFresh or onClick,
	 * since those use the fields filled here without null checks (headIv aside).
	 */
	public void initView(View view) {

		myCoachTv = (TextView) view.findViewById(R.id.my_coach_tv);
		myCoachTv.setOnClickListener(this);

		invitationTv = (TextView) view.findViewById(R.id.fragment_my_incitation_tv);
		invitationTv.setOnClickListener(this);
		signIv = (ImageView) view.findViewById(R.id.sign);
		signIv.setOnClickListener(this);
		pagesTv = (TextView) view
				.findViewById(R.id.pages_fragment_content_of_myfragment);
		pagesTv.setOnClickListener(this);
		collectionTv = (TextView) view
				.findViewById(R.id.collection_fragment_content_of_myfragment);
		collectionTv.setOnClickListener(this);

		scoreLayoutMy = (LinearLayout) view
				.findViewById(R.id.my_score_fragment_my);
		scoreLayoutMy.setOnClickListener(this);

		newOrderNote = (View) view.findViewById(R.id.new_note_order);
		newCertificatesNote = (View) view
				.findViewById(R.id.new_note_certificates);
		newScoreNote = (View) view.findViewById(R.id.new_note_scores);
		scoreTv = (TextView) view.findViewById(R.id.score_tv);
		evaluateCountTv = (TextView) view.findViewById(R.id.evaluate_count_tv);
		orderCountTv = (TextView) view.findViewById(R.id.order_count_tv);
		usernameTv = (TextView) view.findViewById(R.id.username_fragment_my);
		headIv = (ImageView) view.findViewById(R.id.image_head_fragment_my);

		// The avatar only becomes clickable when profile data is already loaded; if it is not,
		// reFresh attaches the listener later once data arrives.
		if (MyApplication.getInstance().getMyInfoDetail() != null) {
			headIv.setOnClickListener(this);
		}
		saoyisaoTv  = (TextView) view.findViewById(R.id.saoyisao_tv);
		saoyisaoTv.setOnClickListener(this);
		classRoomTv  = (TextView) view.findViewById(R.id.myclassroom_tv);
		classRoomTv.setOnClickListener(this);
		setUpTv = (TextView) view.findViewById(R.id.set_up_fragment_my);

		aboutUsTv = (TextView) view.findViewById(R.id.about_us_tv);
		aboutUsTv.setOnClickListener(this);
		shareTv = (TextView) view.findViewById(R.id.share_to_others_us_tv);
		shareTv.setOnClickListener(this);

		setUpTv.setOnClickListener(this);
		orderLayout = (LinearLayout) view
				.findViewById(R.id.my_order_fragment_content_of_myfragment);
		orderLayout.setOnClickListener(this);

		scoreLayout = (LinearLayout) view
				.findViewById(R.id.my_score_fragment_content_of_myfragment);
		scoreLayout.setOnClickListener(this);

		infomationTv = (TextView) view
				.findViewById(R.id.my_infomation_fragment_content_of_myfragment);

		infomationTv.setOnClickListener(this);
		confirmLayout = (LinearLayout) view
				.findViewById(R.id.confirm_fragment_content_of_myfragment);
		confirmLayout.setOnClickListener(this);
		evaluateLayout = (LinearLayout) view
				.findViewById(R.id.my_evaluate_fragment_content_of_myfragment);
		evaluateLayout.setOnClickListener(this);
	
		oneToOneTv = (TextView) view
				.findViewById(R.id.one_to_one_fragment_content_of_myfragment);
		oneToOneTv.setOnClickListener(this);
		
		walletLayout = (LinearLayout) view.findViewById(R.id.my_wallet_tv);
		walletLayout.setOnClickListener(this);
		  walletNumTv = (TextView) view.findViewById(R.id.fragment_person_wallet_num);
		  studyPointTimeNumTv = (TextView) view.findViewById(R.id.fragment_person_studyPoint_time_num);
		myWalletLayout= (LinearLayout) view.findViewById(R.id.ll_my_wallet_fragment);
		myWalletLayout.setOnClickListener(this);
		courseLayout= (LinearLayout) view.findViewById(R.id.ll_kecheng_fragment);
		courseLayout.setOnClickListener(this);
		titleLayout= (LinearLayout) view.findViewById(R.id.ll_title_fragment);
		titleLayout.setOnClickListener(this);
		downLoadTv= (TextView) view.findViewById(R.id.downLoad_fragment_content_of_myfragment);
		downLoadTv.setOnClickListener(this);
		headIntoLayout = (LinearLayout) view.findViewById(R.id.head_into);
		headIntoLayout.setOnClickListener(this);
		usernamePhoneTv = (TextView) view
				.findViewById(R.id.username_fragment_my_phone);
		
		crashTv = (TextView) view.findViewById(R.id.fragment_my_crash_tv);
		crashTv.setOnClickListener(this);
		
		// The course, information and title rows keep their click listeners but are hidden, so
		// they can never be tapped; the wallet row is always shown.
		myWalletLayout.setVisibility(View.VISIBLE);
		courseLayout.setVisibility(View.GONE);
		infomationTv.setVisibility(View.GONE);
		titleLayout.setVisibility(View.GONE);
		
	}
	/**
	 * Runs every time the page becomes visible, so badges and profile fields reflect state changed
	 * by other screens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The reply is handled by BalanceCallback, which gets this fragment and the activity;
		// nothing below waits for it.
		TeacherApi.getPersonData(new BalanceCallback(this, getActivity()));
		// Each badge is set both ways on every resume. A flag cleared in onClick therefore keeps
		// its dot hidden after returning from the opened screen. The score badge is driven by the
		// "new down paper" flag.
		if (MyApplication.isIsHasNewOrder(getActivity())) {
			note_new_order();
		}else {
			newOrderNote.setVisibility(View.GONE);
		}
		if (MyApplication.isIsHasNewCertificates(getActivity())) {
			note_new_certificates();
		}else {
			newCertificatesNote.setVisibility(View.GONE);
		}
		if (MyApplication.isIsHasNewDownPaper(getActivity())) {
			note_new_score();
		}else {
			newScoreNote.setVisibility(View.GONE);
		}
		MyInfoDetail mInfoDetail = MyApplication.getInstance()
				.getMyInfoDetail();
		// Unlike reFresh, this path does not touch the phone line or the avatar's click listener.
		if (mInfoDetail != null) {
			// An empty name leaves whatever text the view already shows instead of blanking it.
			if (!StringUtils.isEmpty(MyApplication.getInstance().getMyInfoDetail().getFull_name())) {
				usernameTv.setText(StringUtils.nullStrToEmpty(MyApplication
						.getInstance().getMyInfoDetail().getFull_name()));
			}
			if (headIv != null) {
				// The avatar is only loaded when a picture address is present, using the shared
				// round-avatar options.
				if (!StringUtils.isEmpty(MyApplication.getInstance()
						.getMyInfoDetail().getPic())) {
					ImageLoader.getInstance().displayImage(
							MyApplication.getInstance().getMyInfoDetail()
									.getPic(), headIv, CommonConfig.roundAvatarOptions);
				}

			}
			// Score and counts are set without an emptiness check.
			scoreTv.setText(mInfoDetail.getScore());
			evaluateCountTv.setText(mInfoDetail.getEvaluation_num());
			orderCountTv.setText(mInfoDetail.getOrders_num());
		}

		
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated without attaching it to the container; the fragment manager adds
		// it.
		View view = inflater.inflate(R.layout.fragment_my, container, false);

		initView(view);
		
		// The sign icon is chosen once per view creation from the static tab index: 1 shows the
		// signed icon, any other value shows the unsigned one. It is not updated here after a sign
		// request.
		if (MyApplication.tabIndex==1) {
			signIv.setImageResource(R.drawable.ic_signed);
		}else {
			signIv.setImageResource(R.drawable.ic_sign);
		}
		return view;
	}

	/**
	 * Dispatches on the id of the tapped view. Entries that have a badge (order, certificates,
	 * score) first clear their persisted flag and, for score and certificates, hide the dot
	 * straight away. The next onResume would otherwise show the dot again.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.my_wallet_tv:
			ActivityUtils.intentActivity(getActivity(), WalletActivity.class,
					false);
			break;
		case R.id.one_to_one_fragment_content_of_myfragment:
			ActivityUtils.intentActivity(getActivity(),
					OneToOneActiviyt.class, false);
			break;
		case R.id.pages_fragment_content_of_myfragment:
			ActivityUtils.intentActivity(getActivity(),
					PageListActivity.class, false);
			break;
		case R.id.downLoad_fragment_content_of_myfragment:
			startActivity(new Intent(getActivity(),DownLoadInfoActivity.class));
			break;
		case R.id.my_score_fragment_my:
			// The flag is cleared before the activity starts, so the dot stays hidden once this
			// fragment resumes.
			MyApplication.setIsHasNewDownPaper(getActivity(), false);
			startActivity(new Intent(getActivity(), LearnPointActivity.class));
			newScoreNote.setVisibility(View.GONE);
			break;
		case R.id.collection_fragment_content_of_myfragment:
			startActivity(new Intent(getActivity(), MyCollectionActivity.class));
			break;
		case R.id.myclassroom_tv:
			ActivityUtils.intentActivity(getActivity(),
					ClassRoomActivity.class, false);
			break;
		case R.id.my_coach_tv:
			// These two entries use the target activities' own static show helpers instead of
			// building an Intent here.
			MyCoachActivity.show(getActivity());
			break;
		case R.id.saoyisao_tv:
			ApplyCoachctivity.show(getActivity());
			break;
		case R.id.fragment_my_incitation_tv:

			startActivity(new Intent( getActivity(),MyInvitationListActivity.class));

			break;
			case R.id.fragment_my_crash_tv:
				// Passes the literal string "2" under the "url" key as it stands.
				Intent huoDongIntent = new Intent(getActivity(),HuoDongActivity.class);
				huoDongIntent.putExtra("url","2");
				startActivity(huoDongIntent);
				break;
		case R.id.share_to_others_us_tv:
			ShareUtils.shareView(getActivity());
			break;
		case R.id.about_us_tv:
			ActivityUtils.intentActivity(getActivity(), AboutUsActivity.class,
					false);
			break;
		case R.id.my_infomation_fragment_content_of_myfragment:
			startActivity(new Intent(getActivity(),
					MyInfomationActivirty.class));
			break;

		case R.id.confirm_fragment_content_of_myfragment:
			MyApplication.setIsHasNewCertificates(getActivity(), false);
			startActivity(new Intent(getActivity(), CertificationSetActivity.class));
			newCertificatesNote.setVisibility(View.GONE);
			break;
		case R.id.set_up_fragment_my:
			startActivity(new Intent(getActivity(), SetUpActivity.class));
			break;
		// The header row, the avatar and the information entry all lead to MyInfomationActivirty.
		case R.id.head_into:
			startActivity(new Intent(getActivity(),
					MyInfomationActivirty.class));
			break;
		case R.id.image_head_fragment_my:
			ActivityUtils.intentActivity(getActivity(),
					MyInfomationActivirty.class, false);
			break;
		case R.id.sign:
			// Sends the sign request; the result goes to SignInCallback with this fragment and the
			// activity.
			TeacherApi.sign(new SignInCallback(this, getActivity()));
			break;
		case R.id.my_score_fragment_content_of_myfragment:
			startActivity(new Intent(getActivity(), IntegralActivity.class));
			break;

		case R.id.my_order_fragment_content_of_myfragment:
			// Only the persisted flag is cleared here. The order dot itself is hidden by the next
			// onResume, when the flag reads false.
			MyApplication.setIsHasNewOrder(getActivity(), false);
			ActivityUtils.intentActivity(getActivity(), OrderActivity.class,
					false);
			break;

		case R.id.my_evaluate_fragment_content_of_myfragment:
			startActivity(new Intent(getActivity(),EvaluateToMeActivity.class));
			break;
		default:
			break;
		}

	}

	/**
	 * The three note_ methods only show a dot. Hiding is done inline in onResume and onClick.
	 */
	public void note_new_order() {
		newOrderNote.setVisibility(View.VISIBLE);
	}

	public void note_new_certificates() {
		newCertificatesNote.setVisibility(View.VISIBLE);
	}

	public void note_new_score() {
		newScoreNote.setVisibility(View.VISIBLE);
	}

	/**
	 * Public redraw of the profile area from the current MyInfoDetail, doing the same as onResume
	 * for name, avatar and counts. It also masks and shows the phone number and makes the avatar
	 * clickable. With no profile data it changes nothing.
	 */
	public void reFresh() {
		MyInfoDetail mInfoDetail = MyApplication.getInstance().getMyInfoDetail();
		if (mInfoDetail != null) {
			if (!StringUtils.isEmpty(MyApplication.getInstance().getMyInfoDetail().getFull_name())) {
				usernameTv.setText(StringUtils.nullStrToEmpty(MyApplication
						.getInstance().getMyInfoDetail().getFull_name()));
			}
			if (headIv != null) {
				if (!StringUtils.isEmpty(MyApplication.getInstance()
						.getMyInfoDetail().getPic())) {
					ImageLoader.getInstance().displayImage(
							MyApplication.getInstance().getMyInfoDetail()
									.getPic(), headIv, CommonConfig.roundAvatarOptions);
				}

			}
			// The mobile is read fresh from MyApplication rather than from mInfoDetail.
			String str = MyApplication.getInstance().getMyInfoDetail().getMobile();
			if (!StringUtils.isEmpty(str)) {
				// 隐藏手机号中间四位
				char[] charArry=new char[str.length()];  
			    for(int i=0;i<str.length();i++){  
			       if(i!=3&&i!=4&&i!=5&&i!=6){  
			          charArry[i]=str.charAt(i);  
			       }else{  
			           charArry[i]='*';  
			       }  
			     }  
			    usernamePhoneTv.setText("手机号:"+String.valueOf(charArry)); 
			}
			//用于点击跳转用户信息
			if (MyApplication.getInstance().getMyInfoDetail() != null) {
				headIv.setOnClickListener(this);
			}
			scoreTv.setText(mInfoDetail.getScore());
			evaluateCountTv.setText(mInfoDetail.getEvaluation_num());
			orderCountTv.setText(mInfoDetail.getOrders_num());
		}
	}
	/**
	 * Only request code 1111 is acted on, and only when result data came back; a cancelled or
	 * empty result does nothing.
	 */
	@Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		switch (requestCode){

			case 1111:
				if (data!=null){
					String id="";
					Intent intent = new Intent(getActivity(), NetActivity.class);
					// A code from elsewhere than the app's own site opens without the token.
					String token = NetActivity.isOwnSite(data.getStringExtra("data")) ? "&token=" + MyApplication.getToken() : "";
					// The returned "data" string is used as the page address. "&isdzApp=1" and,
					// when chosen, the token are appended to it, and "from" marks the source as
					// "saoyisao".
					intent.putExtra("url", data.getStringExtra("data") + "&isdzApp=1" + token);
					intent.putExtra("from", "saoyisao");
					// The id is everything after the last "id=", so a result ending in "a=1&id=42"
					// yields "42".
					if (data.getStringExtra("data").contains("id")) {
						id = data.getStringExtra("data").substring(data.getStringExtra("data").lastIndexOf("id=") + 3);
					}

					// The "id" extra is only added when a non-empty id was found.
					if (!StringUtils.isEmpty(id) ){
						intent.putExtra("id",id);
					}

					startActivity(intent);

				}
				break;
			default:
				break;
		}

	}

}
