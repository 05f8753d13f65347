/*
 * Single-line edit screen. It shows the title and starting text read from the intent under
 * EXTRA_TITLE and EXTRA_CONTENT, and leaves confirming to CommonEditConfirmListener on the ok
 * text.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 * 通用的单行输入或更改的页面
 * 
 * 使用者需按照EXTRA_CONTENT、EXTRA_TITLE的key来设置内容和需要显示的标题
 */
public class CommonEditActiviy extends BaseActivity {
	public static String EXTRA_CONTENT = "EidtContent";
	public static String EXTRA_TITLE = "TiTLE";

	/**
	 * Key for the edited text in the result; ClassUpdateActivity reads the course name under it.
	 */
	public static String EXTRA_INPUT_CONTENT = "ShuRuContnet";
	EditText contentEt;
	private TextView okTv; // 触发点按监听
	private String title, content; // title:标题；content:内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_edit_activiy);
		contentEt = (EditText) findViewById(R.id.update_et);
		okTv = (TextView) findViewById(R.id.update_ok);

		// 获取意图对象
		Intent intent = getIntent();
		content = intent.getStringExtra(EXTRA_CONTENT);
		title = intent.getStringExtra(EXTRA_TITLE);

		// 标题
		setTitle(title);

		// 若有旧数据，将其显示
		if (content != null) {
			contentEt.setText(content);
			// Puts the cursor after the old text so typing continues from its end.
			contentEt.setSelection(content.length());
		}

		okTv.setOnClickListener(new CommonEditConfirmListener(this));
	}

}
