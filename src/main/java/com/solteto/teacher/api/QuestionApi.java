/*
 * Builds and sends the question-bank and test-paper HTTP requests. Each static method fills a
 * fresh RequestParams, sometimes stamps it with the shared fields from
 * CommonParams.setMustSendRequestParams, and sends it through the MyHttpUtil HTTP utility, so the
 * reply reaches the RequestCallBack the caller passes. The filter helpers treat the option "不限" as
 * no filter, and the question-market overloads all pass their arguments into one method that
 * assembles the query. SaveMyPaper first builds a paper JSON locally from a template, cached
 * subject data and the chosen questions, and only then posts it.
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.zujuan.FilterBean;
import com.solteto.teacher.zujuan.TestPaperData;
import com.solteto.teacher.zujuan.TestPaperData.TestPaperBody.Question;
import com.solteto.teacher.zujuan.TestPaperData.TestPaperBody.QuestionGroup;
import com.solteto.teacher.model.json.zujuan.QuestionListJson.QuestionItem;
import com.solteto.teacher.model.json.zujuan.QuestionType;
import com.solteto.teacher.model.json.zujuan.SubjectInfo;
import com.solteto.teacher.model.json.zujuan.SubjectMapJson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionApi {

	/**
	 * 获取学科信息
	 * */
	public static void getKnowledgeSubjectList(RequestCallBack callBack) {
		// Sent with an empty parameter set and without the common fields.
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.GET,
				"https://api.teacher-service.example/v1/question/question/getKnowledgeSubjectList", 
						params, callBack);
	}
	/**
	 * 通过学科名称获取知识点信息
	 * */
	public static void getKnowledgeTreeBySubjectName(String subjectID,
			RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// Despite its parameter name, the value goes out as displayName. is_mobile=1 is sent on
		// each of the tree requests in this class.
		params.addQueryStringParameter("displayName", subjectID);
		params.addQueryStringParameter("is_mobile", "1");
		MyHttpUtil.getHttpUtils().send(HttpMethod.GET,
				"https://api.teacher-service.example/v1/question/question/getKnowledgeTreeList", params,
				callBack);
	}
	/**
	 * 获取学科
	 */
	public static void getChapterSubjectList(RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(HttpMethod.GET,
				"https://api.teacher-service.example/v1/optimize/optimize/subjectList",
				params, callBack);
	}
	/**
	 * 通过学科ID获取章节树
	 * */
	public static void getChapterTreeBySubjectId(String subjectID,
			RequestCallBack<String> callBack) {
		Log.d("------------getKnowledgeTreeList---->>subject", subjectID);
		// This is the same POST as getChapterTree, except that no common fields are added.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", subjectID);
		params.addQueryStringParameter("is_mobile", "1");
		// The parameters are added as query-string values even though the method is POST.
		MyHttpUtil.getHttpUtils()
				.send(HttpMethod.POST,
						"https://api.teacher-service.example/v1/question/question/getTeachTreeNew", params,
						callBack);
	}
	public static void getChapterTree(String subjectID,
			RequestCallBack<String> callBack) {
		Log.d("------------getKnowledgeTreeList---->>subject", subjectID);
		RequestParams params = new RequestParams();
		// The common fields are added before id, which is the only difference from
		// getChapterTreeBySubjectId.
		CommonParams.setMustSendRequestParams(params);
		params.addQueryStringParameter("id", subjectID);
		params.addQueryStringParameter("is_mobile", "1");
		MyHttpUtil.getHttpUtils()
				.send(HttpMethod.POST,
						"https://api.teacher-service.example/v1/question/question/getTeachTreeNew", params,
						callBack);
	}

	/**
	 * 获取题目类型信息
	 * */
	public static void getQuestionTypeBySubjectName(
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		MyHttpUtil.getHttpUtils().send(
				HttpMethod.GET,
				"https://api.teacher-service.example/v1/optimize/optimize/questionTypeList", params,
				callBack);
	}

	/**
	 * 通过题目ids查询试题详情
	 * */
	public static void getQuestionListByIds(List<String> ids,
			RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		// Joins the ids with commas, e.g. ["12", "34", "56"] gives "12,34,56" and a single id
		// stays as it is. The list must hold at least one id, because get(0) is read
		// unconditionally.
		String ids_str = ids.get(0);
		for (int i = 1; i < ids.size(); i++) {
			ids_str += ("," + ids.get(i));
		}
		params.addBodyParameter("str", ids_str);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.teacher-service.example/v1/question/question/getQuestionLists", params, callBack);
	}
	//收藏试题
	public static void questionCollection(String quesId,String subjectId,
			RequestCallBack<String> callBack){
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		// Both ids are sent as body fields; cancelling below sends only QuesId.
		params.addBodyParameter("QuesId", quesId);
		params.addBodyParameter("SubjectId", subjectId);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.teacher-service.example/v1/question/question/QuestionCollection", params, callBack);
	}
	//取消收藏
	public static void CancelCollection(String quesId,
						RequestCallBack<String> callBack){
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		params.addBodyParameter("QuesId", quesId);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.teacher-service.example/v1/question/question/CancelCollection", params, callBack);
		
	}
	
	//获取收藏题列表
	public static void GetCollectionQuestionList(String subjectId,String page,
			RequestCallBack<String> callBack){
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		params.addBodyParameter("page", page);
		// The page size is fixed at five items, and page is passed through as given.
		params.addBodyParameter("size", String.valueOf(5));
		// An empty subjectId leaves out subject_id, so no subject filter is sent. subjectId must
		// not be null, because isEmpty is called on it.
		if(!subjectId.isEmpty()){
			params.addBodyParameter("subject_id", subjectId);
		}
		
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST, "https://api.teacher-service.example/v1/question/question/getCollectionQuestionList", params, callBack);
		
	}
	
	/**
	 * 获取题型等其他筛选数据列表
	 * @param callBack
	 */
	public static void getPaperAllTypes(RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		MyHttpUtil.getHttpUtils().send(
				HttpMethod.POST,
				"https://api.teacher-service.example/v1/optimize/optimize/otherDataList", params,
				callBack);
	}

	public static void getPaperAllTypesBySubjectName(String subjectName,
			RequestCallBack<String> callBack) {
		// Fetches the subject list and gives its reply to a SubjectMatchCallBack that looks for
		// subjectName.
		getSubjectList(new SubjectMatchCallBack(subjectName));
	}

	
	/**
	 *  获取组卷学科列表
	 * @param callBack
	 */
	public static void getSubjectList(RequestCallBack<String> callBack){
		RequestParams params = new RequestParams();
		CommonParams.setMustSendRequestParams(params);
		MyHttpUtil.getHttpUtils().send(
				HttpMethod.POST,
				"https://api.teacher-service.example/v1/question/question/getSubjectList", params,
				callBack);
	}
	
	public static void questionIdIsCollection(ArrayList<String> oldQuestions,RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// fastjson serialises the id list as a JSON array string, e.g. ["12","34"]. No common
		// fields are added.
		params.addBodyParameter("quesID", JSONArray.toJSONString(oldQuestions));
		MyHttpUtil.getHttpUtils().send(
				HttpMethod.POST,
				"https://api.teacher-service.example/v1/question/question/questionIdIsCllection", params,
				callBack);
	}

	/**
	 * 获取试卷列表请求
	 * 
	 * @param subjectId-学科ID
	 * @param year-年份
	 * @param source-来源
	 * @param area-地区
	 * @param pageIndex
	 *            -请求的页数
	 * @param callBack
	 *            -回调函数
	 */
	public static void getPaper(String subjectId, String year, String source,
			String area, int pageIndex, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// "不限" means no filter and becomes an empty value; for year, "更早以前" is mapped to ago. The
		// year checks run in order, and because the first turns "不限" into "", the second cannot
		// match it. year, source and area must be non-null, because equals is called on each.
		if (year.equals("不限")) {
			year = "";
		}
		if (year.equals("更早以前")) {
			year = "ago";
		}
		if (source.equals("不限")) {
			source = "";
		}
		if (area.equals("不限")) {
			area = "";
		}
		// Every field is always sent, even when empty. For example, year "不限", source "S", area
		// "不限" and pageIndex 2 send year="", source="S", area="", size=10 and page=2.
		params.addBodyParameter("subject", subjectId);
		params.addBodyParameter("year", year);
		params.addBodyParameter("source", source);
		params.addBodyParameter("area", area);
		params.addBodyParameter("size", "10");
		params.addBodyParameter("page", String.valueOf(pageIndex));
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/question/question/getPapersList", params, callBack);
	}

	
	/*
	 *题目市场---知识点模块--发送获取题目请求 
	 * */
	public static void getQustionMarketByKnowledgePoint(String gradeAndSubjectName,
			String knowledgePoint,String difficulty,String qustionType,String page, RequestCallBack<String> callBack) {
		// Knowledge-point browsing uses cls "0" and sends no excluded questions.
		getQustionMarket(gradeAndSubjectName, knowledgePoint, "0",difficulty,qustionType, page,null,callBack);
	}
	
	/*
	 *题目市场---章节模块--发送获取题目请求 
	 * */
	public static void getQustionMarketByChapter(String gradeAndSubjectName,
			String chapter,String difficulty,String qustionType,String page, RequestCallBack<String> callBack) {
		// Chapter browsing differs only in using cls "1".
		getQustionMarket(gradeAndSubjectName, chapter, "1",difficulty,qustionType,page,null, callBack);
	}
	
	public static void getQustionMarket(FilterBean filterBean,String currentPage,
			RequestCallBack<String> callBack) {
		// Unpacks the filter's fields into the full overload, with no excluded questions.
		getQustionMarket(filterBean.getGradeAndSubjectName(), filterBean.getName(), 
				filterBean.getFilterTypeStr(),filterBean.getDifficulty(),
				filterBean.getQustionType(), currentPage,null, callBack);
	}
	public static void getQustionMarket(FilterBean filterBean,ArrayList oldQuestion,String currentPage,
			RequestCallBack<String> callBack) {
		// Same unpacking, but the raw oldQuestion list is passed on and is sent as old_question
		// when it is non-empty.
		getQustionMarket(filterBean.getGradeAndSubjectName(), filterBean.getName(), 
				filterBean.getFilterTypeStr(),filterBean.getDifficulty(),
				filterBean.getQustionType(), currentPage,oldQuestion, callBack);
	}
	
	/*
	 *题目市场--发送获取题目请求 
	 * */
	public static void getQustionMarket(String gradeAndSubjectName,
			String name,String fliterType,String difficulty,String qustionType,String page,ArrayList<String> oldQuestions, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// name, difficulty and type are each left out when they are null or equal to "不限".
		// displayName is left out only when it is null.
		if(name!=null&&!"不限".equals(name)){
			
			params.addQueryStringParameter("name", name);
		}
		if(gradeAndSubjectName!=null){
			
			params.addQueryStringParameter("displayName", gradeAndSubjectName);
		}
		if(difficulty!=null&&!"不限".equals(difficulty)){
			params.addQueryStringParameter("difficulty", difficulty);
		}
		if(qustionType!=null&&!"不限".equals(qustionType)){
			params.addQueryStringParameter("type", qustionType);
		}
		// is_rand=1 and page are always sent. page is already a String, so a null page goes out as
		// "null".
		params.addQueryStringParameter("is_rand", "1");
		params.addQueryStringParameter("page", String.valueOf(page));
		// cls is added without the null check the other filters get.
		params.addQueryStringParameter("cls", fliterType);
		// Excluded ids go out as one JSON array string, e.g. ["7","9"], and only when the list is
		// non-empty.
		if(oldQuestions!=null&&oldQuestions.size()!=0){
			params.addQueryStringParameter("old_question", JSON.toJSONString(oldQuestions));
		}
		
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/question/question/androidQuesList",
				params, callBack);
	}
	
	/**
	 * 保存已选的试题
	 * @param subjectId
	 * @param ids
	 * @param callBack
	 */
	public static void SaveMyQuestions(String subjectId,String  ids, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		// ids is sent unchanged, so its format is set by the caller. No common fields are added.
		params.addBodyParameter("subject_id", subjectId);
		params.addBodyParameter("questions", ids);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/paper/paper/saveQuestionHistory", params,
				callBack);
	}
	
	/**
	 * 保存试卷
	 * @param context
	 * @param saveName
	 * @param maintitle
	 * @param questionList
	 * @param callBack
	 */
	public static void SaveMyPaper(Context context,String saveName,String maintitle,List<QuestionItem> questionList, 
			RequestCallBack<String> callBack) {
		//模拟TestPaperData数据
		String demo = "{\"test_paper_head\":{\"test_paper_type\":\"D\",\"security_label\":\"绝密★启用前\",\"main_title\":\"2016-2017 xxx 学校模拟考试\",\"sub_title\":\"试卷副标题\",\"test_paper_info\":\"考试范围：xxx；考试时间：100分钟；命题人：xxx\",\"candidate_input\":\"学校：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>姓名：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>班级：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>考号：<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>\",\"score_bar\":\"1\",\"matters_need_attention\":\"1．答题前填写好自己的姓名、班级、考号等信息<br>2．请将答案正确填写在答题卡上\"},\"test_paper_body\":{\"first_volume_title\":\"第I卷（选择题）\",\"first_volume_notes\":\"\",\"first_volume_content\":[{\"question_type\":\"选择题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"}],\"second_volume_title\":\"第II卷（非选择题）\",\"second_volume_notes\":\"\",\"second_volume_content\":[{\"question_type\":\"填空题\",\"question_Notes\":\"\",\"question_item\":\"389465\",\"display_set\":\"0\",\"score_display\":\"0\"},{\"question_type\":\"判断题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"解答题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"证明题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"计算题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"},{\"question_type\":\"作图题\",\"question_Notes\":\"\",\"question_item\":\"\",\"display_set\":\"1\",\"score_display\":\"1\"}]},\"display_info\":\",1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\"}\n";
		// The embedded JSON is a template paper. Its head and its first-volume choice entry are
		// kept, while its second-volume list is cleared below and rebuilt from the chosen
		// questions.
		TestPaperData testPaperData = JsonUtils.getObject(demo, TestPaperData.class);
		
		// An empty title is replaced with a placeholder title. A null title is kept, because only
		// the empty string is compared.
		maintitle = "".equals(maintitle)?"20xx-20xx xxx 学校模拟考试":maintitle;
		//设置试卷大标题
		testPaperData.getTest_paper_head().setMain_title(maintitle);
		
		
		//设置试卷题型内容
		TestPaperData.TestPaperBody testPaperBody = testPaperData.getTest_paper_body();
		
		// The cached value under tixing must be a JSON subject map; it is parsed further down.
		String questionType = ACache.get(context).getAsString("tixing");
		// Cleared before the loop so that the second volume holds only the groups built from the
		// subject's question types.
		testPaperBody.getSecond_volume_content().clear();
		
		//从缓存中获取当前学科
		String subjectName = ACache.get(context).getAsString("xuekeName");
		// The subject name is looked up in the ACache first, then in preferences. It falls back to
		// 初中语文 when both return nothing or an empty string.
		if (subjectName == null) {
			subjectName = PreferenceHelper.getData(context, "xuekeName");
		}
		if(subjectName==null||"".equals(subjectName)){
			subjectName="初中语文";
		}
		
		// subjectName must be a key in the parsed map. A missing key gives a null SubjectInfo, and
		// getQues_type() then throws.
		SubjectInfo subjectInfo = JsonUtils.getObject(questionType, 
				SubjectMapJson.class).getResults().get(subjectName);
		List<QuestionType> questionTypes = subjectInfo.getQues_type();
		//遍历试卷题型
		for (QuestionType tixing : questionTypes) {
			String typeName = tixing.getQuestiontype();
			String questionIds = "";
			int i = 0;
			//对题目遍历
			for (QuestionItem questionItem : questionList) {
				if(typeName.equals(questionItem.getType())){
					// i counts the matches so far, so the first match gets no leading underscore.
					if(i==0){
						questionIds += questionItem.getOrigDocID();
					}else{
						questionIds += ("_"+questionItem.getOrigDocID());
					}
					i++;
				}
			}
			//创建题型对象子对象，并设置参数
			if("选择题".equals(typeName)||"单选题".equals(typeName)){
				Question question = testPaperBody.getFirst_volume_content().get(0);
				question.setQuestion_item(questionIds);
			}else{
				// Every other type becomes a new second-volume group, with empty notes and display
				// and score flags set to "0", in the order of questionTypes.
				QuestionGroup questionGroup = new QuestionGroup();
				questionGroup.setQuestion_type(typeName);
				questionGroup.setDisplay_set("0");
				questionGroup.setScore_display("0");
				questionGroup.setQuestion_item(questionIds);
				questionGroup.setQuestion_Notes("");
				testPaperBody.getSecond_volume_content().add(questionGroup);
			}
		}
		
		// The whole filled template is serialised back to JSON and sent as paperJson.
		String text = JSON.toJSONString(testPaperData);
		// The subject id is read from the first question, so questionList must be non-empty.
		String subjectId = questionList.get(0).getOrigSubjID();
		
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("save_name", saveName);
		params.addBodyParameter("paperJson", text);
		params.addBodyParameter("subject_id", subjectId);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/paper/paper/savePapers", params,
				callBack);
	}

	/**
	 * Builds the same filter as getQustionMarket, but as a query string and without is_rand, page
	 * or old_question. A skipped name leaves a leading ampersand: name "不限", displayName "G" and
	 * cls "0" give "&displayName=G&cls=0".
	 */
	public static String getStringRequestParmeter(FilterBean filterBean) {
		String parameter = "";
		String name = filterBean.getName();
		if (name!=null&&!"不限".equals(filterBean.getName())) {
			parameter = "name="+filterBean.getName();
		}
		String displayName = filterBean.getGradeAndSubjectName();
		if (displayName!=null) {
			parameter += "&displayName="+displayName;
		}
		String difficulty = filterBean.getDifficulty();
		if (difficulty!=null&&!"不限".equals(difficulty)) {
			parameter += "&difficulty="+difficulty;
		}
		String type = filterBean.getQustionType();
		if (type!=null&&!"不限".equals(type)) {
			parameter += "&type="+type;
		}
		// cls is always appended, so a null filter type appears as cls=null.
		parameter +="&cls="+filterBean.getFilterTypeStr();
		return parameter;
	}
}
