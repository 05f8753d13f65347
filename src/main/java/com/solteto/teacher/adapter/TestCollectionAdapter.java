/*
 * Shows collected Test entries one per row with type, subject and text, each written into a holder
 * that is built once per inflated view and kept in its tag.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.zujuan.collection.Test;
import com.solteto.teacher.school.R;

import java.util.List;

public class TestCollectionAdapter extends BaseAdapter {
	/**
	 * Held by reference, so getCount and getView read the caller's list as it stands at each call.
	 */
	private List<Test> tests;
	private Context context;

	public TestCollectionAdapter(Context context, List<Test> tests) {
		this.context = context;
		this.tests = tests;
	}

	@Override
	public int getCount() {
		return tests.size();
	}

	@Override
	public Object getItem(int position) {
		return tests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collection, parent, false);
			convertView.setTag(new CollectionViewHolder(convertView));
		}
		CollectionViewHolder holder = (CollectionViewHolder) convertView.getTag();
		Test test = tests.get(position);

		// All three fields are set on every bind, so a recycled row never keeps an earlier row's
		// values.
		holder.typeView.setText(test.getType());
		holder.courseView.setText(test.getSubject());
		holder.contentView.setText(test.getText());
		
		return convertView;
	}

	/**
	 * Caches the three text views once per inflated row, so later binds skip findViewById.
	 */
	class CollectionViewHolder {
		private TextView typeView;
		private TextView courseView;
		private TextView contentView;
		
		public CollectionViewHolder(View convertView) {
			typeView = (TextView) convertView.findViewById(R.id.adapter_collection_type);
			courseView = (TextView) convertView.findViewById(R.id.adapter_collection_course);
			contentView = (TextView) convertView.findViewById(R.id.adapter_collection_content);
		}
	}
}
