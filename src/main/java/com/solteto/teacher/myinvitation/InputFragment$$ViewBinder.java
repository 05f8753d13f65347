/*
 * Attaches the views of InputFragment to its inflated layout and detaches them. These are the four
 * per-character views et1 to et4, the container inputLl, the EditText et that receives the typing,
 * and the confirm button. Each lookup goes through findRequiredView, which fails with the quoted
 * field name when an id is missing, and castView then casts the view to the field's type.
 * InputFragment.onCreateView puts et1 to et4 into codeViews right after binding, so binding must
 * run first. unbind, called from onDestroyView, nulls all seven fields.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solteto.teacher.school.R;

public class InputFragment$$ViewBinder<T extends com.solteto.teacher.myinvitation.InputFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et1, "field 'et1'");
    target.et1 = finder.castView(view, R.id.et1, "field 'et1'");
    view = finder.findRequiredView(source, R.id.et2, "field 'et2'");
    target.et2 = finder.castView(view, R.id.et2, "field 'et2'");
    view = finder.findRequiredView(source, R.id.et3, "field 'et3'");
    target.et3 = finder.castView(view, R.id.et3, "field 'et3'");
    view = finder.findRequiredView(source, R.id.et4, "field 'et4'");
    target.et4 = finder.castView(view, R.id.et4, "field 'et4'");
    view = finder.findRequiredView(source, R.id.input_ll, "field 'inputLl'");
    target.inputLl = finder.castView(view, R.id.input_ll, "field 'inputLl'");
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.btn_ensure, "field 'button_ensure'");
    target.button_ensure = finder.castView(view, R.id.btn_ensure, "field 'button_ensure'");
  }

  @Override public void unbind(T target) {
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.inputLl = null;
    target.et = null;
    target.button_ensure = null;
  }
}
