/*
 * Binds the order screen's name, description and price labels, the payment option list and the
 * pay-by-parent button to their fields by id, and nulls them on unbind.
 */
package com.solteto.teacher.studypoint;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted field description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_name_good, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.tv_name_good, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.tv_desc_good, "field 'goodDesc'");
    target.goodDesc = finder.castView(view, R.id.tv_desc_good, "field 'goodDesc'");
    view = finder.findRequiredView(source, R.id.tv_price_order, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.tv_price_order, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.list_pay_way, "field 'payListView'");
    target.payListView = finder.castView(view, R.id.list_pay_way, "field 'payListView'");
    // OrderActivity.onClick also tests R.id.btn_pay_self, which has no field here.
    view = finder.findRequiredView(source, R.id.btn_pay_parent, "field 'payByParent'");
    target.payByParent = finder.castView(view, R.id.btn_pay_parent, "field 'payByParent'");
  }

  @Override public void unbind(T target) {
    target.goodName = null;
    target.goodDesc = null;
    target.goodPrice = null;
    target.payListView = null;
    target.payByParent = null;
  }
}
