/*
 * Opens OrderActivity for the class-detail item the user taps in LearnPointActivity.
 */
package com.solteto.teacher.studypoint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ClassDetailItemClickListener implements AdapterView.OnItemClickListener {
    final LearnPointActivity activity;

    ClassDetailItemClickListener(LearnPointActivity learnPointActivity) {
        activity = learnPointActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*点击加课明细中的课程列表条目*/
        Intent intent_toOrder = new Intent(activity, OrderActivity.class);
        // position indexes straight into classCount's classdetail list, so that list must be in
        // the adapter's order; the entity travels as the Serializable extra "data".
        intent_toOrder.putExtra("data", (Serializable) activity.classCount.getResults().getClassdetail().get(position));
        // Every item from this list passes product_type 2.
        intent_toOrder.putExtra("product_type", 2);
        activity.startActivity(intent_toOrder);
    }
}
