/*
 * Attaches the views of InvitationPersonDetailActivity to its layout and releases them: four
 * labels plus the pull-to-refresh list lv. findRequiredView fails with the quoted field name when
 * an id is missing, and castView casts each view to its field type, PullToRefreshListView in the
 * case of lv. unbind nulls the same five fields.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InvitationPersonDetailActivity$$ViewBinder<T extends com.solteto.teacher.myinvitation.InvitationPersonDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.register_time, "field 'registerTime'");
    target.registerTime = finder.castView(view, R.id.register_time, "field 'registerTime'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.registerTime = null;
    target.lv = null;
    target.tel = null;
    target.school = null;
  }
}
