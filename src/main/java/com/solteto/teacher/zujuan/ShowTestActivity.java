/*
 * Shows one collected test question, built from the JSON in the intent, and lets the user cancel
 * its collection. onCreate reads the extras and binds views through resetConfiguration, and
 * parseElements turns the ordered element list into a QuestionItem plus, for compound questions, a
 * list of Topics. The WebView is then filled in one of three ways: choice questions through
 * renderChoices and an HTML asset template, questions with sub-questions through HomeWorkMod with
 * a ViewPager of sub-question fragments shown below it, and all others through
 * setChoiceAndAnswer_Zujuan. In the sub-question layout, dragging the suspension bar resizes the
 * WebView in onTouch. The cancel button calls the API, and handleCancelResult finishes with result
 * code 2 on success.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.fragment.ShowTestVPFragment;
import com.solteto.teacher.model.json.zujuan.ResponseStatus;
import com.solteto.teacher.model.json.zujuan.collection.QuestionItem;
import com.solteto.teacher.model.json.zujuan.collection.Son;
import com.solteto.teacher.model.json.zujuan.collection.Test;
import com.solteto.teacher.model.json.zujuan.collection.Topics;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.QuestionWebViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowTestActivity extends BaseActivity implements View.OnClickListener,
		View.OnLayoutChangeListener, View.OnTouchListener {
	public static final String TEST_EXTRA = "test";
	public static final String SUBJECT_NAME_EXTRA = "subjectName";
	private ImageView cancelView;
	private String testJson, error;
	private Test test;
	private QuestionItem question;
	private List<Topics> subTopics;
	private WebView problemWeb;
	private LinearLayout showTestView, suspensionLayout, rootLayout;
	/**
	 * touchStartY and webHeight are recorded on ACTION_DOWN as the baseline for drag resizing, and
	 * webHeight is also the base height in onLayoutChange.
	 */
	private int touchStartY, webHeight;
	private ProgressDialog progressDialog;
	/**
	 * The eight letters label the options by index in renderChoices and are the only characters
	 * kept when the answer is examined for single or multiple choice.
	 */
	String[] optionLabels = { "A", "B", "C", "D", "E", "F", "G", "H" };
	String answer;
	private ArrayList<String> options;
	private ViewPager viewPager;
	private String html;
	public String subjectName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_test);
		// Must run before cancelView is used, because the view fields stay null until it binds
		// them.
		resetConfiguration();
		cancelView.setOnClickListener(this);
		setTitle("试题详情");
		testJson = getIntent().getStringExtra(TEST_EXTRA);
		error = getIntent().getStringExtra("error");
		subjectName = getIntent().getStringExtra(SUBJECT_NAME_EXTRA);
		// parseElements must run before question is read, because question is only created when
		// the "题目" element is seen.
		test = JsonUtils.getObject(testJson, Test.class);
		List<Son> element = test.getContent();
		parseElements(element);
		// Compound questions show the pager of sub-questions and the draggable bar, and the pager
		// needs subTopics from parseElements.
		if (question.isSub_topics()) {
			showTestView.setVisibility(View.VISIBLE);
			viewPager.setAdapter(new TestPagerAdapter(getSupportFragmentManager()));
			suspensionLayout.setOnTouchListener(this);
			problemWeb.setWebViewClient(new ShowTestWebClient(this));
		} else {
			showTestView.setVisibility(View.GONE);

			if (!question.isChoice()) {
				problemWeb.setWebViewClient(new ShowTestUrlClient(this));
			}
		}
		String content = question.getElementContent();
		Map<String, String> map = new HashMap<String, String>();
		map.put("content", content);
		map.put("answer", question.getAnswer());
		map.put("analytical", question.getAnalytical());
		// The science variant of high-school maths is shown under the plain subject title, the
		// reverse of the mapping ZujuanPaperActivity applies before querying papers.
		if (subjectName.equals("高中数学理")) {
			map.put("title", "高中数学");
		} else {
			map.put("title", subjectName);
		}
		if (question.isChoice()) {
			options = question.getOption();
			renderChoices(subjectName, options, content);
		} else if (question.isSub_topics()) {// 综合题或复合题
			map.put("type", "1");
			QuestionWebViewUtils.HomeWorkMod(map, 1, 1, problemWeb);
		} else {// 没有小题无选项的复合题
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("content", content);
			map1.put("answer", question.getAnswer());
			map1.put("analytical", question.getAnalytical());
			map1.put("subjectName", subjectName);
			if (question.isSub_topics()) {
				map1.put("type", "1");
			}
			QuestionWebViewUtils.setChoiceAndAnswer_Zujuan(map1, this, 0, 1,
					problemWeb);
		}
	}

	/**
	 * Binds every view field and creates the progress dialog that onClick and handleCancelResult
	 * later show and dismiss.
	 */
	private void resetConfiguration() {
		problemWeb = (WebView) findViewById(R.id.problem_web);
		viewPager = (ViewPager) findViewById(R.id.show_test_vp);
		showTestView = (LinearLayout) findViewById(R.id.show_test_view);
		suspensionLayout = (LinearLayout) findViewById(R.id.show_test_suspension);
		rootLayout = (LinearLayout) findViewById(R.id.show_test_root);
		cancelView = (ImageView) findViewById(R.id.show_test_cancel);
		progressDialog = DialogHelper.showProgressDialog(this);
	}

	/**
	 * The height comes from rootLayout's measured height, so it only has effect after layout; for
	 * example, a measured root of 1600 gives a WebView of 800.
	 */
	final void resizeWebViewHalf() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) problemWeb
				.getLayoutParams();
		params.height = rootLayout.getMeasuredHeight() / 2;
		problemWeb.setLayoutParams(params);
	}

	/**
	 * 添加题目元素
	 * 
	 * @param element
	 */
	private void parseElements(List<Son> element) {
		// Elements are read in order, so "题目" must come first: until it appears question is null.
		// Each "子题目" closes the previous topic by attaching the options collected so far and then
		// starts a new one.
		subTopics = new ArrayList<Topics>();
		Topics topic = null;
		ArrayList<String> list = new ArrayList<String>();// 临时数据
		for (int i = 0; i < element.size(); i++) {
			String elementName, elementContent;
			elementName = element.get(i).getElementName();
			elementContent = element.get(i).getElementContent();
			if ("题目".equals(elementName)) {
				question = new QuestionItem();
				elementContent = QuestionWebViewUtils
						.GetXMLContent(elementContent);
				question.setElementContent(elementContent);
			} else if ("子题目".equals(elementName)) {
				question.setSub_topics(true);
				if (topic != null) {
					topic.setOption(list);// 保存对当前选项
					subTopics.add(topic);
					list = new ArrayList<String>();
				}
				topic = new Topics();
				topic.setElementContent(elementContent);
			} else if ("选项-A".equals(elementName)) {// 选择题标志
				// "选项-A" marks the choice flag on the open topic when the question already has
				// sub-topics, and on the question itself otherwise.
				if (question.isSub_topics()) {
					topic.setChoice(true);
				} else {
					question.setChoice(true);
				}
				list.add(elementContent);
			} else if ("选项".equals(elementName.substring(0, 2))) {
				list.add(elementContent);
			} else if ("答案".equals(elementName)) {
				if (question.isSub_topics()) {
					topic.setAnswer(elementContent);
				} else {
					question.setAnswer(elementContent);
					// 获取选择题的答案
					if (question.isChoice()) {
						// Trailing tags are cut away one by one until the text no longer ends in
						// '>', and then whatever follows the last '>' is kept. For
						// "<p><span>AC</span></p>" the first cut gives "<p><span>AC</span>", which
						// still ends in '>'; the second cut gives "<p><span>AC", and the final
						// step yields "AC".
						while (elementContent.lastIndexOf("<") >= 0) {
							elementContent = elementContent.substring(0,
									elementContent.lastIndexOf("<"));
							if (elementContent.length() > 0
									&& ">".equals(String.valueOf(elementContent
									.charAt(elementContent.length() - 1)))) {
								continue;
							} else {
								break;
							}
						}
						elementContent = elementContent
								.substring(elementContent.lastIndexOf(">") + 1);
						question.setAnswer(elementContent);
					}
				}
			} else if ("解析".equals(elementName)) {
				if (question.isSub_topics()) {
					topic.setAnalytical(elementContent);
				} else {
					question.setAnalytical(elementContent);
				}
			}
			// 给list赋值
			if (question.isChoice() && i == element.size() - 1) {
				question.setOption(list);
			}
			// At the last element the still-open topic is appended, with its options only if it is
			// a choice topic, and question receives the whole subTopics list.
			if (question.isSub_topics() && i == element.size() - 1) {
				if (topic != null) {
					if (topic.isChoice()) {
						topic.setOption(list);// 保存对当前选项
					}
					subTopics.add(topic);
				}
				question.setTopics(subTopics);
			}
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// Dragging sets the height to the starting height plus the drag distance, kept between 162
		// and the root height minus 120. For example, starting at height 500 and dragging 150 down
		// gives 650, which a 700-high root clamps to 580. Returning false leaves the event to the
		// view's own handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = (int) event.getRawY();
			webHeight = problemWeb.getMeasuredHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) event.getRawY();
			moveY = moveY - touchStartY;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) problemWeb
					.getLayoutParams();
			params.height = moveY + webHeight;
			if (params.height < 162) {
				params.height = 162;
			} else if (params.height > (rootLayout.getMeasuredHeight() - 120)) {
				params.height = rootLayout.getMeasuredHeight() - 120;
			}
			problemWeb.setLayoutParams(params);
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_test_cancel:// 取消收藏
			progressDialog.setMessage("数据提交中，请稍等。。。");
			progressDialog.show();
			// The dialog is shown in every case, but the cancel request is sent only when the
			// intent carried no "error" extra.
			if (error == null) {
				QuestionApi.CancelCollection(test.getOrigDocID(),
						new ShowTestCancelCollectCallback(this, this));
			}
			break;
		}
	}

	/**
	 * Parses the response as ResponseStatus. A success_response of 1 sets result code 2, shows msg
	 * and finishes; any other value shows a failure toast.
	 */
	void handleCancelResult(String json, String msg) {
		progressDialog.dismiss();
		if (JsonUtils.getObject(json, ResponseStatus.class).getSuccess_response() == 1) {
			setResult(2);
			showToast(msg);
			finish();
		} else {
			showToast("取消失败");
		}
	}

	/*
	 * 展示选择题
	 */
	private void renderChoices(String subjectName, ArrayList<String> options,
			String question) {
		// questype "0" means single choice and "1" multiple choice. Only answer characters that
		// are option labels are counted, so "AC" gives "1" and "B" gives "0".
		String jsonString = "";
		String questype = "0";
		answer = this.question.getAnswer();
		if (answer != null) {
			char[] chars = new char[answer.length()];
			for (int i = 0; i < answer.length(); i++) {
				chars[i] = answer.charAt(i);
			}
			String answeres = "";
			for (int i = 0; i < chars.length; i++) {
				for (int j = 0; j < optionLabels.length; j++) {
					if ((String.valueOf(chars[i])).equals(optionLabels[j])) {
						answeres += String.valueOf(chars[i]);
					}
				}
			}
			if (answeres.length() > 1) {
				questype = "1";
			}
		}

		html = QuestionWebViewUtils.getFromAssets(this, "questionParse.html");
		for (int i = 0; i < options.size(); i++) {
			// The two row variants differ only in the CSS class, curr1 or curr8, chosen by
			// questype.
			if (questype.equals("0")) {
				jsonString += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr1\"><p><span>"
						+ optionLabels[i]
						+ "</span></p></div><p>"
						+ options.get(i) + "</p></div></td></tr>";
			} else {
				jsonString += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr8\"><p><span>"
						+ optionLabels[i]
						+ "</span></p></div><p>"
						+ options.get(i) + "</p></div></td></tr>";
			}
		}
		String answerString = this.question.getAnalytical();
		String parseHtml = "";
		if (answer != null) {
			parseHtml = "<tr id=\"parsetr\" ><td><font color='#f5a000'>答案 :</font><br/>"
					+ answer + " </td></tr>";
		}
		if (answerString != null) {
			parseHtml += "<tr id=\"answertr\" ><td><font color='#f5a000'>解析 :</font><br/>"
					+ answerString + " </td></tr>";
		}
		// Template placeholders are replaced in order: the answer and analysis rows, the subject,
		// the question body, a hidden span carrying questype, and the option rows.
		this.html = this.html.replace("questionParse", parseHtml);
		this.html = this.html.replace("subjectName", subjectName);
		this.html = this.html.replace("option0", question);
		this.html = this.html.replace("saveValue",
				"<span id=\"questype\" style=\"display:none;\">" + questype
						+ "</span>");
		this.html = this.html.replace("<tr><td>option</td></tr>", jsonString);
		QuestionWebViewUtils.setAttribute(this.html, 0, 1, problemWeb);

		// The page client is attached after the HTML is handed to the WebView.
		this.problemWeb.setWebViewClient(new ShowTestPageClient(this));
	}

	@Override
	public void onLayoutChange(View arg0, int arg1, int arg2, int arg3,
			int arg4, int arg5, int arg6, int arg7, int arg8) {
		// arg4 is the new bottom and arg8 the old one. When the view shrinks, the WebView drops
		// below webHeight by the same amount; an old bottom of 1200 and a new bottom of 800 give
		// webHeight minus 400.
		if (arg4 < arg8) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) problemWeb
					.getLayoutParams();
			params.height = webHeight - (arg8 - arg4);
			problemWeb.setLayoutParams(params);
		}
	}

	/**
	 * Makes one page per sub-topic, and each fragment receives its index along with the whole
	 * subTopics list.
	 */
	class TestPagerAdapter extends FragmentPagerAdapter {

		public TestPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return ShowTestVPFragment.getFragment(arg0, subTopics);
		}

		@Override
		public int getCount() {
			return subTopics.size();
		}

	}
    /**
     * Binds the title bar and the placeholder views from the current layout, so it must be called
     * after setContentView. The back icon goes to ShowTestCloseClickListener.
     */
    @Override
    public void setTitle(String title) {
        valueLayout = (LinearLayout) findViewById(R.id.value);
        valueImage = (ImageView) findViewById(R.id.value_image);
        valueContent = (TextView) findViewById(R.id.value_content);
        valueNoWeb = (TextView) findViewById(R.id.value_no_web);
        valueButton = (TextView) findViewById(R.id.value_btn);
        titleContent = (TextView) findViewById(R.id.title_content_tv);
        titleContent.setText(title);
        titleBackIcon = (ImageView) findViewById(R.id.title_back_iv);
        titleBackIcon.setOnClickListener(new ShowTestCloseClickListener(this));
    }
}
