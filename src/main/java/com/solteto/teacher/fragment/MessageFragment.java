/*
 * Shows a two-tab message screen whose two child fragments share one container and are switched by
 * hiding one and showing the other, not by replacing either. The add-contact icon opens a separate
 * activity, and a note name returned in a result is checked here before being passed to the
 * address fragment.
 */
package com.solteto.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solteto.teacher.hxchat.activity.AddContactActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * 聊天主页面
 */
public class MessageFragment extends Fragment implements
		OnClickListener {

	public NewFragment newFragment;
	public AddressFragment addressFragment ;
	private RadioGroup radioGroup;
	ImageView newContactIv, choiceItemsIv;
	RadioButton leftRadioButton, rightRadioButton;
	private ImageView  titleBackIv;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		titleBackIv = (ImageView) view.findViewById(R.id.title_back_iv);
		titleBackIv.setVisibility(View.GONE);


		radioGroup = (RadioGroup) view.findViewById(R.id.rg);
		newContactIv = (ImageView) view.findViewById(R.id.iv_new_contact);
		choiceItemsIv = (ImageView) view.findViewById(R.id.image_title_choice_items_fragment);
		leftRadioButton = (RadioButton) view.findViewById(R.id.fragment_message_rb_left);
		rightRadioButton = (RadioButton) view.findViewById(R.id.fragment_message_rb_right);
		
		
		addressFragment = new AddressFragment();
		newFragment = new NewFragment();
		leftRadioButton.setTextColor(getResources().getColor(R.color.black));
		rightRadioButton.setTextColor(getResources().getColor(R.color.white));
		choiceItemsIv.setBackgroundResource(R.drawable.message_bg_right);
		// The right tab is checked before the listener is attached below, so this check does not
		// fire MessageTabCheckedListener; the transaction that follows sets the matching visible
		// child itself.
		radioGroup.check(R.id.fragment_message_rb_right);
		// Both children are added to one container with newFragment hidden, so tab switches only
		// toggle visibility and each child keeps its state.
		getChildFragmentManager().beginTransaction()
				.add(R.id.fragment_message_container, newFragment).
			add(R.id.fragment_message_container,addressFragment)
				.hide(newFragment).show(addressFragment).commit();

		newContactIv.setOnClickListener(this);

		radioGroup.setOnCheckedChangeListener(new MessageTabCheckedListener(this));

		return view;
	}

	/**
	 * Both fragments must already be added to this fragment's child manager, as onCreateView does.
	 */
	public void showFragment(Fragment hideFragment,Fragment showFragment) {
		getChildFragmentManager().beginTransaction().hide(hideFragment).show(showFragment).commit();
	}

	
	@Override
	public void onClick(View v) {
		// Only newContactIv is registered with this listener, so every click opens the add-contact
		// screen.
		startActivity(new Intent(getActivity(),AddContactActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		
		switch (resultCode) {
		case Activity.RESULT_OK:
			String result = data.getStringExtra("edittext");

			// Spaces are stripped only for the emptiness test, so "  " is rejected, while the
			// 10-character limit counts the original string: "ab cd" passes at length 5, and an
			// 11-character name gets the toast.
			if(StringUtils.isEmpty(result.replace(" ", ""))||result.length()>10){
				LogUtils.showToastForever(getActivity(),"备注不能为空");
			}else{
				addressFragment.resultForAddNoteName(result);
			}
			

			break;
		default:
			break;
		}
		
	}
}
