/*
 * Toggles the correction of the answer pictures in PublishAnswerActivity. When the button already
 * shows the delete-correction label, a click clears correctResult and restores the label.
 * Otherwise it opens HomeworkCorrectingActivity with the picture list.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;

import java.util.ArrayList;

class CorrectAnswerClickListener implements View.OnClickListener {
    final PublishAnswerActivity activity;

    CorrectAnswerClickListener(PublishAnswerActivity publishAnswerActivity) {
        activity = publishAnswerActivity;
    }

    @Override
    public void onClick(View v) {
        // imgUrls is refreshed from the fragment on every click.
        activity.imgUrls = activity.photoFragment.getPicList();
        // getPicList includes the empty add placeholder when there is one, so a list of one entry
        // is then only that placeholder.
        if (activity.imgUrls.size() < 2) {
            activity.showErrorDialog(1001, "请先添加图片");
        } else {
            if ("删除批改".equals(activity.correctView.getText())) {
                activity.correctResult = "";
                activity.correctView.setText("批改答案");
            } else {
                Intent intent = new Intent(activity,
                        HomeworkCorrectingActivity.class);
                // The pictures alone: the list's add placeholder is no page to correct.
                ArrayList<String> pictures = new ArrayList<String>(activity.imgUrls);
                pictures.remove("");
                intent.putExtra("picList", pictures);
                // The outcome returns to the activity's onActivityResult under request code 101.
                activity.startActivityForResult(intent, 101);
            }

        }
    }
}
