/*
 * Switches the message screen between its two child fragments when the left or right tab is
 * checked. It restyles both tab labels and the slider background to match the chosen side.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.solteto.teacher.school.R;

class MessageTabCheckedListener implements
		RadioGroup.OnCheckedChangeListener {

	final MessageFragment fragment;

	MessageTabCheckedListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// The two tabs pass the same pair of fragments to showFragment in opposite order and swap
		// the white and black label colors. Only the right tab shows the new-contact icon.
		case R.id.fragment_message_rb_left:
			fragment.showFragment(fragment.addressFragment, fragment.newFragment);
			fragment.newContactIv.setVisibility(View.GONE);
			fragment.leftRadioButton.setTextColor(fragment.getResources().getColor(R.color.white));
			fragment.rightRadioButton.setTextColor(fragment.getResources().getColor(R.color.black));
			fragment.choiceItemsIv.setBackgroundResource(R.drawable.message_bg_left);
			break;
		case R.id.fragment_message_rb_right:
			fragment.showFragment(fragment.newFragment, fragment.addressFragment);
			fragment.newContactIv.setVisibility(View.VISIBLE);
			fragment.leftRadioButton.setTextColor(fragment.getResources().getColor(R.color.black));
			fragment.rightRadioButton.setTextColor(fragment.getResources().getColor(R.color.white));
			fragment.choiceItemsIv.setBackgroundResource(R.drawable.message_bg_right);
			break;
		default:
			break;
		}
	}
}
