/*
 * Runs the row action of the homework-detail list, chosen by the text the operation button shows
 * at click time: remind asks the server to remind the student, grade opens PaperActivity, and
 * browse opens the graded-homework preview. Any other text does nothing. The activity is reached
 * through adapter.callback.activity.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.model.json.bean.HomeworkAnswer;

class HomeworkOperateClickListener implements View.OnClickListener {
    final HomeworkItemAdapter adapter;
    final TextView operateView;
    final HomeworkAnswer homeworkItem;

    HomeworkOperateClickListener(HomeworkItemAdapter adapter, TextView operateView, HomeworkAnswer homeworkItem) {
        this.adapter = adapter;
        this.operateView = operateView;
        this.homeworkItem = homeworkItem;
    }
    @Override
    public void onClick(View v) {
        switch (operateView.getText().toString()) {
            case "提醒":
                // The answer id is turned into a String by concatenation; on success
                // RemindCallback marks the item as reminded and refreshes the adapter.
                PaperApi.remind_hand_in_homework("" + homeworkItem.getId(), new RemindCallback(this,adapter.callback.activity));
                break;
            case "批改"://跳转到批改页面
                Intent intent = new Intent(adapter.callback.activity, PaperActivity.class);
                intent.putExtra("homework_id", homeworkItem.getHomework_id());
                intent.putExtra("student_id", homeworkItem.getStudent_id());
                adapter.callback.activity.startActivity(intent);
                break;
            case "浏览":
                // Besides the two ids, browse also passes the activity's homework name and this
                // row's score.
                Intent intent1 = new Intent(adapter.callback.activity, CorrectedHomeworkDetailPriviewActivity.class);
                intent1.putExtra("homework_id", homeworkItem.getHomework_id());
                intent1.putExtra("student_id", homeworkItem.getStudent_id());
                intent1.putExtra("Homework_Name", adapter.callback.activity.homeWorkName);
                intent1.putExtra("Homework_Score", homeworkItem.getScore());
                adapter.callback.activity.startActivity(intent1);
                break;
        }
    }
}
