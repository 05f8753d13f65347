/*
 * Connects MyCoachActivity's nine view fields to the views of its layout. bind looks up each id
 * with findRequiredView and casts the result with castView, and the quoted field name is used in
 * the error raised when a view is missing or has the wrong type. unbind sets the same nine fields
 * back to null. MyCoachActivity starts this through ButterKnife.bind(this) after setContentView,
 * so all ids must exist in activity_my_coach by then.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;

public class MyCoachActivity$$ViewBinder<T extends com.solteto.teacher.activity.MyCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, and each result is cast to the declared type
    // of its target field.
    View view;
    view = finder.findRequiredView(source, R.id.header_iv, "field 'headerIv'");
    target.headerIv = (ImageView) finder.castView(view, R.id.header_iv, "field 'headerIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.subject_name_tv, "field 'subjectNameTv'");
    target.subjectNameTv = (TextView) finder.castView(view, R.id.subject_name_tv, "field 'subjectNameTv'");
    view = finder.findRequiredView(source, R.id.change, "field 'change'");
    target.change = (TextView) finder.castView(view, R.id.change, "field 'change'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (TextView) finder.castView(view, R.id.count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.ping_jia_count_tv, "field 'pingJiaCountTv'");
    target.pingJiaCountTv = (TextView) finder.castView(view, R.id.ping_jia_count_tv, "field 'pingJiaCountTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.ping_lun_ll, "field 'pingLun'");
    target.pingLun = (LinearLayout) finder.castView(view, R.id.ping_lun_ll, "field 'pingLun'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the views are no longer held through the
    // activity.
    target.headerIv = null;
    target.nameTv = null;
    target.subjectNameTv = null;
    target.change = null;
    target.scoreTv = null;
    target.countTv = null;
    target.pingJiaCountTv = null;
    target.priceTv = null;
    target.pingLun = null;
  }
}
