/*
 * Builds HTML pages for homework questions and loads them into an Android WebView. Each of the
 * three rendering methods reads an HTML template from the app assets and indexes the given Problem
 * list by original document ID. It then walks the ordered question-ID list and collects HTML
 * fragments for the stem, sub-questions and lettered options, plus answers, analysis and teacher
 * comments depending on the method. The joined fragments replace the "choice" placeholder in the
 * template, and image paths and markup tokens are rewritten by plain string replacement before the
 * page is loaded with JavaScript enabled. getQuestionIds produces the ordered ID list these
 * methods expect, and changInsideNo renumbers inner-number tags inside each stem.
 */
package com.solteto.teacher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.solteto.teacher.model.json.bean.BookVolumes;
import com.solteto.teacher.model.json.bean.Content;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.model.json.bean.QuestionInfo;
import com.solteto.teacher.model.json.bean.homework.AnswerItem;
import com.solteto.teacher.model.json.bean.homework.QuestionAnswer;
import com.solteto.teacher.pages.JsImageBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Html帮助类
 */
public class QuestionHtmlUtils {
    /**
     * 从Assets中读取文件内容
     */
    public static String getFromAssets(Context cx , String fileName){
    	// Stays empty when opening or reading the asset throws, so a caller then gets a template
    	// with no placeholders and its replace calls change nothing.
    	String result = "";
		try {
			// The buffer is sized from available() and filled by a single read(), so the decoded
			// text holds only the bytes that one read returns.
			InputStream in = cx.getResources().getAssets()
			.open(fileName);
			// 获取文件的字节数
			int lenght = in.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到字节数组中
			in.read(buffer);
			// Decodes the bytes with the UTF-8 charset name declared below.
			result = EncodingUtils.getString(buffer, UTF8_NAME);
		} catch (Exception e) {
			// Failures are only printed; the method still returns normally with whatever result
			// holds.
			e.printStackTrace();
		}
    	return result;
    }
    /**
     * Charset name used by getFromAssets to decode asset bytes.
     */
    public static final String UTF8_NAME = "UTF-8";
    /**
     * 获取所有试题编号列表
     */
    public static ArrayList<String> getQuestionIds(BookVolumes bookvolumns){
    	// A null bookvolumns yields this empty list.
    	ArrayList<String> questionList = new ArrayList<String>();
    	if(bookvolumns != null){
    		List<QuestionInfo> questionInfoLst = bookvolumns.getFirst_volume_content();
        	// addAll writes the second volume's items into the list returned by
        	// getFirst_volume_content rather than into a new list, so first-volume IDs come first.
        	questionInfoLst.addAll(bookvolumns.getSecond_volume_content());
        	for(QuestionInfo questionInfo : questionInfoLst){
        		String question_item = questionInfo.getQuestion_item();
        		// Empty items are skipped; an item holding several IDs joined by underscores is
        		// expanded in order, e.g. "12_13_14" adds "12", "13", "14".
        		if(!"".equals(question_item)){
        			if(question_item.contains("_")){
        				String[] questionSubList = question_item.split("_");
        				for(int j = 0 ; j < questionSubList.length ; j++ ){
        					questionList.add(questionSubList[j]);
        				}
        			}else{
        				questionList.add(question_item);
        			}
        		}
        	}
    	}
    
    	
		return questionList;
    	
    }
    
    /**
     * Question-only view: renders stems, numbered sub-questions and lettered options into
     * questions.html and fills the homeWorkScore placeholder. Every ID in questionNumberlist must
     * have a matching Problem with at least one Content element, otherwise the lookup or
     * con.get(0) fails.
     */
    public static void setProblem(Context cx,WebView mWvWebView ,  String html_title , String homeWorkScore , ArrayList<String> questionNumberlist , List<Problem> problemList ){//作业题目显示
    	ArrayList<String> questionList = questionNumberlist;
    	int index=1;
    	int typeindex=1;
    	String lastType = "";
    	String dustringType = "";
    	
    	if(problemList != null && questionList != null){
    		// Problems sharing an OrigDocID overwrite each other, so the last one in problemList
    		// wins.
    		Map<String , Problem> problemMap = new HashMap<String, Problem>();
        	for(Problem problem : problemList){
        		problemMap.put(problem.getOrigDocID(), problem);
        	}
    		// Only the first occurrence pattern matters little here; every "pagertitle" token in
    		// the template becomes html_title.
    		String htmlAll = getFromAssets(cx , "questions.html").replace("pagertitle", html_title);
    		List<String> title = new ArrayList<String>();
    		for(int j = 0 ; j < questionList.size() ;j++){
    			Problem problem=problemMap.get(questionList.get(j));
    			if(j < 0){
    				dustringType = lastType;
    			}
    			String type = problem.getType();
    			String  strTitleTypie= new String("  <div class=\"ctigan \">option0</div>");
    			// A new type header starts when the type differs from the previous question's, and
    			// the per-type counter restarts. With types A, A, B the headers read "1,A" and
    			// "2,B", and the items are numbered 1, 2 then 1.
    			if(!type.equals(lastType)){
    				index=1;
    				strTitleTypie=" <br><b>qustiontype </b>" + strTitleTypie ;
    				strTitleTypie=strTitleTypie.replace("qustiontype", typeindex+","+problem.getType());
    				typeindex++;
    			}
    			List<Content> con=problem.getContent();
    			
    			// The first Content element is treated as the stem; its inner-number tags are
    			// renumbered before it is prefixed with "index,".
    			String newTtitle=strTitleTypie.replace	("option0", index+","+changInsideNo(con.get(0).getElementContent()));
    			index++;
    			title.add(newTtitle);
    			int is_childindex=0;
    			// Sub-question elements are numbered (1), (2), ... in the order they appear in the
    			// content list.
    			for(Content content:con){
    				if("子题目".equals(content.getElementName())){
    					is_childindex++;
    					title.add(new String("  <div class=\"ctigan \">option0</div>").replace("option0", "("+is_childindex+")."+content.getElementContent()));
    					
    				}
    				String name=content.getElementName();
    				// An option is an element whose name contains "选项-" and ends in a letter; that
    				// last letter becomes the label, e.g. "选项-B" gives label "B" with its content
    				// trimmed.
    				if((name!= null)&&name.contains("选项-")&&isEndWithABC(name)){
    					title.add(("<table>\n" +
    							"        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" ><span class=\"zitijuzhong\">dijixiang</span></div></td><td>option1</td></tr>\n" +
    							"    </table>").replace("dijixiang",name.substring(name.length()-1,name.length())).replace("option1", content.getElementContent().trim()));
    					
    				}
    			}
    			
    			// Remembered so the next question can decide whether a new type header is needed.
    			lastType = type;
    			dustringType = type;
    		}
    		StringBuilder build = new StringBuilder();
    		for(String str : title){
    			build.append(str) ;
    		}
    		// All fragments replace the "choice" placeholder, and relative "images/" sources are
    		// redirected to the remote question-bank server.
    		htmlAll = htmlAll.replace("choice", build.toString()).replace("src=\"images/", "src=\"http://api.question-bank.example:82/");
    		mWvWebView.getSettings().setJavaScriptEnabled(true);  
    		// With the asset base URL, other relative references resolve against the app assets.
    		// The chain strips "mml:" prefixes, removes leftover inner-number tags and turns
    		// "i-m-g" and "s-r-c" back into img and src, so it also applies to question content.
    		mWvWebView.loadDataWithBaseURL("file:///android_asset/", htmlAll.replace("mml:", "").replace(":mml", "").replace("homeWorkScore", homeWorkScore).replace("<内部序号>", "").replace("</内部序号>", "").replace("i-m-g", "img").replace("s-r-c", "src") , "text/html", "utf-8" , null);
    	}
    	
    	
    	
    }
    /**
     * Review view for a submitted homework in question2.html. It adds each student answer, the
     * correct answer, analysis, per-question and per-sub-question comments, the overall remark and
     * the homework image gallery, then registers a JsImageBridge. answer must be non-null and hold
     * an AnswerItem for every displayed problem ID.
     */
    public static void setProblem_with_note_and_answer(Context cx,WebView mWvWebView , String html_title , String homeWorkScore ,ArrayList<String> questionNumberlist ,   List<Problem> problemList,QuestionAnswer answer){//点评作业
    	Map<String, AnswerItem> answer_info = answer.getAnswer_info();
    	List<String> title;
    	ArrayList<String> questionList = questionNumberlist;
    	int index=1;
    	int typeindex=1;
    	String lastType = "";
    	String dustringType = "";
    	
    	if(problemList !=null && questionList!= null){
    		Map<String , Problem> problemMap = new HashMap<String, Problem>();
        	for(Problem problem : problemList){
        		problemMap.put(problem.getOrigDocID(), problem);
        	}
    		String htmlAll = getFromAssets(cx , "question2.html").replace("pagertitle", html_title);
    		title = new ArrayList<String>();
    		for(int j = 0 ; j < questionList.size() ;j++){
    			Problem problem=problemMap.get(questionList.get(j));
    			if(j < 0){
    				dustringType = lastType;
    			}
    			String type = problem.getType();
    			String  strTitleTypie= new String("  <div class=\"ctigan \">option0</div>");
    			if(!type.equals(lastType)){
    				index=1;
    				strTitleTypie=" <br><b>qustiontype </b>" + strTitleTypie ;
    				strTitleTypie=strTitleTypie.replace("qustiontype", typeindex+","+problem.getType());
    				lastType=type;
    				typeindex++;
    			}
    			List<Content> con=problem.getContent();
    			
    			String newTtitle=strTitleTypie.replace("option0", index+","+changInsideNo(con.get(0).getElementContent()));
    			index++;
    			title.add(newTtitle);
    			int is_childindex=0;
    			
    			
    			// Looked up once per question; its picture list and sub-answer list feed the
    			// comment helpers below.
    			AnswerItem answerItem = answer_info.get(problem.getOrigDocID());
    			ArrayList<String> judgingPics = answerItem.getJudging_pic();
    			ArrayList<AnswerItem> subArray = answerItem.getSubArray();

    			for(Content content:con){
    				if("子题目".equals(content.getElementName())){
    					is_childindex++;
    					title.add(new String("  <div class=\"ctigan \">option0</div>").replace("option0", "("+is_childindex+")."+content.getElementContent()));
    				}
    				
    				String name=content.getElementName();
    				if((name!= null)&&name.contains("选项-")&&isEndWithABC(name)){
    					title.add(("<table>\n" +
    							"        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" ><span class=\"zitijuzhong\">dijixiang</span></div></td><td>option1</td></tr>\n" +
    							"    </table>").replace("dijixiang",name.substring(name.length()-1,name.length())).replace("option1", content.getElementContent().trim()));
    				}
    				// When an answer element appears before any sub-question, the top-level answer
    				// is shown. After one or more sub-questions it belongs to the latest one, e.g.
    				// after the second sub-question is_childindex is 2 and subArray.get(1) is
    				// used.
    				if("答案".equals(content.getElementName())){
    					String studentAnswerHtml;
    					if(is_childindex==0){
    						final String studentAnswer =  answer_info.get(problem.getOrigDocID()).getAnswer();
    						// The student's text is HTML-escaped so it shows literally, while the
    						// correct answer below is inserted as raw HTML.
    						String orignalResult = " <p> <div  class=\"note2\">学生答案 </div>studentanswer</p>".replace("studentanswer", TextUtils.htmlEncode(studentAnswer));
        					String answerPic = answer_info.get(problem.getOrigDocID()).getAnswer_pic();
        					// An answer picture takes priority; an empty text without a picture
        					// adds the "没有作答" line; otherwise only the text is shown.
        					if(answerPic != null &&  ! answerPic.equals("") ){
        						studentAnswerHtml = orignalResult + "<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>".replace("imgPostil", answerPic);
        					}else if("".equals(studentAnswer)){
        						studentAnswerHtml = orignalResult + " <p>studentanswer</p>".replace("studentanswer", "没有作答");
        					}else{
        						studentAnswerHtml = orignalResult;
        					}
    					}else{
    						studentAnswerHtml = buildStudentAnswer(" <p> <div  class=\"note2\">学生答案 </div>studentanswer</p>",subArray,is_childindex);
    					}
    					title.add((studentAnswerHtml + "<div  class=\"note1\">正确答案 </div>rightanswer").replace("rightanswer",content.getElementContent()));
    					//将子题批注放在父题里
    					if(is_childindex > 0){
    						// Places the sub-question's comment block right after that
    						// sub-question's answer.
    						addSubQuestionComments(title, subArray, is_childindex);
    					}
    					
    				}
    				
    				if("解析".equals(content.getElementName())){
    					title.add("<p><div class=\"note\">解析</div>analysis</p>".replace("analysis", content.getElementContent()));
    				}
    			}
    			//判断批注
    			addJudgingComments(title, answerItem, judgingPics);
    			
    			lastType = type;
    			
    			dustringType = type;
    		}

    		
    		// 作业总评
    		String homeworkscoreXml = answer.getHomework_answer().getRemark();
    		// A null remark renders as an empty overall-comment block rather than the text "null".
    		homeworkscoreXml = "<p><div class=\"note\">作业总评</div> postil</p>".replace("postil", homeworkscoreXml == null ? "" : homeworkscoreXml);
    		StringBuilder build = new StringBuilder();
    		for(String str : title){
    			build.append(str) ;
    		}
    		build.append(homeworkscoreXml);
    		String homeworkImages = answer.getHomework_answer().getHomework_images();
    		ArrayList<String> imageList;
    		if(homeworkImages == null){
    			imageList = null;
    		}else{
    			// Braces are turned into quotes before JSON parsing, e.g. [{a.jpg},{b.jpg}]
    			// becomes ["a.jpg","b.jpg"].
    			imageList = (ArrayList<String>)JsonUtils.getObjects(homeworkImages.replace("{", "\"").replace("}", "\""), String.class);
        		for(int j = 0 ; j < imageList.size() ; j ++){
        			// The first image carries the "图注" label and later images are only indented.
        			build.append((j==0?"<p><b class=\"note\">图注</b> <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>":"<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>").replace("imgPostil", imageList.get(j)));
        		}
    		}
    		htmlAll = htmlAll.replace("choice", build.toString()).replace("src=\"images/", "src=\"http://api.question-bank.example:82/");
    		mWvWebView.getSettings().setJavaScriptEnabled(true);  
    		mWvWebView.loadDataWithBaseURL("file:///android_asset/", htmlAll.replace("mml:", "").replace(":mml", "").replace("<内部序号>", "").replace("</内部序号>", "").replace("i-m-g", "img").replace("s-r-c", "src") , "text/html", "utf-8" , null);
    		// Exposes the image list to page scripts under the name "js_invoke"; imageList is null
    		// when the homework has no images.
    		mWvWebView.addJavascriptInterface(new JsImageBridge(cx, mWvWebView, imageList), "js_invoke");

    	}
    	
    	
    	
    }
    /**
     * Removes the XHTML wrapper with its MathML namespace and its closing tag, leaving the inner
     * markup. null comes back as null.
     */
    public static String parseAnswerXmlGetOption(String answerXml){
    	if(answerXml !=null){
    		answerXml = answerXml.replace("<XHTML xmlns:mml=\"http://www.w3.org/1998/Math/MathML\">", "");
        	answerXml = answerXml.replace("</XHTML>", "");
    	}
    	return answerXml;
    }
    /**
     * True when the last character is an ASCII letter, e.g. "选项-C" is true and "选项-1" is false. An
     * empty string throws, which callers avoid by first checking for "选项-".
     */
    public static boolean isEndWithABC(String input){
    	char lastChar = input.charAt(input.length()-1);
    	if((lastChar >= 'A' && lastChar <= 'Z') || ((lastChar >= 'a' && lastChar <= 'z'))){
    		return true;
    	}
		return false;
    	
    	
    }
    /**
     * Renumbers every <内部序号> element from 1 in document order, e.g. two tags holding "3" and "7"
     * become "1" and "2". Text without the tag is returned unchanged. The tag is renamed to the
     * ASCII name "neibu" before parsing, and the input must parse as one XML document.
     */
    public static  String changInsideNo(String xml) {
		String strResult = xml;
		if(xml.contains("<内部序号>")){
			String neibuXml = xml.replace("内部序号", "neibu");
			DocumentBuilderFactory dbfa = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder;
			Document document = null;
			try {
				builder = dbfa.newDocumentBuilder();
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(neibuXml));
				document = builder.parse(is);
				NodeList nodeList = document.getElementsByTagName("neibu");
				// No matching elements after parsing means nothing to renumber, so the original
				// text is returned.
				if (nodeList == null || nodeList.getLength() == 0) {
					return xml;
				}

				// 这里就用一个简单的for循环了
				for (int j = 0; j < nodeList.getLength(); j++) {
					NodeList childNodes = nodeList.item(j).getChildNodes();
					if (childNodes != null && childNodes.getLength() > 0) {
						// Only the first child node gets the new number; an empty element gets it
						// as its whole text content.
						childNodes.item(0)
								.setTextContent(j + 1 + "");
					} else {
						nodeList.item(j).setTextContent(j + 1 + "");
					}

				}

			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer;
			try {
				transformer = tFactory.newTransformer();
				transformer.setOutputProperty(OutputKeys.ENCODING, "GB23121");
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();

				transformer.transform(new DOMSource(document), new StreamResult(
						outStream));
				
				strResult = outStream.toString();
				// Dropping the temporary tags leaves just the new numbers inline, matching the
				// later removal of the original tags in the page.
				strResult = strResult.replace("<neibu>", "");

				strResult = strResult.replace("</neibu>", "");
			} catch (TransformerConfigurationException e1) {
				e1.printStackTrace();
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		}
		
		

		return strResult;
	}
    private String identity(String nodeStr){
    	return nodeStr;
    }
    /**
     * Sub-question counterpart of the top-level answer logic; subQuestionPostion is 1-based, so
     * position 1 reads subQuestionList.get(0).
     */
    private static String buildStudentAnswer(String orignal , ArrayList<AnswerItem> subQuestionList, int subQuestionPostion){
    	 String studentAnswerText = subQuestionList.get(subQuestionPostion-1).getAnswer();
    	 String orignalResult = orignal.replace("studentanswer", TextUtils.htmlEncode(studentAnswerText));
    	 String answerPic = subQuestionList.get(subQuestionPostion-1).getAnswer_pic();
		// Same priority as for a whole question: picture first, else the "没有作答" line only for
		// empty text.
		if(answerPic != null &&  ! answerPic.equals("") ){
			orignalResult += ("<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>".replace("imgPostil", answerPic));
		}else{
			if("".equals(studentAnswerText)){
				orignalResult += " <p>studentanswer</p>".replace("studentanswer", "没有作答");
			}
		}
		
    	return orignalResult;
    }
    // 评语和图片批注全部为空时，则显示“本题没有评语”
    private static void addJudgingComments(List<String> listData, AnswerItem answerItem , ArrayList<String> judgingPics){
    	listData.add("<p><div class=\"note\">本题批注</div> </p>");
		String judging_text = answerItem.getJudging_text();
		if(judging_text != null){	
			listData.add("<p> postil</p>".replace("postil", judging_text));
		}
		if(judgingPics != null && judgingPics.size() != 0){
				for(int slice = 0 ; slice < judgingPics.size();slice ++){		
				listData.add("<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>".replace("imgPostil", judgingPics.get(slice)).replace("imgpath", judgingPics.get(slice)).replace("imgpostion", slice+""));
			}
		}else{
			if(judging_text == null || judging_text.equals("")){
				listData.add("<p> postil</p>".replace("postil", "本题没有评语")); 
			}
		}
    }
    /**
     * Appends the header first and removes it again when the sub-question has neither comment text
     * nor a picture, so an empty block never shows. Only the first picture is displayed.
     * subQuestionPostion is 1-based.
     */
    private static void addSubQuestionComments(List<String> listData,ArrayList<AnswerItem> subQuestionList,int subQuestionPostion){
    	listData.add("<p><div class=\"note\">本子题批注</div> </p>");
		String subJudgingText = subQuestionList.get(subQuestionPostion-1).getJudging_text();
		//文本评语为空时不显示
		if(subJudgingText != null && !"".equals(subJudgingText)){
			listData.add("<p> postil</p>".replace("postil", subJudgingText));
		}
		
		ArrayList<String> subJudgingPic = subQuestionList.get(subQuestionPostion-1).getJudging_pic();
		if(subJudgingPic != null && subJudgingPic.size() != 0){
			listData.add("<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>".replace("imgPostil", subJudgingPic.get(0)));
		}else if(subJudgingText == null || "".equals(subJudgingText)){
			// 没有任何批注时去掉标题
			listData.remove(listData.size()-1);
		}
    }
    // 显示题目、正确答案和解析
    public static void setProblem_with_note_and_answer(Context cx,WebView mWvWebView , String html_title , String homeWorkScore ,ArrayList<String> questionNumberlist ,   List<Problem> problemList){
    	// Answer-key view rendered into question.html: stems, sub-questions, options, correct
    	// answers and analysis, with no student data or teacher comments. It has the same
    	// precondition that every listed ID maps to a Problem with non-empty content.
    	List<String> title;
    	ArrayList<String> questionList = questionNumberlist;
    	int index=1;
    	int typeindex=1;
    	String lastType = "";
    	String dustringType = "";
    	
    	if(problemList !=null  && questionList != null){
    		Map<String , Problem> problemMap = new HashMap<String, Problem>();
        	for(Problem problem : problemList){
        		problemMap.put(problem.getOrigDocID(), problem);
        	}
    		String htmlAll = getFromAssets(cx , "question.html").replace("pagertitle", html_title);

    		title = new ArrayList<String>();
    		for(int j = 0 ; j < questionList.size() ;j++){
    			Problem problem=problemMap.get(questionList.get(j));
    			if(j < 0){
    				dustringType = lastType;
    			}
    			String type = problem.getType();
    			String  strTitleTypie= new String("  <div class=\"ctigan \">option0</div>");
    			if(!type.equals(lastType)){
    				index=1;
    				strTitleTypie=" <br><b>qustiontype </b>" + strTitleTypie ;
    				strTitleTypie=strTitleTypie.replace("qustiontype", typeindex+","+problem.getType());
    				lastType=type;
    				typeindex++;
    			}
    			List<Content> con=problem.getContent();
    			
    			String newTtitle=strTitleTypie.replace("option0", index+","+changInsideNo(con.get(0).getElementContent()));
    			index++;
    			title.add(newTtitle);
    			int is_childindex=0;
    			for(Content content:con){
    				if("子题目".equals(content.getElementName())){
    					is_childindex++;
    					title.add(new String("  <div class=\"ctigan \">option0</div>").replace("option0", "("+is_childindex+")."+content.getElementContent()));
    					
    				}
    				String name=content.getElementName();
    				if((name!= null)&&name.contains("选项-")&&isEndWithABC(name)){
    					title.add(("<table>\n" +
    							"        <tr class=\"ansew\"><td  valign=\"top\"> <div class=\"classopt1\" ><span class=\"zitijuzhong\">dijixiang</span></div></td><td>option1</td></tr>\n" +
    							"    </table>").replace("dijixiang",name.substring(name.length()-1,name.length())).replace("option1", content.getElementContent().trim()));
    					
    				}
    				if("答案".equals(content.getElementName())){
    					// The correct answer is added wherever its element appears in the content
    					// list, so with sub-questions it follows the latest one.
    					title.add("<div  class=\"note1\">正确答案 </div>rightanswer".replace("rightanswer",content.getElementContent()));
    				}
    				
	    			
    				if("解析".equals(content.getElementName())){
    					title.add("<p><div class=\"note\">解析</div>analysis</p>".replace("analysis", content.getElementContent()));
    				}
    			}
    			lastType = type;
    			dustringType = type;
    		}

    		StringBuilder build = new StringBuilder();
    		for(String str : title){
    			build.append(str) ;
    		}
    		
    		String homeworkImages = null;
        	ArrayList<String> imageList = null;
        	if(homeworkImages != null){
        		imageList = (ArrayList<String>)JsonUtils.getObjects(homeworkImages.replace("{", "\"").replace("}", "\""), String.class);
        		for(int j = 0 ; j < imageList.size() ; j ++){
        			build.append((j==0?"<p><b class=\"note\">图注</b> <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>":"<p>&nbsp&nbsp   <img  align=\"top\" width=\"65\" height=\"65\" PicRef=\"\" src=\"imgPostil\" /></p>").replace("imgPostil", imageList.get(j)));
        		}
        	}
    		// Fragments fill the "choice" placeholder and "images/" sources point to the remote
    		// question-bank server, as in the other views.
    		htmlAll = htmlAll.replace("choice", build.toString()).replace("src=\"images/", "src=\"http://api.question-bank.example:82/");
    		mWvWebView.getSettings().setJavaScriptEnabled(true);  

    		// Same cleanup chain as setProblem, including the homeWorkScore substitution.
    		mWvWebView.loadDataWithBaseURL("file:///android_asset/", htmlAll.replace("mml:", "").replace(":mml", "").replace("homeWorkScore", homeWorkScore).replace("<内部序号>", "").replace("</内部序号>", "").replace("i-m-g", "img").replace("s-r-c", "src") , "text/html", "utf-8" , null);
    		mWvWebView.addJavascriptInterface(new JsImageBridge(cx, mWvWebView, imageList), "js_invoke");
    		
    	}
    	
    	
    	
    }
}
