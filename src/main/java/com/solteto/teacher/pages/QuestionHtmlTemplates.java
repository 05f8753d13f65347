/*
 * HTML fragments for rendering questions and their marking. The templates carry plain-word
 * placeholders such as option0 to option4, studentanswer, rightanswer, analysis, postil,
 * imgPostil, qustiontype and dijixiang, which a caller must swap for real content. The option
 * tables hold exactly four rows, A to D. The labels read student answer, correct answer, analysis,
 * note on this question, note on this sub-question, homework summary and image note.
 */
package com.solteto.teacher.pages;

public class QuestionHtmlTemplates {
	/**
	 * Combines stem, student answer, correct answer and analysis in one block, so all four
	 * placeholders have to be filled together.
	 */
	public static final String fullQuestionTemplate = "    <table>\n"
			+ "        <tr><td>option0</td></tr>\n" + "     \n" + "      \n"
			+ "    </table>"
			+ "<p> <b  class=\"note\">学生答案 </b> studentanswer"
			+ "<div  class=\"note\">正确答案 </div><br> rightanswer</p><br/>"
			+ "<p><b class=\"note\">解析</b>analysis</p>";

	// 选项
	public static final String optionTemplate = "  <div class=\"ctigan \">option0</div>";

	// 我的答案
	public static final String studentAnswerTemplate = " <p> <div  class=\"note2\">学生答案 </div>studentanswer</p>";
	// 正确答案
	public static final String rightAnswerTemplate = "<div  class=\"note1\">正确答案 </div>rightanswer";
	// 我的答案
	public static final String studentAnswerPlainTemplate = " <p>studentanswer</p>";
	// 解析 analysis
	public static final String analysisTemplate = "<p><div class=\"note\">解析</div>analysis</p>";
	// 问题的选项
	public static final String choiceWithOptionsTemplate = "<div class=\"ctigan \">option0</div>"
			+ "<table>\n"
			+ "        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" >A.</div></td><td>option1</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt2\" >B.</div></td><td>option2</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt3\" >C.</div></td><td>option3</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt4\" >D.</div></td><td>option4</td></tr>\n"
			+ "    " + "</table>";

	// 选项作答
	public static final String choiceHighlightTemplate = "<div class=\"ctigan \">option0</div>"
			+ "<table>\n"
			+ "        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" ><span class=\"zitijuzhong\">A</span></div></td><td>option1</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt2\" ><span class=\"zitijuzhong\">B</span></div></td><td>option2</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt3\" ><span class=\"zitijuzhong\">C</span></div></td><td>option3</td></tr>\n"
			+ "         <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt4\" ><span class=\"zitijuzhong\">D</span></div></td><td>option4</td></tr>\n"
			+ "    "
			+ "</table><p> <div class=\"note\">学生答案 </div>studentanswer</p> <p><div  class=\"note\">正确答案 </div>rightanswer</p><p><div class=\"note\">解析</div>analysis</p>";

	// 单个选择题
	public static final String singleOptionTemplate = "<table>\n"
			+ "        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" ><span class=\"zitijuzhong\">dijixiang</span></div></td><td>option1</td></tr>\n"
			+ "    </table>";

	// 题目批注
	public static final String postilTemplate = "<p><div class=\"note\">本题批注</div> </p>";
	// 题目批注
	public static final String postilPlainTemplate = "<p> postil</p>";
	// 小题批注
	public static final String subPostilTemplate = "<p><div class=\"note\">本子题批注</div> </p>";
	// 作业总评
	public static final String homeworkSummaryTemplate = "<p><div class=\"note\">作业总评</div> postil</p>";

	// 小题图注
	public static final String imageNoteTemplate = "<p><b class=\"note\">图注</b> <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>";

	// 题目图片
	public static final String imageTemplate = "<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>";

	/**
	 * Unlike the other templates, this tag puts a line break before the bold qustiontype
	 * placeholder.
	 */
	public static final String questionTypeTag = " <br>" + "<b>qustiontype </b>";

	/**
	 * Builds a four-option table whose placeholders carry the question index: for questionIndex 2
	 * the stem is option20 and options A to D are option21 to option24. Index 1 gives option10 to
	 * option14, which begin with the option1 token of choiceWithOptionsTemplate, and index 10
	 * gives option100, which begins with option10, so text replacement has to match whole tokens
	 * or run longest first.
	 */
	public static String gen_choice_question_template(int questionIndex) {
		// Each option letter sits in a p inside a curr1 div, not in the classopt divs used by the
		// constant templates.
		return "<table>\n" + "        <tr><td>option" + questionIndex
				+ "0</td></tr>\n"
				+ "        <tr class=\"ansew\"><td><div class=\"curr1\"><p>A</p></div><p>option"
				+ questionIndex
				+ "1</p></td></tr>\n"
				+ "        <tr class=\"ansew\"><td><div class=\"curr1\"><p>B</p></div><p>option"
				+ questionIndex
				+ "2</p></td></tr>\n"
				+ "        <tr class=\"ansew\"><td><div class=\"curr1\"><p>C</p></div><p>option"
				+ questionIndex
				+ "3</p></td></tr>\n"
				+ "        <tr class=\"ansew\"><td><div class=\"curr1\"><p>D</p></div><p>option"
				+ questionIndex + "4</p></td></tr>\n" + "    </table>";
	}
}
