/*
 * Shows one Evaluation per row as reviewer, rating, time, grade plus subject, and content, each
 * written into a recycled holder's text views. The holder is built once per inflated view and kept
 * in its tag. Name and rating are left untouched when their source value is null. The other three
 * fields are cleared when absent.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.eva.Evaluation;
import com.solteto.teacher.school.R;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
	private List<Evaluation> evaluations;
	private Context context;

	public EvaluationAdapter(Context context, List<Evaluation> evaluations) {
		this.context = context;
		this.evaluations = evaluations;
	}

	@Override
	public int getCount() {
		return evaluations.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_evaluete, parent, false);
			convertView.setTag(new EvaluationViewHolder(convertView));
		}
		EvaluationViewHolder holder = (EvaluationViewHolder) convertView.getTag();
		Evaluation evaluation = evaluations.get(position);

		// A non-empty user name shows getNick followed by a full-width colon, and an empty one
		// shows the 匿名 (anonymous) label. A null user name sets nothing, so a recycled row keeps
		// whatever name it showed before.
		if (evaluation.getUser_name() != null) {
			if (!evaluation.getUser_name().isEmpty()) {
				holder.nameView.setText(evaluation.getNick() + "：");
			} else {
				holder.nameView.setText("匿名");
			}
		}

		// A non-empty rating gets the 分 suffix, for example "4.5" shows as "4.5分". An empty one
		// shows a no-score label, and a null rating leaves the view unchanged.
		if (evaluation.getRating() != null) {
			if (!evaluation.getRating().isEmpty()) {
				holder.ratingView.setText(evaluation.getRating() + "分");
			} else {
				holder.ratingView.setText("暂无打分");
			}
		}
		// Time, course and content are set only when present; otherwise the field is cleared.
		if (evaluation.getCreate_times() != null && !evaluation.getCreate_times().isEmpty()) {
			holder.timeView.setText(evaluation.getCreate_times());
		} else {
			holder.timeView.setText("");
		}

		// Grade and subject are joined with no separator, for example "Grade7" and "Math" show
		// "Grade7Math". Only null is checked, so empty strings still concatenate.
		if (evaluation.getGrade_name() != null && evaluation.getSubject_name() != null) {
			holder.courseView.setText(evaluation.getGrade_name() + evaluation.getSubject_name());
		} else {
			holder.courseView.setText("");
		}

		if (evaluation.getContent() != null && !evaluation.getContent().isEmpty()) {
			holder.contentView.setText(evaluation.getContent());
		} else {
			holder.contentView.setText("");
		}

		return convertView;
	}

	/**
	 * Caches the five text views once per inflated row, so later binds skip findViewById.
	 */
	class EvaluationViewHolder {
		private TextView nameView;
		private TextView courseView;
		private TextView contentView;
		private TextView timeView;
		private TextView ratingView;

		public EvaluationViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.adapter_evaluete_name);
			timeView = (TextView) convertView.findViewById(R.id.adapter_evaluete_time);
			courseView = (TextView) convertView.findViewById(R.id.adapter_evaluete_course);
			contentView = (TextView) convertView.findViewById(R.id.adapter_evaluete_content);
			ratingView = (TextView) convertView.findViewById(R.id.adapter_evaluete_rating);
		}
	}
}
