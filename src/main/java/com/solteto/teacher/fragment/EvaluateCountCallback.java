/*
 * Handles an evaluation-list response for an EvalueteContentVPFragment. It parses the response
 * into JsonEva, writes the number of results into the host EvaluateToMeActivity's badNumTv, and
 * shows either the list with a new EvaluationAdapter or the empty tip.
 */
package com.solteto.teacher.fragment;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.activity.EvaluateToMeActivity;
import com.solteto.teacher.adapter.EvaluationAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.eva.JsonEva;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

class EvaluateCountCallback extends ResponseCallback {
    final EvalueteContentVPFragment fragment;

    EvaluateCountCallback(EvalueteContentVPFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseDesc) {
        JsonEva jsonEva = JsonUtils.getObject(responseDesc, JsonEva.class);
        // The count shown is the size of this one response's list, so 7 results display "7".
        List eva = jsonEva.getResults().getInfos().getResults();

        // An empty list leaves badNumTv unchanged and swaps the list for the empty tip.
        if (eva.size() > 0) {
            ((EvaluateToMeActivity) fragment.getActivity()).badNumTv.setText(eva.size() + "");
            fragment.evaluateList.setVisibility(View.VISIBLE);
            fragment.emptyTipView.setVisibility(View.GONE);
            fragment.evaluateList.setAdapter(new EvaluationAdapter(fragment.getActivity(), eva));
        } else {
            fragment.emptyTipView.setVisibility(View.VISIBLE);
            fragment.evaluateList.setVisibility(View.GONE);
        }
    }
}
