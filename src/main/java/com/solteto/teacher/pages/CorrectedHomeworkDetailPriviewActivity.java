/*
 * Shows one student's corrected homework in a WebView page loaded from the app's assets. onCreate
 * loads the page, registers PageJsBridge under the name "contact" for the page's script, and
 * requests the answers through PaperLoadCallback. fillQuestionAnswers needs questions and
 * answerData to be set first. It merges each question with its answer item and hands the result to
 * the page's dealData function as JSON. resetConfiguration closes the loading dialog that is shown
 * at start.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.bean.paperHomeWork.HomeWorkQuestion;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.model.json.bean.homework.AnswerItem;
import com.solteto.teacher.model.json.bean.homework.HomeworkAnswer;
import com.solteto.teacher.model.json.bean.homework.QuestionAnswer;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.WebViewUtils;

import java.util.List;
import java.util.Map;

/**
 * 批改作业详情
 */
public class CorrectedHomeworkDetailPriviewActivity extends BaseActivity {
	private WebView webView;
	private String homeworkId;
	private String studentId;
	private String homeworkName;
	// 作业满分
	private String homeworkScore;

	/**
	 * Intent extra keys for the values read in onCreate; the submit time is read under the literal
	 * "submitTime" instead.
	 */
	public static final String HOMEWORK_ID_KEY = "homework_id";

	public static final String STUDENT_ID_KEY = "student_id";

	public static final String HOMEWORK_NAME_KEY = "Homework_Name";

	public static final String HOMEWORK_SCORE_KEY = "Homework_Score";

	private ProgressDialog loadingDialog;

	private String submitTime;

	public List<Problem> problems;

	public List<HomeWorkQuestion> questions;

	// 查看大图的时间记录
	long lastLookTime;
	/**
	 * Answers keyed by question id in answer_info, with totals in homework_answer; read by
	 * fillQuestionAnswers.
	 */
	QuestionAnswer answerData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_corrected_homework_detail_priview);
		setTitle("浏览");
		// Shown before the request is sent; resetConfiguration dismisses it.
		loadingDialog = DialogUtils.showLoading(this, "正在加载数据请稍后...");

		webView = (WebView) findViewById(R.id.webView);
		homeworkId = getIntent().getStringExtra(HOMEWORK_ID_KEY);
		studentId = getIntent().getStringExtra(STUDENT_ID_KEY);
		homeworkName = getIntent().getStringExtra(HOMEWORK_NAME_KEY);
		homeworkScore = getIntent().getStringExtra(HOMEWORK_SCORE_KEY);
		submitTime = getIntent().getStringExtra("submitTime");
		WebViewUtils.close_same_origin(webView);
		// The page's dealData function is called later with the summary JSON built in
		// fillQuestionAnswers.
		webView.loadUrl("file:///android_asset/zuoye/zuoyejilu_no_score.html");
		webView.addJavascriptInterface(new PageJsBridge(), "contact");
		webView.setWebViewClient(new ImageLinkWebViewClient(this));

		PaperApi.corrected_homework_preview(homeworkId, studentId,
				new PaperLoadCallback(this, this));
	}

	/**
	 * Methods the page calls through the name "contact". JavascriptInterface calls do not arrive
	 * on the UI thread, so each method posts its work to the WebView.
	 */
	public class PageJsBridge {

		/** The screen this bridge belongs to, for the helpers that run its actions. */
		final CorrectedHomeworkDetailPriviewActivity activity = CorrectedHomeworkDetailPriviewActivity.this;

		/**
		 * 用来显示大图
		 */
		@JavascriptInterface
		public void lookPic(String filePath) {
			if (System.currentTimeMillis() - lastLookTime < 800L) {
				return;
			}
			webView.post(new ShowBigImageRunnable(this, filePath));
		}

		@JavascriptInterface
		public void showWkList(final int viewPosition) {
			// viewPosition indexes questions, so that list must be loaded before the page can call
			// this. The dialog is built on the UI thread.
			webView.post(new Runnable() {
				@Override
				public void run() {
					DialogUtils.showWeiKe(
							CorrectedHomeworkDetailPriviewActivity.this,
							questions.get(viewPosition).getWkData(),
							new WeiKeItemClickListener(PageJsBridge.this, viewPosition));
				}
			});
		}

	}

	final void resetConfiguration() {
		// Dismisses only when the dialog exists, is showing and the activity is not finishing, so
		// a second or late call does nothing.
		if (loadingDialog != null) {
			if (!isFinishing() && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * For each question, looks up its AnswerItem by origDocID and writes the answer text, pictures
	 * and judging text into the question; answer_info must hold an entry for every question.
	 */
	final void fillQuestionAnswers() {
		Map<String, AnswerItem> answer_info = answerData.getAnswer_info();
		for (int i = 0; i < questions.size(); i++) {
			HomeWorkQuestion question = questions.get(i);
			question.setMyAnswer(answer_info.get(question.getOrigDocID())
					.getAnswer());
			AnswerItem answerItem = answer_info.get(question.getOrigDocID());

			List<AnswerItem> subAnswerInfos = answer_info.get(
					question.getOrigDocID()).getSubArray();
			// judging collects "id.text" pairs joined by commas, starting with the question's own
			// text and followed by each sub-answer's, e.g. "5.good,31.check units".
			String judging = "";
			if (answerItem.getJudging_text() != null
					&& !answerItem.getJudging_text().equals("")) {
				judging = question.getOrigDocID() + "."
						+ answerItem.getJudging_text();
			}
			// 如果没有子节点
			if (subAnswerInfos.size() == 0) {
				question.setMyAnswerPic(question.getOrigDocID() + "."
						+ answerItem.getAnswer_pic());
				String answer = answerItem.getAnswer();
				if (answer == null || "".equals(answer)) {

				} else {
					question.setMyAnswer(question.getOrigDocID() + "."
							+ answerItem.getAnswer());
					question.setMyAnswerCommit(answerItem.getAnswer());
				}
			} else {// 如果有子节点
				// i1 is the sub-answer's position. allAnswer becomes "subId.answer" pairs joined
				// by commas, e.g. "31.A,32.B", and replaces the answer set at the top of the loop.
				String allAnswer = "";
				int i1 = 0;
				for (AnswerItem answerItem2 : subAnswerInfos) {
					String answerPic = answerItem2.getAnswer();
					if (answerPic != null && !"".equals(answerPic)) {
						question.setSubQuestionPositionAnswer(i1,
								answerItem2.getAnswer());
					}
					// 设置子节点的答案
					question.subQuestionMyAnswer.put(
							answerItem2.getSub_testid(),
							answerItem2.getAnswer());
					question.subQuestionPositionQuestionId.put(i1,
							answerItem2.getSub_testid());
					if (!allAnswer.equals("")) {
						allAnswer += ","
								+ answerItem2.getSub_testid()
								+ "."
								+ answerItem2.getAnswer();
					} else {
						allAnswer = answerItem2.getSub_testid() + "."
								+ answerItem2.getAnswer();
					}
					// Pictures are also kept per sub-question id in subQuestionAnswerPic.
					String pic = answerItem2.getAnswer_pic();
					if (pic != null && !"".equals(pic)) {
						question.setMyAnswerPic(answerItem2.getSub_testid()
								+ "." + pic);
						question.subQuestionAnswerPic.put(
								answerItem2.getSub_testid(), pic);
					}

					String subJudging = answerItem2.getJudging_text();
					if (subJudging != null && !"".equals(subJudging)) {
						if (judging.equals("")) {
							judging = answerItem2.getSub_testid() + "."
									+ subJudging;
						} else {
							judging += "," + answerItem2.getSub_testid() + "."
									+ subJudging;
						}
					}

					i1++;
				}
				question.setMyAnswer(allAnswer);

			}
			// The score and combined judging text are set in both branches.
			question.setCh_score(answerItem.getCh_score());
			question.setJudging_text(judging);
		}
		// homework_time is the server submit time formatted as yyyy-MM-dd HH:mm:ss, while
		// submit_time is the raw string from the intent.
		HomeworkScoreBean homeworkSummary = new HomeworkScoreBean();
		homeworkSummary.setContent(questions);
		HomeworkAnswer homeworkAnswer = answerData.getHomework_answer();
		homeworkSummary.setZf(homeworkAnswer.getZf());
		homeworkSummary.setRemark(homeworkAnswer.getRemark());
		homeworkSummary.setHomework_time(DateUtils.longToStringTime(
				homeworkAnswer.getSubmit_time(), "yyyy-MM-dd HH:mm:ss"));
		homeworkSummary.setSubmit_time(submitTime);
		homeworkSummary.setScore(homeworkAnswer.getScore());
		homeworkSummary.setName(homeworkName);
		// The JSON text is placed directly into the javascript: URL as the argument of dealData.
		webView.loadUrl("javascript:dealData(" + JSON.toJSONString(homeworkSummary) + ")");	
	}
}
