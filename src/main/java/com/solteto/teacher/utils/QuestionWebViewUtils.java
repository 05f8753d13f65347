/*
 * Builds HTML pages for exam questions and shows them in an Android WebView. Most public methods
 * read an HTML template from the app assets with getFromAssets, fill its placeholder words with
 * question text, options, correct answer and analysis using String.replace, then pass the page to
 * setAttribute, which rewrites image paths and markup prefixes, enables JavaScript and loads the
 * page with the asset folder as its base URL. HomeWorkMod builds its page inline instead and does
 * its own rewriting. The static OPTION_LABELS array is shared by the option-table builders and the
 * answer-letter parsing. GetXMLContent stands apart and renumbers inner sequence tags in question
 * XML.
 */
package com.solteto.teacher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.solteto.teacher.fragment.page.Topics;
import com.solteto.teacher.model.json.bean.Problem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.util.EncodingUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Html试题组合
 */
public class QuestionWebViewUtils {

	/**
	 * Used both as the charset for decoding asset files and as the encoding passed to
	 * loadDataWithBaseURL.
	 */
	public static final String UTF8_ENCODING = "UTF-8";
	
	/**
	 * Holds the eight option letters A to H, in order. Option rows are labelled by index into this
	 * array, so a choices list longer than eight entries throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] OPTION_LABELS;

	static {
		OPTION_LABELS = "A,B,C,D,E,F,G,H".split(",");
	}

	/**
	 * Returns the option letters found anywhere in s, in label order and each at most once, so
	 * "C,A" and "AC" both give "AC"; setProblem compares answers this way, ignoring order and
	 * separators. A null s throws NullPointerException.
	 */
	private static String optionLetters(String s) {
		StringBuilder sb = new StringBuilder();
		for (String label : OPTION_LABELS) {
			if (s.contains(label)) {
				sb.append(label);
			}
		}
		return sb.toString();
	}

	/**
	 * 通过Html来加载试题
	 * 
	 * @param topic
	 *            试题内容
	 * @param context
	 *            上下文
	 * @param index
	 *            第几题
	 * @param type
	 *            替换页面中parents占位符的值
	 * @param wWebView
	 *            WebView
	 */
	public static void setChoice(String topic, Context context, int index, int type, WebView wWebView) {
		// String.replace changes every occurrence of the placeholder, not just the first one.
		String questionsStr = getFromAssets(context, "bigQues.html");
		questionsStr = questionsStr.replace("questionTopic", topic);
		setAttribute(questionsStr, index, type, wWebView);
	}

	/**
	 * 带解析的主观题
	 * 
	 * @param mapChoic
	 *            试题数据
	 * @param context
	 * @param index
	 * @param type
	 * @param wWebView
	 */
	public static void setChoiceAndAnswer(Map<String, String> mapChoic, Context context, int index, int type,
			WebView wWebView) {
		// content and subjectName are used as replacement strings further down, so if either is
		// missing, String.replace throws NullPointerException.
		String subjectName = mapChoic.get("content"); // 试题内容
		String answer = mapChoic.get("answer"); // 正确答案
		String analytical = mapChoic.get("analytical"); // 答案解析
		
		String answer_tex = mapChoic.get("answer_tex"); // 学生答案文本
		String answer_pic = mapChoic.get("answer_pic"); // 学生的答案图片Uri
		
		int tag_ans = 0; // 判断学生是否有答案，没有则答案的样式不显示，默认为无答案

		String subjectName1 = mapChoic.get("subjectName"); // 主观题内部子序号
		String title_type = mapChoic.get("type");

		String questionsStr = getFromAssets(context, "bigQuesParse.html");

		questionsStr = questionsStr.replace("questionTopic", subjectName);
		questionsStr = questionsStr.replace("subjectName", subjectName1);

		// Only whether the "type" key is present matters here; its value is never read.
		if (title_type != null) { // 客观题的答题页面
			// These replacements run after the question text has been inserted, so the same short
			// words inside the content are replaced as well.
			questionsStr = questionsStr.replace("bg", "#f5f5f5");
			questionsStr = questionsStr.replace("lineStyle", "");
		} else {
			questionsStr = questionsStr.replace("bg", "#ffffff");
			questionsStr = questionsStr.replace("lineStyle", "border-bottom:1px solid #E8E8E8;");
		}

		// Four-way choice between answer plus analysis, analysis only, answer only, or nothing, so
		// the placeholder never stays in the page.
		if (answer != null && analytical != null) { // 有正确答案、答案解析
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>答案:</font><br/>" + answer
					+ "<br/><br/>" + "<font color='#f5a000'>解析:</font><br/>" + analytical);
		} else if (answer == null && analytical != null) { // 仅有答案解析
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>解析:</font><br/>" + analytical);
		} else if (answer != null && analytical == null) { // 仅有正确答案
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>答案:</font><br/>" + answer);
		} else {
			questionsStr = questionsStr.replace("questionParse", "");
		}

		// The literal string "null" counts as no answer. The text is HTML-escaped, while the
		// picture URI below is inserted as is.
		if (!StringUtils.isEmpty(answer_tex) && !answer_tex.equals("null")) { // 判断文本是否为空
			tag_ans = 1;
			questionsStr = questionsStr.replace("answer_tex", TextUtils.htmlEncode(answer_tex));
		} else {
			questionsStr = questionsStr.replace("answer_tex", "");
		}

		if (!StringUtils.isEmpty(answer_pic) && !answer_pic.equals("null")) {
			tag_ans = 1;
			// Every collapsed block in the template becomes visible. When there is no picture,
			// this step and the answer_pic replacement are skipped.
			questionsStr = questionsStr.replace("visibility:collapse;", "visibility:visible"); // 显示学生答案图片

			questionsStr = questionsStr.replace("answer_pic", answer_pic);
			LogUtils.e("QuestionWebView", "answer_pic:" + answer_pic);
		}

		// tag_ans is 1 when either a text or a picture answer was found; otherwise the "student
		// answer" label is removed from the page.
		if (tag_ans != 1) { // 判断学生是否有答案，没有则答案的样式“学生答案:”不显示
			questionsStr = questionsStr.replace("学生答案:", "");
		}

		setAttribute(questionsStr, index, type, wWebView);
	}

	/**
	 * 带解析的主观题
	 * 
	 * @param mapChoic
	 *            试题数据
	 * @param context
	 * @param index
	 * @param type
	 * @param wWebView
	 */
	public static void setChoiceAndAnswer_Zujuan(Map<String, String> mapChoic, Context context, int index, int type,
			WebView wWebView) {
		// Same placeholder filling as setChoiceAndAnswer, but from a different template and
		// without the student-answer text or picture handling.
		String subjectName = mapChoic.get("content"); // 试题内容
		String answer = mapChoic.get("answer"); // 正确答案
		String analytical = mapChoic.get("analytical"); // 答案解析
		String subjectName1 = mapChoic.get("subjectName"); // 主观题内部子序号
		String title_type = mapChoic.get("type");

		String questionsStr = getFromAssets(context, "zujuan_bigQuesParse.html");

		questionsStr = questionsStr.replace("questionTopic", subjectName);
		questionsStr = questionsStr.replace("subjectName", subjectName1);

		if (title_type != null) { // 客观题的答题页面
			questionsStr = questionsStr.replace("bg", "#f5f5f5");
			questionsStr = questionsStr.replace("lineStyle", "");
		} else {
			questionsStr = questionsStr.replace("bg", "#ffffff");
			questionsStr = questionsStr.replace("lineStyle", "border-bottom:1px solid #E8E8E8;");
		}

		if (answer != null && analytical != null) { // 有正确答案、答案解析
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>答案:</font><br/>" + answer
					+ "<br/><br/>" + "<font color='#f5a000'>解析:</font><br/>" + analytical);
		} else if (answer == null && analytical != null) { // 仅有答案解析
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>解析:</font><br/>" + analytical);
		} else if (answer != null && analytical == null) { // 仅有正确答案
			questionsStr = questionsStr.replace("questionParse", "<font color='#f5a000'>答案:</font><br/>" + answer);
		} else {
			questionsStr = questionsStr.replace("questionParse", "");
		}

		setAttribute(questionsStr, index, type, wWebView);
	}

	/**
	 * 客观题HTMLString处理,标准答案试题
	 * 
	 * @param problem
	 *            试题集合
	 * @param parentsNum
	 *            父题在集合中的位置
	 * @param isCorrect
	 *            是否显示答案解析
	 * @param topic
	 *            试题的主要内容HTML格式
	 * @param context
	 *            上下文
	 * @param choicesList
	 *            选择题的值集合
	 * @param index
	 *            当前试题的序号
	 * @param type
	 *            替换页面中parents占位符的值
	 * @param wWebView
	 *            控件
	 */
	public static void setProblem(ArrayList<Problem> problem, int parentsNum, boolean isCorrect, String topic,
			Context context, List<String> choicesList, int index, int type, WebView wWebView) {
		// index is used both to pick the sub-topic of the parent question and, further down, as
		// the displayed number index+1.
		String answer = problem.get(parentsNum).getSubTopics().get(index).getAnswer();
		// 0 单选 1 多选
		String questype = "0";
		String correctOptions = "";
		if (answer != null) {
			// Takes the last text run of the HTML answer. For "<p>AC</p>", cutting at the last '<'
			// gives "<p>AC", which does not end in '>', so q is "AC", x is "AC" and questype
			// becomes "1". For "<p><span>B</span></p>", the loop first strips "</span>", leaving q
			// as "B". A plain "A" has no '<' and is used whole.
			String t = answer.lastIndexOf("<") >= 0 ? answer.substring(0, answer.lastIndexOf("<")) : answer;
			while (t.length() > 0 && ">".equals(String.valueOf(t.charAt(t.length() - 1)))) {
				t = t.substring(0, t.lastIndexOf("<"));
			}
			String q = t.substring(t.lastIndexOf(">") + 1);
			String x = "";
			char[] aChar = new char[q.length()];
			for (int i = 0; i < q.length(); i++) {
				aChar[i] = q.charAt(i);
			}
			// Keeps only characters that equal an option label, in their original order; any other
			// character is dropped. More than one kept letter marks a multiple-choice question.
			for (int i = 0; i < aChar.length; i++) {
				for (int j = 0; j < OPTION_LABELS.length; j++) {
					if (String.valueOf(aChar[i]).equals(OPTION_LABELS[j])) {
						x += String.valueOf(aChar[i]);
					}
				}
			}

			correctOptions = x;
			if (x.length() > 1) {
				questype = "1";
			}
		}

		// 获取答题的Html
		String questionsStr = "";
		String optionStr = "";
		// The plain page keeps optionStr empty, so the option placeholder row is removed later.
		// The graded page renders each choice with style class curr1 for single choice or curr8
		// for multiple choice.
		if (!isCorrect) { // 打开普通客观题页面
			questionsStr = getFromAssets(context, "questions.html");
		} else { // 学生的客观题已批改完毕、答案解析界面
			questionsStr = getFromAssets(context, "questionParse.html");
			for (int i = 0; i < choicesList.size(); i++) {
				if (questype.equals("0")) {
					optionStr += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr1\"><p><span>"
							+ OPTION_LABELS[i] + "</span></p></div>" + "<p>" + choicesList.get(i) + "</p></div></td></tr>";
				} else {
					optionStr += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr8\"><p><span>"
							+ OPTION_LABELS[i] + "</span></p></div>" + "<p>" + choicesList.get(i) + "</p></div></td></tr>";
				}
			}
			// 获取答题解析Html
			String myAnswer = problem.get(parentsNum).getSubTopics().get(index).getMyAnswer();
			String analytical = problem.get(parentsNum).getSubTopics().get(index).getAnalytical();
			// 设置答案解析
			if (myAnswer == null) {
				questionsStr = questionsStr.replace("questionParse", "正确答案是" + answer
						+ "，学生未作答<br/><br/><font color='#f5a000'>解析：</font></br>" + analytical);
			} else if (answer != null && optionLetters(correctOptions).equals(optionLetters(myAnswer))) {
				questionsStr = questionsStr.replace("questionParse", "正确答案是" + answer + "，学生的答案是" + myAnswer
						+ "<br/><br/><font color='#f5a000'>解析：</font></br>" + analytical);
			} else {
				questionsStr = questionsStr.replace("questionParse", "正确答案是" + answer + "，学生的答案是" + myAnswer
						+ "回答错误<br/><br/><font color='#f5a000'>解析：</font></br>" + analytical);
			}
		}

		// These run after the analysis text is inserted, so the same placeholder words inside it
		// are also replaced. saveValue becomes a hidden span with id questype that holds "0" or
		// "1".
		questionsStr = questionsStr.replace("subjectName", "(" + (index + 1) + ")");
		questionsStr = questionsStr.replace("option0", topic);
		questionsStr = questionsStr.replace("saveValue", "<span id=\"questype\" style=\"display:none;\">" + questype
				+ "</span>");
		questionsStr = questionsStr.replace("<tr><td>option</td></tr>", optionStr);
		setAttribute(questionsStr, index, type, wWebView);
	}

	/**
	 * 客观题HTMLString处理,查看按钮，标准试题
	 * 
	 * @param mapObject
	 *            试题数据
	 * @param context
	 *            上下文
	 * @param options
	 *            选择题的值
	 * @param index
	 *            当前试题的序号
	 * @param type
	 *            替换页面中parents占位符的值
	 * @param wWebView
	 *            控件
	 */
	public static void setProblem_Zujuan(Map<String, String> mapObject, Context context, List<String> options, int index,
			int type, WebView wWebView) {
		// Same letter extraction as setProblem, but only the single/multiple decision is kept. The
		// page always shows the options, and the answer and analysis rows are visible.
		String questype = "0";
		String answer = mapObject.get("answer");
		// 0 单选 1 多选
		if (answer != null) {
			String t = answer.lastIndexOf("<") >= 0 ? answer.substring(0, answer.lastIndexOf("<")) : answer;
			while (t.length() > 0 && ">".equals(String.valueOf(t.charAt(t.length() - 1)))) {
				t = t.substring(0, t.lastIndexOf("<"));
			}
			String q = t.substring(t.lastIndexOf(">") + 1);
			String x = "";
			char[] aChar = new char[q.length()];
			for (int i = 0; i < q.length(); i++) {
				aChar[i] = q.charAt(i);
			}
			for (int i = 0; i < aChar.length; i++) {
				for (int j = 0; j < OPTION_LABELS.length; j++) {
					if (String.valueOf(aChar[i]).equals(OPTION_LABELS[j])) {
						x += String.valueOf(aChar[i]);
					}
				}
			}
			if (x.length() > 1)
				questype = "1";
			else
				questype = "0";
		} else {
			questype = "0";
		}

		// 获取答题的Html
		String questionsStr = getFromAssets(context, "questionParse.html");
		String optionStr = "";
		for (int i = 0; i < options.size(); i++) {
			if (questype.equals("0")) {
				optionStr += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr1\"><p><span>"
						+ OPTION_LABELS[i] + "</span></p></div>" + "<p>" + options.get(i) + "</p></div></td></tr>";
			} else {
				optionStr += "<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr8\"><p><span>"
						+ OPTION_LABELS[i] + "</span></p></div>" + "<p>" + options.get(i) + "</p></div></td></tr>";
			}
		}
		// 获取答题解析Html
		String analytical = mapObject.get("analytical");

		// Each row is added only when its value exists; with both missing, questionParse is
		// replaced by an empty string.
		String answerStr = "";
		if (answer != null)
			answerStr = "<tr id=\"parsetr\" ><td>" + "<font color='#f5a000'>答案 :</font><br/>" + answer + " </td></tr>";

		if (analytical != null) {
			answerStr += "<tr id=\"answertr\" ><td>" + "<font color='#f5a000'>解析 :</font><br/>" + analytical
					+ " </td></tr>";
		}
		// The sub-question label is the fixed text "子题目", not a number.
		questionsStr = questionsStr.replace("subjectName", "子题目");
		// If content is missing, the null replacement throws NullPointerException.
		questionsStr = questionsStr.replace("option0", mapObject.get("content"));
		questionsStr = questionsStr.replace("saveValue", "<span id=\"questype\" style=\"display:none;\">" + questype
				+ "</span>");
		questionsStr = questionsStr.replace("questionParse", answerStr);
		questionsStr = questionsStr.replace("<tr><td>option</td></tr>", optionStr);
		setAttribute(questionsStr, index, type, wWebView);
	}

	public static void setProblemAndAnswer(Map<String, String> mapObject, Context context, List<String> options,
			int index, int type, WebView wWebView) {
		// 获取答题的Html
		String questionsStr = getFromAssets(context, "questionLookParse.html");
		// 获取顶部填空题
		questionsStr = questionsStr.replace("option0", mapObject.get("content"));
		// 获取填空答案
		for (int i = 1; i <= options.size(); i++) {
			// Placeholders are replaced from option1 upward, so a placeholder such as option10 is
			// first matched by option1.
			questionsStr = questionsStr.replace("option" + i, options.get(i - 1));
		}
		// 获取答题解析
		String answer = mapObject.get("answer");
		// Same four-way answer and analysis choice as the other methods, but with plain labels and
		// no colour markup.
		String analytical = mapObject.get("analytical");
		if (answer != null && analytical != null) {// 有正确答案、答案解析 对答案及填空解析赋值
			questionsStr = questionsStr.replace("questionParse", "答案:" + answer + "<br/>" + "解析:" + analytical);
		} else if (answer == null && analytical != null) {// 仅有答案解析
			questionsStr = questionsStr.replace("questionParse", "解析:" + analytical);
		} else if (answer != null && analytical == null) {// 仅有正确答案
			questionsStr = questionsStr.replace("questionParse", "答案:" + answer);
		} else {
			questionsStr = questionsStr.replace("questionParse", "");
		}
		setAttribute(questionsStr, index, type, wWebView);
	}

	/**
	 * 设置Html字符串
	 * 
	 * @param subjectName
	 *            页面Html
	 * @param i
	 *            试题序号，以i+1替换child占位符
	 * @param type
	 *            替换parents占位符的值
	 * @param wWebView
	 *            控件
	 */
	public static void setAttribute(String subjectName, int i, int type, WebView wWebView) {
		// For example, i = 2 and type = 5 turn "child/parents" into "3/5". Relative image paths
		// are pointed at the remote image host. Removing "mml:" and ":mml" strips MathML prefixes,
		// so "<mml:math>" becomes "<math>". The hyphenated i-m-g and s-r-c words are restored to
		// img and src.
		String url = subjectName.replace("child/parents", (i + 1) + "/" + type);
		url = url.replace("src=\"images/", "src=\"http://api.question-service.example:82/");
		url = url.replace("mml:", "");
		url = url.replace(":mml", "");
		url = url.replace("i-m-g", "img");
		url = url.replace("s-r-c", "src");

		wWebView.getSettings().setJavaScriptEnabled(true);
		// With the asset folder as base URL, relative links in the page resolve against the app's
		// bundled assets; the last argument is only the history URL.
		wWebView.loadDataWithBaseURL("file:///android_asset/", url, "text/html", UTF8_ENCODING,
				"http://192.168.1.14:8091/examination/images/721c4677-20b6-4909-a946-3e7f2df3ac2a.png");
	}

	/**
	 * 调整内部序号标签
	 * 
	 * @param xml
	 *            试题内容
	 * @return 按顺序编号后的内容
	 */
	public static String GetXMLContent(String xml) {
		// Works only when the Chinese sequence tag is present; otherwise the input comes back
		// unchanged. The tag is renamed to an ASCII name before parsing. The whole string must
		// parse as well-formed XML with a single root element.
		if (xml.contains("<内部序号>")) {
			String original = xml;
			xml = xml.replace("内部序号", "neibu");
			DocumentBuilderFactory docFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;
			Document doc = null;
			try {
				docBuilder = docFac.newDocumentBuilder();
				// 不加载外部实体
				docBuilder.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) {
						// Every external entity resolves to empty input, so the parser never
						// fetches anything.
						return new InputSource(new StringReader(""));
					}
				});
				doc = docBuilder.parse(new InputSource(new StringReader(xml)));
				NodeList rootNode = doc.getElementsByTagName("neibu");
				// With no matching elements, the renamed string is returned, not the original.
				if (rootNode == null || rootNode.getLength() == 0) {
					return xml;
				}
				// Numbers the tags 1, 2, 3 in document order. Existing text "5", "2", "9" becomes
				// "1", "2", "3". Only the first child node is overwritten, or the element's own
				// text when it has no children.
				for (int i = 0; i < rootNode.getLength(); i++) {
					NodeList contentNode = rootNode.item(i).getChildNodes();
					if (contentNode != null && contentNode.getLength() > 0) {
						contentNode.item(0).setTextContent((i + 1) + "");
					} else {
						rootNode.item(i).setTextContent((i + 1) + "");
					}
				}
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// doc stays null only when parsing failed, and in that case the untouched input is
			// returned.
			if (doc == null) {
				return original;
			}

			// Serialises the edited DOM and then removes the neibu wrapper tags, leaving just the
			// numbers in the text. If the transform fails, the renamed but unnumbered string is
			// returned. out.toString() decodes with the platform default charset.
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer t;
			try {
				t = tf.newTransformer();
				t.setOutputProperty(OutputKeys.ENCODING, "GB23121");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				t.transform(new DOMSource(doc), new StreamResult(out));
				xml = out.toString();
				xml = xml.replace("<neibu>", "");
				xml = xml.replace("</neibu>", "");
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		}

		return xml;

	}

	/**
	 * Reads the whole asset into a buffer sized by available() and filled by one read call, then
	 * decodes it as UTF-8. Any exception is printed and an empty string is returned, so callers
	 * would load an empty page.
	 */
	public static String getFromAssets(Context context, String fileName) {
		String result = "";
		try {
			InputStream in = context.getResources().getAssets().open(fileName);
			// 获取文件的字节数
			int lenght = in.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			in.read(buffer);
			result = EncodingUtils.getString(buffer, UTF8_ENCODING);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void HomeWorkMod(Map<String,String> mapObject,final int current, final int total, WebView wWebView) {
		String html="";
		String content=mapObject.get("content");
		String title = mapObject.get("title");
		String title_type=mapObject.get("type");
		String border="";
		// Both branches below overwrite this default. Objective pages get a grey background and no
		// bottom border; subjective pages get a white background and a bottom border.
		String color="f5f5f5";
		
		if(title_type!=null){//客观题页面
			color="f5f5f5";
			border="";
		}else{//主观题页面
			color="ffffff";
			border="border-bottom:1px solid #E8E8E8;";
		}
		
		html="<html><head>"+
				"  <script type=\"text/javascript\" src=\"http://www.question-service.example/static/js/_jquery.js\"></script>"+
				"<script type=\"text/javascript\" src=\"http://www.question-service.example/static/js/_MathJax/MathJax.js?config=MML_HTMLorMML-full\"></script>"+
				"<style type=\"text/css\">img{max-width:100% !important;}.founderdotem{\n"+
		        "        background:url(\"file:///android_asset/point.jpg\") no-repeat bottom center; display:inline-block; padding-bottom:5px;\n"+
		        "        }</style></head><body style=\"height:44px; line-height:44px; background:#"+color+"; width:100%;margin:0; padding:0;\">"+
				"<span style=\\\"display:block;background-color:#f5f5f5;height:44px;width:100%%;line-height:3;position:relative;margin-top:5px;\\\">"+
		        "<div style=\"height:44px; line-height:44px; background:#FFF; width:100%;"+border+"\">\n"+
		        "        <span style=\"float:left; margin-left:10px; font-size:15px;color:#333333; \">"+title+"</span>\n"+
		        "        <span style=\"float:right; margin-right:15px; \"><font style=\"font-size:30px; color:#f5a000;\">"+current+"</font> /"+"<font style=\"color:#666666;\">"+total+"</font></span>\n"+
		        "    </div>"+
		        "<table style=\"width:100%%;padding:0 10px\">\n"+
		        "<tr><td style=\"float:left; margin-left:10px;word-break:break-all; word-wrap:break-word;\">"+content+
		        "</td></tr></table>"+
		        "<script type=\"text/javascript\">window.onload = function () {$(\"img\").click(function(){window.location.href = 'image://click/url?path='+$(this).attr(\"src\");});};</script>" +
		        "</body></html>\n";
		
		// Only the image path and MathML rewriting from setAttribute are applied here; there is no
		// child/parents or hyphenated-tag handling.
		String url = html.replace("src=\"images/", "src=\"http://api.question-service.example:82/");
		url = url.replace("mml:", "");
		url = url.replace(":mml", "");
		wWebView.getSettings().setJavaScriptEnabled(true);
		wWebView.loadDataWithBaseURL("file:///android_asset/", url, "text/html", UTF8_ENCODING, "http://www.question-service.example");
		
	}

	/**
	 * Uses the same template as setProblemAndAnswer. The number label comes from the "title" key,
	 * and saveValue gets two hidden spans, questype "0" and questAnswer "Z". content or title
	 * missing throws NullPointerException.
	 */
	public static void setChoiceAndAnswerMy(Map<String, String> mapChoic, Context context, int index, int type,
			WebView wWebView) {
		String subjectName = mapChoic.get("content"); // 试题内容
		String answer = mapChoic.get("answer"); // 正确答案
		String analytical = mapChoic.get("analytical"); // 答案解析

		String questionsStr = getFromAssets(context, "questionLookParse.html");
		questionsStr = questionsStr.replace("questionTopic", subjectName);
		questionsStr = questionsStr.replace("subjectName", mapChoic.get("title"));
		questionsStr = questionsStr.replace("saveValue",
				"<span id=\"questype\" style=\"display:none;\">0</span><span id=\"questAnswer\" style=\"display:none;\">Z</span>");
		String answerStr = "";
		// The answer and analysis rows start with display:none, so the page shows them only if its
		// own script changes that style.
		if (answer != null)
			answerStr = "<tr id=\"parsetr\" style=\"display: none;\"><td>"
					+ "<font color='#f5a000'>答案 :</font><br/>" + answer + " </td></tr>";

		if (analytical != null) {
			answerStr += "<tr id=\"answertr\" style=\"display: none;\"><td>"
					+ "<font color='#f5a000'>解析 :</font><br/>" + analytical + " </td></tr>";
		}
		// The answer rows take the place of the option row; with no answer and no analysis, the
		// row is simply removed.
		questionsStr = questionsStr.replace("<tr><td>option</td></tr>", answerStr);
		setAttribute(questionsStr, index, type, wWebView);
	}
}
