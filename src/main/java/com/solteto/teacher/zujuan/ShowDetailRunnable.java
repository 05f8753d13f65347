/*
 * Opens the detail screen for one basket question, found by id, passing it to ShowTestActivity as
 * JSON plus its subject name.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;

// show_detail
class ShowDetailRunnable implements Runnable {
    final ShiTiLanBridge bridge;
    final String id;

    ShowDetailRunnable(ShiTiLanBridge bridge, String id) {
        this.bridge = bridge;
        this.id = id;
    }
    
    @Override
    public void run() {
        QuestionItem item = new QuestionItem();
        item.setOrigDocID(id);
        // Looks the item up with a probe carrying only the id, which relies on QuestionItem
        // equality and on the id being in the list.
        int i = bridge.shiTiLanList.indexOf(item);
        QuestionItem qi = bridge.shiTiLanList.get(i);
        
        Intent intent = new Intent(bridge.context,ShowTestActivity.class);
		// The whole item is serialized so the detail screen receives every field in one extra.
		intent.putExtra("test", JSON.toJSONString(qi));
		intent.putExtra("subjectName", qi.getSubject());
		bridge.context.startActivity(intent);
    }
}
