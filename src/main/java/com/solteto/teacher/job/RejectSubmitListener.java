/*
 * Builds the rejection text and submits it for the activity's homework id, or shows a prompt when
 * the text is empty.
 */
package com.solteto.teacher.job;

import android.view.View;

import com.solteto.teacher.job.bean.RejectBean;
import com.solteto.teacher.utils.StringUtils;

class RejectSubmitListener implements View.OnClickListener {
    final RejectHomeworkActivity activity;
    RejectSubmitListener(RejectHomeworkActivity activity) {
        this.activity= activity;
    }
    @Override
    public void onClick(View v) {
        //拿到输入框的内容
        String content = activity.reasonEditText.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        if (activity.rejectBean!=null)
        for (RejectBean.RejectItem item : activity.rejectBean.getResults()) {
            if (item.isChecked()) {
                stringBuilder.append(item.getReject_content());
            }
        }
        // Checked reasons are joined in list order with no separator, then the typed text follows;
        // for example, checked A and B plus typed C give ABC. Before the list loads, only the
        // typed text counts.
        content = stringBuilder + StringUtils.nullStrToEmpty(content);
        //判断原因是否为空
        if (StringUtils.isEmpty(content)) {
            activity.showToast("请输入驳回原因");
        } else {
            //提交驳回
            HomeworkApi.rejectpHomeWorkOrder(activity.homeworkId, content, new RejectOrderCallback(this,activity));
        }
    }
}
