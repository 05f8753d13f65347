/*
 * Turns the homework-detail reply into the list on HomeWorkDetailListActivity: it parses a
 * JsonHomeworkDetail, keeps its paper part on the activity as testPaper, and binds the students'
 * answers to the activity's list view through a HomeworkItemAdapter. The adapter holds this
 * callback so that its row listeners can reach the activity through it.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.LoginCheckCallBack;
import com.solteto.teacher.model.json.JsonHomeworkDetail;
import com.solteto.teacher.model.json.bean.HomeworkAnswer;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class HomeworkDetailCallback extends LoginCheckCallBack {
    final HomeWorkDetailListActivity activity;

    HomeworkDetailCallback(HomeWorkDetailListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JsonHomeworkDetail detail = null;
        try {
            detail = JsonUtils.getObject(s, JsonHomeworkDetail.class);
        } catch (JSONException e) {
            // A reply that fastjson cannot parse shows a data-format-error toast and returns,
            // leaving the list as it was.
            Toast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.testPaper = detail.getResults().getHomeworkOther();
        List<HomeworkAnswer> answerList = detail.getResults().getHomeworkAnswer();
        HomeworkItemAdapter adapter = new HomeworkItemAdapter(this, activity, answerList,
                R.layout.list_item_home_work_detail);
        activity.listView.setAdapter(adapter);
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
