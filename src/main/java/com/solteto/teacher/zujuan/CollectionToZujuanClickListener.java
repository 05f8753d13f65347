/*
 * Decides on the text of the activity's countTv. When it reads exactly "0", a long toast is shown
 * and nothing opens; otherwise ZuJuanActivity is started.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 进入组卷页面的点击事件
 */
class CollectionToZujuanClickListener implements View.OnClickListener {

    final MyCollectionActivity activity;

    CollectionToZujuanClickListener(MyCollectionActivity myCollectionActivity) {
        this.activity = myCollectionActivity;
    }

    @Override
    public void onClick(View v) {
        // The string is compared, not a number, so only the exact text "0" blocks navigation.
        if ("0".equals(this.activity.countTv.getText().toString())) {
            Toast.makeText(this.activity,
                    "请先将试题加入试题篮", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this.activity, ZuJuanActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
