/*
 * Fills NotificParentActivity from the parent-contacts reply. It stores the parsed bean, puts the
 * message content into the notice editor, refills the parent list, refreshes the adapter and then
 * calls allChecked. Any exception thrown during parsing or binding is swallowed, so a bad reply
 * leaves the screen at whatever step it reached.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.ParentsMobileBean;
import com.solteto.teacher.utils.LogUtils;

class ParentsListCallback extends ResponseCallback {
    final NotificParentActivity activity;

    ParentsListCallback(NotificParentActivity activity, Context context, ListView listView) {
        super(context, listView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        LogUtils.e("ykl", "通知数据:" + data);
        try {
            activity. parentsMobileBean = JSON.parseObject(data,
                    ParentsMobileBean.class);
            activity. noticeEdit.setText(activity. parentsMobileBean.getResults().getMsg_content());
            // The list is cleared and refilled in place rather than replaced, so existing
            // references to it see the new rows.
            activity. parentList.clear();
            activity. parentList.addAll(activity. parentsMobileBean.getResults().getParent());
            activity. parentAdapter.notifyDataSetChanged();
            activity.allChecked();

        } catch (Exception e) {
            // 解析失败时忽略
        }
    }
}
