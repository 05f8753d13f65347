/*
 * Base fragment that manages a shared status panel in a subclass's layout: an icon, a message, a
 * no-network line and a retry button. initViews must run on the inflated view before any other
 * method, because they all use the views it finds.
 */
package com.solteto.teacher.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.school.R;

public class BaseFragment extends Fragment {

	private TextView contentText, button, noWebText;
	private LinearLayout container;
	private ImageView icon;

	protected void initViews(View view) {
		container = (LinearLayout) view.findViewById(R.id.value);
		icon = (ImageView) view.findViewById(R.id.value_image);
		contentText = (TextView) view.findViewById(R.id.value_content);
		noWebText = (TextView) view.findViewById(R.id.value_no_web);
		button = (TextView) view.findViewById(R.id.value_btn);
	}

	public void showMessage(String message, int resid) {
		container.setVisibility(View.VISIBLE);
		noWebText.setVisibility(View.GONE);
		button.setVisibility(View.GONE);
		icon.setImageResource(resid);
		contentText.setText(message);
	}

	protected boolean isShowing() {
		return container.getVisibility() == View.VISIBLE;
	}

	public void hide() {
		container.setVisibility(View.GONE);
	}

	/**
	 * Each call wires the retry button to the caller's listener; showMessage hides the button and
	 * no-network line again.
	 */
	public void showNetworkError(View.OnClickListener listener) {
		container.setVisibility(View.VISIBLE);
		icon.setImageResource(R.drawable.wifi_icon);
		contentText.setText("数据加载失败");
		noWebText.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(listener);
	}

	/**
	 * Does nothing for a null dialog or one that is not showing.
	 */
	public void dismiss(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
