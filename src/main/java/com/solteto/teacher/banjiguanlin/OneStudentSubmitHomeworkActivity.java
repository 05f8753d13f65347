/*
 * Lists one student's submitted homework batches. show() only sends
 * HomeworkApi.checkHomeworkWithBatchByTeacher, handing HomeworkResultCallback the caller, ids and
 * student name. onCreate parses the "resultString" extra into HomeworkImageBean entries and fills
 * two parallel lists that SubmissionAdapter reads: image url lists and has-resource flags.
 * showDetail opens one batch's resources in JobDetailsShowActivity. correctJob opens
 * HomeworkCorrectingActivity under request code 10, and a RESULT_OK return refetches the batches
 * and marks that a result should go back to the caller.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.SubmissionAdapter;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zuoyeguanli.HomeworkApi;
import com.solteto.teacher.zuoyeguanli.HomeworkImageBean;
import com.solteto.teacher.zuoyeguanli.ImgBean;
import com.solteto.teacher.zuoyeguanli.OneStudentAnswerJson;

import java.util.ArrayList;
import java.util.List;

public class OneStudentSubmitHomeworkActivity extends BaseActivity{
	SubmissionAdapter submitAdapter;
	String userId,homeworkId;
	/**
	 * imgLists and hasResourceFlags are parallel, with index i in each describing batch i. The
	 * adapter holds these same list objects, so they are cleared and refilled in place, never
	 * replaced.
	 */
	List<List<String>> imgLists = new ArrayList<List<String>>();
	List<Boolean> hasResourceFlags = new ArrayList<Boolean>();
	private ListView listView;
	/**
	 * Set after a successful correction. It makes back and onInitViews report RESULT_OK.
	 */
	private boolean hasResultFlag;
	private String classId;
	List<HomeworkImageBean> studentHomeworks;
	private String studentName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_student_submit_homework);
		homeworkId = getIntent().getStringExtra("homework_id");
		userId = getIntent().getStringExtra("user_id");
		classId = getIntent().getStringExtra("class_id");
		studentName = getIntent().getStringExtra("studentName");
		setTitle(studentName+"的作业");
		submitAdapter = new SubmissionAdapter<List<String>>(this, imgLists, hasResourceFlags);
		listView = (ListView) findViewById(R.id.lv);
		String resultData = getIntent().getStringExtra("resultString");
		imgLists.clear();
		hasResourceFlags.clear();
		OneStudentAnswerJson oneStudentAnswerJson = JSON.parseObject(resultData, OneStudentAnswerJson.class);
		studentHomeworks = oneStudentAnswerJson.getResults();
		for (HomeworkImageBean homeworkimage : studentHomeworks) {
			ArrayList<String> tempList = homeworkimage.getImgList();
			imgLists.add(tempList);
			// A batch with no resource entries is flagged false.
			boolean hasResource = homeworkimage.getResource().size() == 0 ? false :true;
			hasResourceFlags.add(hasResource);
		}
		submitAdapter.notifyDataSetChanged();
		listView.setAdapter(submitAdapter);
		submitAdapter.setItemClickListener(new OneStudentItemClickListener(this));
	}

	/**
	 * Empties both lists and sends the fetch again, with OneStudentHomeworkCallback receiving this
	 * activity.
	 */
	private void resetConfiguration() {
		imgLists.clear();
		hasResourceFlags.clear();
		HomeworkApi.checkHomeworkWithBatchByTeacher(userId, homeworkId, new OneStudentHomeworkCallback(this,this));
	}

	public static void show(final Activity activity,final String homeworkId,final String userId,final String classId, final String studentName) {
		HomeworkApi.checkHomeworkWithBatchByTeacher(userId, homeworkId,new HomeworkResultCallback(activity,activity, homeworkId, userId, classId,studentName));
	}
	
	/**
	 * Builds a JobDetailsJson with one SourceEntity per resource group of the chosen batch. Each
	 * group's correct_img_url is the url of its first item of type "1", and stays unset if there
	 * is none.
	 */
	public static void showDetail(Context context, int position ,List<HomeworkImageBean> studentHomeworks,String homeworkId, String userId) {
		JobDetailsJson jobDetailsJson = new JobDetailsJson();
		JobDetailsJson.ResultsEntity  resultsEntity = new JobDetailsJson.ResultsEntity();
		List<JobDetailsJson.ResultsEntity.SourceEntity> sourceEntities = new ArrayList<JobDetailsJson.ResultsEntity.SourceEntity>();
		JobDetailsJson.ResultsEntity.SourceEntity sourceEntity;
		HomeworkImageBean homeworkImageBean = studentHomeworks.get(position);
		for (int i = 0; i < homeworkImageBean.getResource().size(); i++) {
			sourceEntity = new JobDetailsJson.ResultsEntity.SourceEntity();
			// Unchecked cast: the group's entries are then read as ImgResourceEntity.
			sourceEntity.setImgResource((List) homeworkImageBean.getResource().get(i));
			for ( JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity imgResourceEntity: sourceEntity.getImgResource()) {
				if ("1".equals(imgResourceEntity.getType())) {
					sourceEntity.setCorrect_img_url(imgResourceEntity.getResource_url());
					break;
				}
			}
			sourceEntities.add(sourceEntity);
		}
		resultsEntity.setSource(sourceEntities);
		jobDetailsJson.setResults(resultsEntity);
		Intent intent = new Intent(context,JobDetailsShowActivity.class);
		intent.putExtra("jobDetailsJson", jobDetailsJson);
		intent.putExtra("homework_id", homeworkId);
		intent.putExtra("user_id", userId);
		// batch_num is sent as a string.
		intent.putExtra("batch_num", "" + studentHomeworks.get(position).getBatch_num());
		context.startActivity(intent);
	}
	
	
	/**
	 * Builds url and id lists from the batch's img_set in the same order, so index i in each
	 * refers to one image. Request code 10 is the one onActivityResult handles.
	 */
	public static void correctJob(Activity context,int position,List<HomeworkImageBean> studentHomeworks , String homeworkId ,String userId) {
		HomeworkImageBean homeworkImageBean = studentHomeworks.get(position);
		ArrayList<String>  urlArrayList = new ArrayList<String>();
		ArrayList idArrayList = new ArrayList();
		for (ImgBean imgBean : homeworkImageBean.getImg_set()) {
			urlArrayList.add(imgBean.getImg_url());
			idArrayList.add(imgBean.getImg_id());
		}
		Intent intent = new Intent(context, HomeworkCorrectingActivity.class);
		intent.putStringArrayListExtra("homeWorkList", urlArrayList);
		intent.putExtra("imgIds", idArrayList);
		intent.putExtra("homework_id", homeworkId);
		intent.putExtra("student_id", userId);
		context.startActivityForResult(intent, 10);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 10:
				resetConfiguration();
				// Runs right after the lists were emptied, before the fetch answers.
				submitAdapter.notifyDataSetChanged();
				hasResultFlag = true;
				break;
			default:
				break;
			}
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back after a correction sets RESULT_OK and finishes, returning false; otherwise the
		// default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && hasResultFlag) {
			setResult(RESULT_OK);
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onInitViews() {
		super.onInitViews();
		if (hasResultFlag) {
			setResult(RESULT_OK);
		}
	}
}
