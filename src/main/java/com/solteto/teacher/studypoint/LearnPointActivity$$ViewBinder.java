/*
 * Wires the three view fields of the study point purchase screen to their layout ids, and clears
 * them again on unbind.
 */
package com.solteto.teacher.studypoint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;

public class LearnPointActivity$$ViewBinder<T extends LearnPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so a renamed id breaks at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.list_good_show, "field 'goodList'");
    target.goodList = finder.castView(view, R.id.list_good_show, "field 'goodList'");
    view = finder.findRequiredView(source, R.id.tv_time_left_good, "field 'timeCount'");
    target.timeCount = finder.castView(view, R.id.tv_time_left_good, "field 'timeCount'");
    view = finder.findRequiredView(source, R.id.ll_class_time_detail, "field 'classTimeDetail'");
    target.classTimeDetail = finder.castView(view, R.id.ll_class_time_detail, "field 'classTimeDetail'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views be released; the activity must not touch them after
    // unbind.
    target.goodList = null;
    target.timeCount = null;
    target.classTimeDetail = null;
  }
}
