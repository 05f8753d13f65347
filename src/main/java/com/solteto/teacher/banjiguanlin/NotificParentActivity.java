/*
 * Lets a teacher send a text notice to the parents linked to one homework. The launch intent
 * supplies homework_id and class_id, and resetConfiguration asks HomeworkApi.getParentsNum for the
 * contacts, which ParentsListCallback handles. Each contact's isCheck flag, set by the select-all
 * row and by item clicks, is the selection. getMobileString joins the checked mobiles with commas,
 * and the send button posts them with the notice text through HomeworkApi.sendMsgToParents.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.bean.ParentsMobileBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.zuoyeguanli.HomeworkApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知家长
 *
 */
public class NotificParentActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView parentListView;
	/**
	 * Backing list of the adapter; each entry's isCheck flag is what decides who gets the message.
	 */
	List<ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity> parentList = new ArrayList<ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity>();
	BaseListAdapter<ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity> parentAdapter;
	RadioButton allCheckBox;
	ParentsMobileBean parentsMobileBean;
	private LinearLayout allNoticeLayout;
	private TextView sendMessageView;
	EditText noticeEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notific_parent);
		resetConfiguration();
		initViews();

	}

	//作业id
	private String homeworkId;
	/**
	 * homeworkId is kept in a field because the send request needs it later.
	 */
	private void resetConfiguration() {
		homeworkId = getIntent().getStringExtra("homework_id");
		String classId = getIntent().getStringExtra("class_id");
		HomeworkApi
				.getParentsNum(homeworkId,
						classId, new ParentsListCallback(this, this, parentListView));
	}

	private void initViews() {
		setTitle("通知家长");
		noticeEdit = (EditText) findViewById(R.id.edit_noticfic);
		sendMessageView = (TextView) findViewById(R.id.send_message_to_parents);
		sendMessageView.setOnClickListener(this);
		parentListView = (ListView) findViewById(R.id.lv);
		// Multiple choice mode lets setItemChecked mark several rows at once.
		parentListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		allNoticeLayout = (LinearLayout) findViewById(R.id.ll_all_notice_meg);
		allNoticeLayout.setOnClickListener(this);
		parentAdapter = new ParentListAdapter(this,  this, parentList,  R.layout.items_parent_num);
		allCheckBox = (RadioButton) findViewById(R.id.notific_checkBox);
		parentListView.setAdapter(parentAdapter);
		parentListView.setOnItemClickListener(new NotificParentItemClickListener(this));
	}

	/** 全选 */
	public void allChecked() {
		// Toggles the select-all button, then copies its new state to every row's checked state
		// and isCheck flag.
		if (allCheckBox.isChecked())
			allCheckBox.setChecked(false);
		else
			allCheckBox.setChecked(true);

		for (int i = 0; i < parentList.size(); i++) {
			parentListView.setItemChecked(i, allCheckBox.isChecked());
			if (allCheckBox.isChecked()) {
				parentList.get(i).setIsCheck(true);
			} else {
				parentList.get(i).setIsCheck(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_all_notice_meg:
			allChecked();
			break;
		case R.id.send_message_to_parents:
			// Trimmed before checking, so text made only of whitespace counts as empty.
			String sendContent = noticeEdit.getText().toString().trim();
			if (StringUtils.isEmpty(sendContent)) {
				showToast("通知内容不能为空");
				return;
			}
			String mobileString = getMobileString();
			LogUtils.e("ykl", "手机号码集合:" +mobileString);
			// No checked contact yields "", which shows a toast and sends nothing.
			if (StringUtils.isEmpty(mobileString)) {
				showToast("请选择要通知的家长");
				return;
			}else{
				HomeworkApi.sendMsgToParents(homeworkId, sendContent,mobileString, new NotificParentSendCallback(this, this));
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 是否选全了
	 */
	public boolean isAllSelect() {
		boolean isAllSelect = false;
		// The last entry is checked first, then the rest; an empty list counts as all selected.
		// For example, three contacts with only the last unchecked return false without entering
		// the loop.
		if (parentList.isEmpty() || parentList.get(parentList.size() - 1).isCheck()) {
			for (int i = 0; i < parentList.size() - 1; i++) {
				if (!parentList.get(i).isCheck())
					return isAllSelect;
			}
			isAllSelect = true;
		}
		return isAllSelect;
	}

	/*** 获取手机号码集合*/
	public String getMobileString(){
		StringBuilder  builder = new StringBuilder();
		for (ParentsMobileBean.ParentMobileResultsEntity.ParentContactEntity contact: parentList) {
			if (contact.isCheck()) {
				// Each checked mobile is followed by a comma, so two checked mobiles A and B build
				// "A,B,".
				builder.append(contact.getParent_mobile()).append(",");
			}
		}
		// Cutting at the last comma turns "A,B," into "A,B". With nothing checked the builder is
		// empty and "" is returned.
		return (StringUtils.isEmpty(builder.toString()))?"":builder.toString().substring(0,builder.lastIndexOf(","));
	}
}
