/*
 * Opens an AlertDialog activity set up for entering a score, with a hint, a cancel option, an edit
 * max length of 2 and input type 1. When problems exist, its message shows the score of the
 * problem on the current page.
 */
package com.solteto.teacher.pages;

import android.content.Intent;

import com.solteto.teacher.commom.view.DTextView;
import com.solteto.teacher.hxchat.activity.AlertDialog;

class ScoreInputClickListener implements DTextView.ClickListener {
	final PaperActivity activity;

	ScoreInputClickListener(PaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		Intent mIntent = new Intent(activity, AlertDialog.class);
		if (!activity.problems.isEmpty()) {
			mIntent.putExtra("msg", "本题共计:"
					+ activity.problems
							.get(activity.viewPager.getCurrentItem())
							.getScore() + "分");
		}
		mIntent.putExtra("cancel", true);
		mIntent.putExtra("editTextShow", true);
		mIntent.putExtra("edit_hint", "请输入分值");
		mIntent.putExtra("EditMaxLength", 2);
		mIntent.putExtra("EditTextInputType", 1);
		// The entered value comes back to PaperActivity's result handling under request code 5000.
		activity.startActivityForResult(mIntent, 5000);
	}
}
