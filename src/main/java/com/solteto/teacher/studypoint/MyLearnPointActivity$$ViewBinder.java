/*
 * Binds the pull-to-refresh list of point records to its field by id, failing with the field
 * description if the id is missing, and clears the field on unbind.
 */
package com.solteto.teacher.studypoint;

import android.view.View;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyLearnPointActivity$$ViewBinder<T extends MyLearnPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_class_time_detail, "field 'lv_classDetailList'");
    target.lv_classDetailList = finder.castView(view, R.id.list_class_time_detail, "field 'lv_classDetailList'");
  }

  @Override public void unbind(T target) {
    target.lv_classDetailList = null;
  }
}
