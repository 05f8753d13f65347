/*
 * Attaches the five view fields of AccountDetailActivity to the inflated layout and detaches them
 * again. bind looks up each id in source with findRequiredView, which fails with the quoted field
 * name when the id is absent. castView then casts the view to the field's declared type. unbind
 * sets the same five fields back to null, so the views are no longer referenced after teardown.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;

public class AccountDetailActivity$$ViewBinder<T extends com.solteto.teacher.myinvitation.AccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.year_and_month, "field 'yearAndMonth'");
    target.yearAndMonth = finder.castView(view, R.id.year_and_month, "field 'yearAndMonth'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
  }

  @Override public void unbind(T target) {
    target.searchTv = null;
    target.yearAndMonth = null;
    target.money = null;
    target.stateIv = null;
    target.stateTv = null;
  }
}
