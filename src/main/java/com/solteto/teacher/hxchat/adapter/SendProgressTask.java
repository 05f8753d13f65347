/*
 * Updates a sending message's row using its ProgressTimerTask parent, which supplies the row
 * holder, message, adapter and timer. It shows the bar and the percentage text. On SUCCESS it
 * hides them; on FAIL it hides them, shows the status view and a failure toast. Either end cancels
 * the parent's timer. It changes views, so it must run on the UI thread.
 */
package com.solteto.teacher.hxchat.adapter;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.school.R;
import com.easemob.chat.EMMessage;

/**
 * 消息发送进度刷新
 */
class SendProgressTask implements Runnable {
		final ProgressTimerTask parent;

SendProgressTask(ProgressTimerTask parent) {
	super();
	this.parent = parent;
}

public void run() {
	parent.holder.progressBar.setVisibility(View.VISIBLE);
	parent.holder.percentageView.setVisibility(View.VISIBLE);
	parent.holder.percentageView.setText(parent.message.progress + "%");
	// For any other status the bar stays visible and the timer is left running.
	if (parent.message.status == EMMessage.Status.SUCCESS) {
		parent.holder.progressBar.setVisibility(View.GONE);
		parent.holder.percentageView.setVisibility(View.GONE);
		parent.timer.cancel();
	}else if(parent.message.status == EMMessage.Status.FAIL){
		parent.holder.progressBar.setVisibility(View.GONE);
		parent.holder.percentageView.setVisibility(View.GONE);
		parent.holder.statusView.setVisibility(View.VISIBLE);
		Toast.makeText(parent.adapter.activity, parent.adapter.activity.getString(R.string.send_fail) + parent.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
		parent.timer.cancel();
	}

}

}
