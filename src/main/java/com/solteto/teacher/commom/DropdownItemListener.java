/*
 * Handles a click in a dropdown list shown in a PopupWindow: it resets the arrow icon, closes the
 * popup, records the clicked row as the adapter's selection and shows that item's text in the
 * selected view. The caller's own OnItemClickListener, if one was given, runs last, after the
 * popup is gone and the selection is stored.
 */
package com.solteto.teacher.commom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.zujuan.SelectableListAdapter;

/**
 * Choose the checked item when clicked, notifies the OnItemClickListener if
 * necessary, and hide the dropdown menu
 */
final class DropdownItemListener implements AdapterView.OnItemClickListener {
	final View arrowView;
	final PopupWindow popupWindow;
	final SelectableListAdapter adapter;
	final View selectedView;
	final AdapterView.OnItemClickListener listener;

	DropdownItemListener(View arrowView, PopupWindow popupWindow,
			SelectableListAdapter adapter, View selectedView,
			AdapterView.OnItemClickListener listener) {
		this.arrowView = arrowView;
		this.popupWindow = popupWindow;
		this.adapter = adapter;
		this.selectedView = selectedView;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((ImageView) arrowView).setImageResource(R.drawable.down_icon);
		popupWindow.dismiss();
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();

		if (selectedView instanceof TextView) {
			((TextView) selectedView).setText(adapter.getMItem(position));
		}
		if (listener != null) {
			listener.onItemClick(parent, view, position, id);
		}
	}
}
