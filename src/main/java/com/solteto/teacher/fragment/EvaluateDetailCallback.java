/*
 * Handles an evaluation response that also carries a comprehensive score. It parses the JSON into
 * JsonEva and uses the score to pick the no-evaluation or evaluated layout and to fill the rating
 * text, label and bars on the host EvaluateToMeActivity. It then fills middleNumTv and shows
 * either the list or the empty tip.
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

class EvaluateDetailCallback extends ResponseCallback {

    final EvalueteContentVPFragment fragment;

    EvaluateDetailCallback(EvalueteContentVPFragment fragment, Context acontext) {
        super(acontext);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseDesc) {
        JsonEva jsonEva = JsonUtils.getObject(responseDesc, JsonEva.class);
        List eva = jsonEva.getResults().getInfos().getResults();

        // Only the exact string "0" counts as no evaluations; any other total, including null,
        // shows the evaluated layout.
        if ("0".equals(jsonEva.getResults().getComprehensive_score().getTotal())) {
            ((EvaluateToMeActivity) fragment.getActivity()).noEvaluateLayout.setVisibility(View.VISIBLE);
        } else {
            ((EvaluateToMeActivity) fragment.getActivity()).evaluatedLayout.setVisibility(View.VISIBLE);
        }

        // A null rate shows "暂无评价". An empty rate skips the whole rating block and changes no
        // view.
        if (jsonEva.getResults().getComprehensive_score().getRate() != null) {
            if (!jsonEva.getResults().getComprehensive_score().getRate().isEmpty()) {
                ((EvaluateToMeActivity) fragment.getActivity()).ratingTv.setText(jsonEva.getResults().getComprehensive_score().getRate());
                // The rate string is shown as is, then rounded half up for the label and stars:
                // "3.6" becomes 4 and "2.4" becomes 2. A rate that is not a number makes
                // parseDouble throw.
                int rating = (int) Math.round(Double.parseDouble(jsonEva.getResults().getComprehensive_score().getRate()));
                // 0 to 2 shows "差评", 3 to 4 shows "中评", and anything else shows "好评".
                if (rating >= 0 && rating <= 2) {
                    ((EvaluateToMeActivity) fragment.getActivity()).ratingStateTv.setText("分 (差评)");
                } else if (rating > 2 && rating <= 4) {
                    ((EvaluateToMeActivity) fragment.getActivity()).ratingStateTv.setText("分 (中评)");
                } else {
                    ((EvaluateToMeActivity) fragment.getActivity()).ratingStateTv.setText("分 (好评)");
                }
                ((EvaluateToMeActivity) fragment.getActivity()).ratingBar.setRating(rating);
                // The same rating is also set on the bar reached through the fragment's own
                // evaluateActivity reference.
                fragment.evaluateActivity.ratingBar.setRating(rating);
            }
        } else {
            ((EvaluateToMeActivity) fragment.getActivity()).ratingTv.setText("暂无评价");
        }

        // The count shown is this response's list size; an empty list leaves middleNumTv
        // unchanged.
        if (eva.size() > 0) {
            ((EvaluateToMeActivity) fragment.getActivity()).middleNumTv.setText(eva.size() + "");
            fragment.evaluateList.setVisibility(View.VISIBLE);
            fragment.emptyTipView.setVisibility(View.GONE);
            fragment.evaluateList.setAdapter(new EvaluationAdapter(fragment.getActivity(), eva));
        } else {
            fragment.emptyTipView.setVisibility(View.VISIBLE);
            fragment.evaluateList.setVisibility(View.GONE);
        }
    }
}
