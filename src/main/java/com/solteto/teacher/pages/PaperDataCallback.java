/*
 * Fills PaperActivity with a homework that is about to be marked. It parses the reply into
 * markHomeWork and takes its question list. For each problem it records the sub-question count and
 * passes the problem's content to parseProblem. It then copies each stored student answer, keyed
 * by the problem's OrigDocID, onto the problem or its sub-topics. Finally it dismisses the
 * progress dialog and installs a new pager adapter that shows the prepared problems.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.AnswerInfo;
import com.solteto.teacher.model.json.bean.Content;
import com.solteto.teacher.model.json.bean.MarkHomeWorkJson;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;
import java.util.Map;

class PaperDataCallback extends ResponseCallback {

	final PaperActivity activity;
	PaperDataCallback(PaperActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		LogUtils.e("jdoe", "获取的json:" + result);
		// A parse error shows a toast, closes the dialog and returns before any adapter is
		// installed, so the pager stays empty.
		try {
			activity.markHomeWork = JsonUtils.getObject(result,
					MarkHomeWorkJson.class);
		} catch (JSONException e) {
			LogUtils.showToastForever(activity, "数据错误~" + e.getMessage());
			activity.progressDialog.dismiss();
			return;
		}
		activity.problems = activity.markHomeWork.getResults().getQuestions();
		for (int i = 0; i < activity.problems.size(); i++) {
			// count the sub-questions of each problem
			activity.scrollPosition = 0;
			List<Content> contentList = activity.problems.get(i).getContent();
			for (int j = 0; j < contentList.size(); j++) {
				if ("子题目".equals(contentList.get(j).getElementName()))
					activity.scrollPosition++;
			}
			// The count is stored as a string. For example, three content elements of which two
			// are named 子题目 give "2".
			activity.problems.get(i).setItemCount(
					activity.scrollPosition + "");
			activity.parseProblem(activity.problems.get(i).getContent(), i);
			for (int j = 0; j < activity.problems.size(); j++) {
				Log.d("---------------->>>", activity.problems.get(j)
						.isCollection()
						+ "");
			}
		}
		// Answers are keyed by OrigDocID. A problem with no entry in this map keeps its default
		// answer fields.
		Map<String, AnswerInfo> map = activity.markHomeWork.getResults()
				.getAnswer_info();
		List<Problem> keySet = activity.problems;
		for (Problem problem : keySet) {
			LogUtils.e("jdoe", "作业ID：" + map.get(problem.getOrigDocID())
					+ "问题ID：" + problem.getOrigDocID());
			try {
				if (map.get(problem.getOrigDocID()) == null) {
				} else {
					// A problem with no sub-topics, or whose stored answer has no sub-answers,
					// takes its answer, score, picture and voice from the top-level entry.
					if (problem.getSubTopics() == null
							|| map.get(problem.getOrigDocID()).getSubArray()
									.isEmpty()) {
						if (problem.getOrigDocID() != null
								&& map.get(problem.getOrigDocID()).getAnswer() != null) {
							problem.setMyAnswer(map
									.get(problem.getOrigDocID()).getAnswer());
						}
						if (map.get(problem.getOrigDocID()).getSet_score() != null) {
							problem.setScore(map.get(problem.getOrigDocID())
									.getSet_score());
						}
						// Concatenating with an empty string stores the text "null" when the
						// picture or voice value is null.
						problem.setAnswer_pic(map.get(problem.getOrigDocID())
								.getAnswer_pic()
								+ "");
						problem.setAnswer_voi(map.get(problem.getOrigDocID())
								.getAnswer_voi()
								+ "");
					} else {
						// Sub-topics are paired with sub-answers by position, so both lists must
						// be in the same order; sub-topics without a stored answer keep their defaults.
						for (int i = 0; i < problem.getSubTopics().size()
								&& i < map.get(problem.getOrigDocID()).getSubArray().size(); i++) {
							problem.getSubTopics()
									.get(i)
									.setMyAnswer(
											map.get(problem.getOrigDocID())
													.getSubArray().get(i)
													.getAnswer());
							problem.getSubTopics()
									.get(i)
									.setAnswer_pic(
											map.get(problem.getOrigDocID())
													.getSubArray().get(i)
													.getAnswer_pic());
							problem.getSubTopics()
									.get(i)
									.setAnswer_voi(
											map.get(problem.getOrigDocID())
													.getSubArray().get(i)
													.getAnswer_voi());
							problem.getSubTopics()
									.get(i)
									.setSet_Score(
											map.get(problem.getOrigDocID())
													.getSubArray().get(i)
													.getSet_score());
						}
					}
					// The answer entry is updated in place with the problem's type, which changes
					// the shared markHomeWork data.
					map.get(problem.getOrigDocID()).setQuestion_type(
							problem.getType());
				}
			} catch (NullPointerException e) {
				// A null anywhere in this chain skips only the current problem, and the remaining
				// problems are still processed.
				continue;
			}
		}
		activity.progressDialog.dismiss();
		// The adapter is created only after every answer is attached, so its pages see the
		// filled-in problems.
		activity.pagerAdapter = activity.new PaperPagerAdapter(activity.getSupportFragmentManager());
		activity.viewPager.setAdapter(activity.pagerAdapter);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On network failure only the dialog closes, and no adapter is set.
		activity.progressDialog.dismiss();
	}
}
