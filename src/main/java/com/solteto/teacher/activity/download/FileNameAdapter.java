/*
 * Shows each stored path in a list row as only the file name after the last separator, reusing
 * recycled rows through a ViewHolder kept in the view tag.
 */
package com.solteto.teacher.activity.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.io.File;
import java.util.ArrayList;

public class FileNameAdapter extends BaseAdapter {

	private ArrayList<String> fileNames;
	private Context context;

	public FileNameAdapter(Context context, ArrayList<String> fileNames) {
		this.context = context;
		// Keeps the caller's list, not a copy, so the activity's edits show after
		// notifyDataSetChanged.
		this.fileNames = fileNames;
	}

	@Override
	public int getCount() {
		return fileNames.size();
	}

	@Override
	public Object getItem(int position) {
		return fileNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(
					LayoutInflater.from(context).inflate(
							R.layout.adapter_download, parent, false));
			// The row was inflated without being attached to parent, so its root view is the
			// inflated layout itself, which then carries the holder tag.
			view = holder.nameView.getRootView();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		String fileName = fileNames.get(position);
		// For "/sdcard/a/b.docx" this shows "b.docx"; a path with no separator shows in full,
		// since lastIndexOf gives -1 and adding 1 gives 0.
		holder.nameView.setText(fileName.substring(
				fileName.lastIndexOf(File.separator) + 1, fileName.length()));
		return view;
	}

	class ViewHolder {

		private TextView nameView;

		public ViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.downLoad_tv_name);
		}

	}
}
