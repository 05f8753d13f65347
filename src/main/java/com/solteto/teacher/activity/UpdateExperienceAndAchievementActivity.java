/*
 * Edits a teacher's experience and achievement text and returns both to the caller. The two values
 * arrive as intent extras and fill the two edit fields, with the cursor placed at the end of each.
 * The title-bar complete button sends them back with result code 3 and then finishes the activity.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

//修改教学经验和项目成果
public class UpdateExperienceAndAchievementActivity extends BaseActivity implements View.OnClickListener{
	//教学经验
	public static final String EXTRA_EXPERIENCE_STR = "ExperienceStr";
	//项目成果
	public static final String EXTRA_ACHIEVEMENT = "achievement"; 
	private Button completeButton;
	private EditText experienceEditText,achievementEditText;
	private String experienceText,achievementText;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_experience_and_achievement);
		setTitle("教学经验");
		Intent intent=getIntent();
		//初始化界面
		achievementText = intent.getStringExtra(EXTRA_ACHIEVEMENT);
		experienceText = intent.getStringExtra(EXTRA_EXPERIENCE_STR);
		resetConfiguration();
	}
	
	//初始化界面控件
	private void resetConfiguration() {
		completeButton = (Button)findViewById(R.id.title_tool_bt);
		completeButton.setText("完成");
		completeButton.setVisibility(View.VISIBLE);
		completeButton.setOnClickListener(this);
		experienceEditText = (EditText)findViewById(R.id.tv_experience_experience_and_achievement_activity);
		achievementEditText= (EditText)findViewById(R.id.tv_achievement_experience_experience_and_achievement_activity);
		// A missing or empty extra becomes "", so each field's text is set before the cursor is
		// moved to its end.
		if(!StringUtils.isEmpty(experienceText)){
			experienceEditText.setText(experienceText);
		}else{
			experienceEditText.setText("");
		}
		if(!StringUtils.isEmpty(achievementText)){
			achievementEditText.setText(achievementText);
		}else{
			achievementEditText.setText("");
		}
		//将光标移动到文字最后
		experienceEditText.setSelection(experienceEditText.getText().length());
		achievementEditText.setSelection(achievementEditText.getText().length());
		
	}

	//点击事件的监听方法
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_tool_bt:
			Intent data=new Intent(this, MyInfomationActivirty.class);
			// The experience result uses the literal key "experience", not EXTRA_EXPERIENCE_STR,
			// while achievement reuses EXTRA_ACHIEVEMENT; both values are trimmed.
			data.putExtra("experience", experienceEditText.getText().toString().trim());
			data.putExtra(EXTRA_ACHIEVEMENT, achievementEditText.getText().toString().trim());
			// Result code 3 is a custom value rather than RESULT_OK, so the caller must test for
			// 3.
			setResult(3,data);
			finish();
			break;

		default:
			break;
		}
	}
}
