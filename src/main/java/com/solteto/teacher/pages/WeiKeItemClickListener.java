/*
 * Item listener for a question's micro-lesson list on the preview page; a tap opens the tapped
 * lesson's URL through NetActivity.showWeiKe.
 */
package com.solteto.teacher.pages;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.activity.NetActivity;
import com.solteto.teacher.bean.paperHomeWork.MicroLesson;

class WeiKeItemClickListener implements AdapterView.OnItemClickListener {
    final CorrectedHomeworkDetailPriviewActivity.PageJsBridge activityBridge;
    final int position;

    WeiKeItemClickListener(CorrectedHomeworkDetailPriviewActivity.PageJsBridge activityBridge, int position) {

        this.activityBridge = activityBridge;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

        // position is the question number counted from 1, while position1 is the tapped row; for
        // example, position 3 and row 0 open the first lesson of questions.get(2).
        NetActivity.showWeiKe(activityBridge
                        .activity,
                ((MicroLesson) activityBridge
                        .activity.questions
                        .get(position - 1).getWkData()
                        .get(position1)).getWk_url());

    }
}
