/*
 * Shows one question of a paper in a WebView and gathers the teacher's judging text, photo or
 * voice recording for it. setupView first binds the views, then parseContent turns the problem's
 * content elements into a ProblemDetail and, when there are sub-questions, a list of Topics.
 * Questions with sub-questions get a child ViewPager with one page per topic. Choice questions are
 * drawn from an asset HTML template, and other questions go through QuestionWebViewUtils. Judging
 * text is written back into the shared Problem list on each edit and is reloaded when the
 * sub-topic pager changes state, so the fragment must be built through getFragment, which sets the
 * problems and questionIndex fields before onCreateView reads them.
 */
package com.solteto.teacher.fragment.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.hxchat.adapter.ChatVoicePlayer;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.Content;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.pages.PaperActivity;
import com.solteto.teacher.qa.utils.ContainsEmojiEditText;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PhotoUtils;
import com.solteto.teacher.utils.QuestionWebViewUtils;
import com.solteto.teacher.utils.StringUtils;
import com.easemob.util.VoiceRecorder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/**
 * The fragment is its own listener for the sub-topic pager, the judging text box, button clicks,
 * input focus, layout changes and drags on the suspension bar, so these callbacks share the fields
 * below.
 */
public class QuestionInfoFragment extends Fragment implements ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnLayoutChangeListener, View.OnTouchListener {

	private static final String KEY_POSITION = "position";
	PaperActivity paperActivity;
	/**
	 * 语音按键触发区域
	 */
	private LinearLayout pressToSpeakLayout;
	/**
	 * 文字输入紀錄區域
	 */
	private LinearLayout editTextLayout;
	ImageView micImage;
	private InputMethodManager inputMethodManager;
	/**
	 * 语音录制工具
	 */
	private VoiceRecorder voiceRecorder;
	/**
	 * Handed to the VoiceRecorder created in bindViews, which receives messages through it while
	 * recording.
	 */
	private Handler handler = new DrawableHandler(this);
	private RelativeLayout recordingContainer;
	private TextView recordingHint;
	private PowerManager.WakeLock wakeLock;
	private Button voiceModeButton;
	private Button keyboardModeButton;
	private ContainsEmojiEditText messageEdit;

	private LinearLayout bottomLayout;
	/**
	 * Public so that code outside this fragment can reach it.
	 */
	public RelativeLayout webViewHideLayout;

	public ViewPager subTopicPager;
	private LinearLayout subTopicsLayout;
	private LinearLayout suspensionLayout;
	private LinearLayout rootLayout;
	private LinearLayout voiceAnswerLayout;
	private ImageView answerPicView,answerVoiceView;
	private TextView answerTextView;
	 
	
	/**
	 * Equals the position argument; indexes the shared problems list when reading and writing the
	 * judging text and picture.
	 */
	int questionIndex;
	private List<QuestionAnswer> fragments;

	private boolean initialized;
	private int currentPosition;
	
	private View rootView;

	// 图片选择对话
	private Dialog photoDialog;

	public static final String UTF8_CHARSET="UTF-8";
	WebView webView;
	private GridView gridView;

	/**
	 * The fourteen microphone animation frames, filled in bindViews.
	 */
	Drawable[] micAnimFrames;
	Button moreButton;
	ImageView imageSend;

	ProgressDialog progressDialog;
	
	private Photo photo;
	public static Bitmap cachedBitmap;
	/**
	 * Set when the camera is opened from the photo dialog and read back when request code 112
	 * returns.
	 */
	public Uri cameraUri;
	List<Problem> problems;
	
	/**
	 * True when the Problem already carries sub-topics, so parseContent reuses them instead of
	 * building new Topics from the content elements.
	 */
	private boolean subTopicsLoaded=false;
	private int pendingCount=0;
	/**
	 * Eight option letters. They label option rows in order and act as the filter when counting
	 * the letters of a right answer.
	 */
	public static String [] OPTION_LABELS=new String[]{"A","B","C","D","E","F","G","H"};
	private ArrayList<String> choices;
	String rightAnswer,studentAnswer;
	private String htmlTemplate;
	private ArrayList<String>optionList;
	private ArrayList<HashMap<String, Object>>questionMaps;
	private HashMap<String,Object>dataMap;
	/**
	 * The problem position as it was at setup, passed to each sub-topic page.
	 */
	private int savedPosition;

	/**
	 * Stays empty until a camera or gallery result is processed; the image_send click uses it to
	 * choose between the local file and the stored picture URL.
	 */
	String picturePath="";
	private ProblemDetail question;
	private List<Topics>subTopics;
	/**
	 * Measured when a drag on the suspension bar starts; both the drag resize and onLayoutChange
	 * start from it.
	 */
	private int webViewHeight;
	private int touchStartY;

	/**
	 * When the position equals the problem count, setupView inflates nothing and rootView stays
	 * null, so that slot returns no view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		setupView(inflater);
		
		return rootView;
	}

	/**
	 * The position goes into the arguments and into questionIndex. The list reference is shared
	 * with the caller, so setters called on its Problem objects here are visible to the caller.
	 */
	public static QuestionInfoFragment getFragment(int position,
			List<Problem> problems) {

		QuestionInfoFragment fragment = new QuestionInfoFragment();

		Bundle arguments = new Bundle();
		arguments.putInt(KEY_POSITION, position);
		fragment.setArguments(arguments);
		fragment.questionIndex = position;
		fragment.problems = problems;

		
		return fragment;

	}
	
	/**
	 * bindViews runs before parseContent, and parseContent must run before the question checks
	 * below because it creates the question object they read.
	 */
	private void setupView(LayoutInflater inflater){

		inputMethodManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		currentPosition=getArguments().getInt(KEY_POSITION);
		savedPosition=currentPosition;
		if (currentPosition != problems.size()) {
			
			rootView = inflater.inflate(R.layout.problem_webview, null);
			bindViews(rootView);
			parseContent(problems.get(currentPosition).getContent(), currentPosition);
			if(question.isSub_topics()){
				subTopicsLayout.setVisibility(View.VISIBLE);
				voiceAnswerLayout.setVisibility(View.GONE);
				subTopicPager.setAdapter(new QuestionPagerAdapter(getChildFragmentManager()));
				
				// A stored sub-topic position of 0 or more starts a background PageLoaderTask for
				// that page; -1 or below skips it.
				int position=PaperActivity.subTopicPosition;
				LogUtils.e("devlog", ""+position);
				if(position > -1){
					new Thread(new PageLoaderTask(this, position)).start();
				}
				
				suspensionLayout.setOnTouchListener(this);
				// A choice question later gets an OptionWebClient in loadQuestionHtml, which
				// replaces any client set in this block.
				webView.setWebViewClient(new ParseWebClient(this));
			}else{
				subTopicsLayout.setVisibility(View.GONE);
				if(!question.isChoice()){
					webView.setWebViewClient(new ImageWebClient(this));
				}
			}
		
			if(question.isChoice()){//选择题
				optionList=question.getOption();
				loadQuestionHtml(((PaperActivity)getActivity()).problems.get(currentPosition).getSubject(),optionList,currentPosition,problems.size());
				voiceAnswerLayout.setVisibility(View.GONE);
			}else{
				// Non-choice questions pass content, answer, analysis, subject, stored text and
				// picture answer as a map. The type key is added only for questions with
				// sub-topics.
				String questionContent=question.getElementContent();
				Map<String,String>map=new HashMap<String, String>();
				map.put("content", questionContent);
				map.put("answer", question.getAnswer());
				map.put("analytical", question.getAnalytical());
				map.put("subjectName", ((PaperActivity)getActivity()).problems.get(currentPosition).getSubject());
				if(question.isSub_topics()){
					map.put("type", "1");
				}
				map.put("answer_tex", problems.get(currentPosition).getMyAnswer());
				map.put("answer_pic", problems.get(currentPosition).getAnswer_pic());
				
				QuestionWebViewUtils.setChoiceAndAnswer(map, getActivity(), currentPosition, problems.size(), webView);
			}
			
		}

	}
	
	
	/**
	 * Swaps the input bar background between its active and normal drawables as the text box gains
	 * or loses focus.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			editTextLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
		} else {
			editTextLayout.setBackgroundResource(R.drawable.input_bar_bg_normal);
		}
		
		
	}


	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Only a shrinking bottom edge resizes the WebView, by the amount of the shrink. For
		// example, with webViewHeight 800 and the bottom moving from 1600 to 1000, the height
		// becomes 600.
		if (bottom < oldBottom) {
			
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
			layoutParams.height=webViewHeight-(oldBottom-bottom);
			webView.setLayoutParams(layoutParams);
			
		}
		
	}

	
	/**
	 * Fills an asset template for a choice question and loads it. The question type is derived
	 * from the right answer, and the parse template is used only once the activity is initialized.
	 */
	private void loadQuestionHtml(String subject,ArrayList<String>list,int position,int parents){
		String questType="0";
		String strings="";
		studentAnswer=problems.get(position).getMyAnswer();
		rightAnswer = ((PaperActivity)getActivity()).problems.get(position).getRightAnswer();
		// A null right answer leaves the type at 0, single choice.
		if(rightAnswer!=null){
			char[]rightAnswers=new char[rightAnswer.length()];
			for (int i = 0; i < rightAnswer.length(); i++) {
				rightAnswers[i]=rightAnswer.charAt(i);
			}
			String RightAnswer="";
			// Keeps only the characters that match an option letter, so "A,C" becomes "AC". More
			// than one kept letter makes the question multiple choice (type 1), and "B" stays type
			// 0.
			for (int j = 0; j < rightAnswers.length; j++) {
				for (int i = 0; i < OPTION_LABELS.length; i++) {
					if(String.valueOf(rightAnswers[j]).equals(OPTION_LABELS[i])){
						RightAnswer+=String.valueOf(rightAnswers[j]);
					}
				}
			}
			
			if(RightAnswer.length()>1){//多选
				questType="1";
			}else{
				questType="0";
			}
		}
		
		
		// Before initialization the plain template is used and no option rows are built, so the
		// option placeholder row is replaced by an empty string.
		if(!((PaperActivity)getActivity()).initialized){
			htmlTemplate=getFromAssets("questions.html");
		}else{
			htmlTemplate=getFromAssets("questionParse.html");
			
			for (int i = 0; i < list.size(); i++) {
				
				// Single and multiple choice rows differ only in the inner div class, curr1 or
				// curr8, that the template's styles are keyed on.
				if(questType.equals("0")){//单选
					strings+="<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr1\"><p><span>"+OPTION_LABELS[i]+"</span></p></div><p>"+list.get(i)+"</p></div></td></tr>";
				}else{//多选
					strings+="<tr class=\"ansew\"><td><div class=\"xe-widget\"><div class=\"curr8\"><p><span>"+OPTION_LABELS[i]+"</span></p></div><p>"+list.get(i)+"</p></div></td></tr>";
				}
				
				
			}
			
			// Set on the Problem by parseContent from the analysis element.
			String questionParse =problems.get(position).getParse();
			// A null student answer gets the not-answered wording.
			if(studentAnswer==null){
				htmlTemplate=htmlTemplate.replace("questionParse", "正确答案是"+rightAnswer+"，学生未作答<br/><br/><font color='#f5a000'>解析：</font></br>"+questionParse);
			}else{
				// Only the student's answer is HTML-encoded; the right answer and the analysis are
				// inserted as they are.
				String studentAnswerHtml=TextUtils.htmlEncode(studentAnswer);
				// Only a student answer equal to the right answer takes the first wording.
				// For right answer "AB", "AB" does and "A" does not.
				if(studentAnswer.equals(rightAnswer)){
					htmlTemplate=htmlTemplate.replace("questionParse", "正确答案是"+rightAnswer+"，学生答案是"+studentAnswerHtml+"<br/><br/><font color='#f5a000'>解析：</font></br>"+questionParse);
				}else{
					htmlTemplate=htmlTemplate.replace("questionParse", "正确答案是"+rightAnswer+"，学生的答案是"+studentAnswerHtml+"回答错误<br/><br/><font color='#f5a000'>解析：</font></br>"+questionParse);
				}
			}
			
		}
		
		// String.replace swaps every occurrence, so each of these placeholder words is replaced
		// wherever it appears in the template.
		htmlTemplate=htmlTemplate.replace("subjectName", subject);
		htmlTemplate=htmlTemplate.replace("option0",question.getElementContent());
		// The question type goes into a hidden span with id questype, placed where the saveValue
		// word stood.
		htmlTemplate=htmlTemplate.replace("saveValue", "<span id=\"questype\" style=\"display:none;\">"+questType+"</span>");
		htmlTemplate=htmlTemplate.replace("<tr><td>option</td></tr>",strings);
		loadHtml(htmlTemplate, position, parents);
		webView.setWebViewClient(new OptionWebClient(this,position));

		
	}

	
	private void loadHtml(String html,int position,int parents){
		// The template's "child/parents" placeholder becomes the question's number and count, so the
		// words child and parents in a question stay. child is the 1-based question number: position
		// 2 shows "3". Relative image paths are pointed at the API host, and the mml namespace
		// prefixes are dropped from the markup.
		html=html.replace("child/parents", (position+1)+"/"+parents).replace("src=\"images/", "src=\"http://api.school-app.example:82/").replace("mml:", "").replace(":mml", "");
			// JavaScript is turned on before the page loads so that the template's scripts can
			// run.
			webView.getSettings().setJavaScriptEnabled(true);
			// With the asset folder as base URL, relative references in the template resolve
			// against the app's assets.
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", UTF8_CHARSET, "http://www.school-app.example");
	}
	
	/**
	 * Looks up every view and wires its listeners, then fills the judging text and thumbnail from
	 * stored data. Text for the voice recorder and the wake lock are set up here as well.
	 */
	private void bindViews(View rootView) {
		// Created here and reused by the image upload started on request code 110.
		progressDialog = DialogHelper.showProgressDialog(getActivity());
		webView = (WebView) rootView.findViewById(R.id.problem_web);
		subTopicPager = (ViewPager) rootView.findViewById(R.id.problem_vp);
		subTopicPager.setOnPageChangeListener(this);
		subTopicsLayout = (LinearLayout) rootView.findViewById(R.id.problem_view);
		suspensionLayout = (LinearLayout) rootView.findViewById(R.id.problem_suspension);
		rootLayout = (LinearLayout) rootView.findViewById(R.id.problem_root);

		voiceAnswerLayout=(LinearLayout) rootView.findViewById(R.id.ll_answer_voice_question_info_fragment);
		bottomLayout=(LinearLayout) rootView.findViewById(R.id.rl_bottom_info_fragment);
		webViewHideLayout=(RelativeLayout) rootView.findViewById(R.id.problem_webview_hide);
		
		
		answerTextView=(TextView) rootView.findViewById(R.id.answer_tex_question_info_fragment);
		answerVoiceView=(ImageView) rootView.findViewById(R.id.answer_voice_question_info_fragment);
		answerPicView=(ImageView) rootView.findViewById(R.id.answer_pic_question_info_fragment);
		
		moreButton = (Button) rootView.findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		imageSend = (ImageView) rootView.findViewById(R.id.image_send);
		imageSend.setOnClickListener(this);
		

		messageEdit = (ContainsEmojiEditText) rootView.findViewById(R.id.et_sendmessage);
		messageEdit.setOnFocusChangeListener(this);
		// With sub-topics, the stored judging text and picture come from the pager's current item;
		// the pager has no adapter yet at this point, so that is the first item.
		if (problems.get(questionIndex).getSubTopics() != null) {
			messageEdit.setText(StringUtils.nullStrToEmpty(problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).getJudging_tex()));
			String images = problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).getJudging_pic();
			// A stored judging picture replaces the more button with a thumbnail that opens the
			// large image view when clicked.
			if (!StringUtils.isEmpty(images)) {
				imageSend.setVisibility(View.VISIBLE);
				moreButton.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(images, imageSend);
			}
		}else {
			messageEdit.setText(StringUtils.nullStrToEmpty(problems.get(questionIndex).getJudging_text()));
			String images = problems.get(questionIndex).getJudging_pic();
			if (!StringUtils.isEmpty(images)) {
				imageSend.setVisibility(View.VISIBLE);
				moreButton.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(images, imageSend);
			}
		}

		editTextLayout = (LinearLayout) rootView.findViewById(R.id.edittext_layout);
		keyboardModeButton = (Button) rootView.findViewById(R.id.btn_set_mode_keyboard);
		keyboardModeButton.setOnClickListener(this);
		// The text watcher is added only after the initial setText above, so filling the box from
		// stored data does not write back into the Problem.
		messageEdit.addTextChangedListener(this);
		// 按住说话listener
		voiceModeButton = (Button) rootView.findViewById(R.id.btn_set_mode_voice);
		voiceModeButton.setOnClickListener(this);
		pressToSpeakLayout = (LinearLayout) rootView.findViewById(R.id.btn_press_to_speak);
		recordingContainer = (RelativeLayout) rootView.findViewById(R.id.recording_container);
		pressToSpeakLayout.setOnTouchListener(new VoiceTouchListener());
		recordingHint = (TextView) rootView.findViewById(R.id.recording_hint);
		voiceRecorder = new VoiceRecorder(handler);
		micImage = (ImageView) rootView.findViewById(R.id.mic_image);
		// keep screen on when users need to use the voice input
		wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

		 micAnimFrames = new Drawable[] {
                 getResources().getDrawable(R.drawable.record_animate_01),
                 getResources().getDrawable(R.drawable.record_animate_02),
                 getResources().getDrawable(R.drawable.record_animate_03),
                 getResources().getDrawable(R.drawable.record_animate_04),
                 getResources().getDrawable(R.drawable.record_animate_05),
                 getResources().getDrawable(R.drawable.record_animate_06),
                 getResources().getDrawable(R.drawable.record_animate_07),
                 getResources().getDrawable(R.drawable.record_animate_08),
                 getResources().getDrawable(R.drawable.record_animate_09),
                 getResources().getDrawable(R.drawable.record_animate_10),
                 getResources().getDrawable(R.drawable.record_animate_11),
                 getResources().getDrawable(R.drawable.record_animate_12),
                 getResources().getDrawable(R.drawable.record_animate_13),
                 getResources().getDrawable(R.drawable.record_animate_14)
         };

	}

	/**
	 * Reads the whole asset in one read into a buffer sized by available() and decodes it as
	 * UTF-8. On any exception it returns an empty string, and the template replacements then act
	 * on nothing.
	 */
	public String getFromAssets(String fileName) {
		String result = "";
		try {
			InputStream in = getResources().getAssets().open(fileName);
			int lenght = in.available();
			byte[] buffer = new byte[lenght];
			in.read(buffer);
			result = EncodingUtils.getString(buffer, UTF8_CHARSET);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Moves the pager to the sub-topic position stored on PaperActivity; does nothing before the
	 * view exists or when the question has no pager.
	 */
	public void showPostionItem(){
		if (subTopicPager != null) {
			subTopicPager.setCurrentItem(PaperActivity.subTopicPosition);
		}
		
	}
	
	/**
	 * Walks the content elements in order and keeps the current topic and its option list between
	 * iterations. A question element creates the ProblemDetail. A sub-question element closes the
	 * previous topic and starts a new one. Option, answer and analysis elements go to the current
	 * topic or to the question. The question element is expected first, since every later branch
	 * reads question.
	 */
	private void parseContent(List<Content> content,int position){
		subTopics = problems.get(currentPosition).getSubTopics();
		if(subTopics!=null&&subTopics.size()!=0){
			subTopicsLoaded=true;
		}else{
			subTopics = new ArrayList<Topics>();
		}
		Topics topic = null;
		ArrayList<String> choiceList = new ArrayList<String>();

		for (int i=0; i<content.size(); i++) {
			String elementName = content.get(i).getElementName();
			String elementContent =content.get(i).getElementContent();
			if ("题目".equals(elementName)) {
				question = new ProblemDetail();
				
				elementContent=QuestionWebViewUtils.GetXMLContent(elementContent);
				question.setElementContent(elementContent);

			} else {
				if ("子题目".equals(elementName)) {
					question.setSub_topics(true);
					
					// When the sub-topics were already loaded, sub-question elements only set the
					// flag and no Topics are rebuilt.
					if(!subTopicsLoaded){
						if (topic != null) {
							topic.setOption(choiceList);
							subTopics.add(topic);
							// A new list per topic keeps each topic's options separate.
							choiceList = new ArrayList<String>();
						}

						topic = new Topics();
						topic.setElementContent(elementContent);
						
					}
				} else {
					// The first option decides that the owner is a choice question: the current
					// topic when there are sub-questions, otherwise the question itself.
					if ("选项-A".equals(elementName)) {
						if(question.isSub_topics()){
							
							if (topic != null) {
								topic.setChoice(true);
							}
						} else {
							question.setChoice(true);
						}

						choiceList.add(elementContent);
					} else {
						// Element names are compared on their first two characters, so every
						// option after the first lands in the same list.
						if ("选项".equals(elementName.substring(0, 2))) {
							choiceList.add(elementContent);
						} else {
							if ("答案".equals(elementName)) {
								if (question.isSub_topics()) {

									if (topic != null) {

										topic.setAnswer(elementContent);
									}
								} else {

									question.setAnswer(elementContent);//解析用
									question.setAnswer(elementContent);
									if (question.isChoice()) {
											
										
										// Extracts the visible letter from a tagged answer by
										// stripping closing tags from the end. For
										// "<p><b>C</b></p>", cutting at the last "<" gives
										// "<p><b>C</b>", which still ends in ">" and is cut again
										// to "<p><b>C", and the text after the last ">" is "C". A
										// plain "D" has no tags and is kept whole.
										String ma=elementContent.lastIndexOf("<") >= 0 ? elementContent.substring(0, elementContent.lastIndexOf("<")) : elementContent;
										while (ma.length() > 0 && ">".equals(String.valueOf(ma.charAt(ma.length()-1)))) {
												
											ma=ma.substring(0, ma.lastIndexOf("<"));
										}
										String ssss=ma.substring(ma.lastIndexOf(">")+1);
										problems.get(position).setRightAnswer(ssss);
									} else{
										
										problems.get(position).setRightAnswer(elementContent);
									}

								}
							} else {
								if ("解析".equals(elementName)) {
									if (question.isSub_topics()) {
										
										if (topic != null) {
											
											topic.setAnalytical(elementContent);
										}
									} else {
										question.setAnalytical(elementContent);
										
										problems.get(position).setParse(elementContent);
									}
								}
							}
						}
					}
				}
			}
			// Options are attached to the question only at the last element, after all option
			// elements have been collected.
			if (question.isChoice()&&i==content.size()-1) {
				
				question.setOption(choiceList);
			}
			// At the last element the topic still open is flushed. It keeps its options only if it
			// is a choice topic, and then the topic list and its count, stored as a string, go
			// onto the Problem.
			if(question.isSub_topics()&&i==content.size()-1){
				
				if(!subTopicsLoaded){
					if(topic!=null){
						
						if (topic.isChoice()) {
							topic.setOption(choiceList);
						}
						subTopics.add(topic);
					}
				}
				
				question.setTopics(subTopics);
				problems.get(currentPosition).setItemCount(subTopics.size()+"");
				problems.get(currentPosition).setSubTopics(subTopics);
			}
			
			
		}
	}

	/**
	 * One child page per sub-topic. Each page gets the whole topic list, the parent's saved
	 * position and the shared problems list.
	 */
	class QuestionPagerAdapter extends FragmentPagerAdapter {

		public QuestionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			
			return QuestionInfoVPFragment.getFragment(position,subTopics,savedPosition,problems);

		}

		@Override
		public int getCount() {
			return subTopics.size();
		}
		

	}
	
	/**
	 * Returns 0 when the question has no sub-topic pager.
	 */
	public int getPosition(){
		return subTopicPager!=null?subTopicPager.getCurrentItem():0;
	}

	
	
	
	/**
	 * Dragging the suspension bar resizes the WebView to its starting height plus the drag
	 * distance, clamped between 162 and the root height minus 120. For example, a start of 600 and
	 * a drag of 100 down gives 700, capped at 880 when the root is 1000 tall. It returns false so
	 * the view's own touch handling still runs.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY=(int) event.getRawY();
			webViewHeight=webView.getMeasuredHeight();
			break;
			
		case MotionEvent.ACTION_MOVE:
			int currentMoveY= (int) event.getRawY();
			int diffY= currentMoveY-touchStartY;
			
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
			layoutParams.height=webViewHeight+diffY;
			if (layoutParams.height < 162) {
				layoutParams.height= 162;
			} else if (layoutParams.height > rootLayout.getMeasuredHeight()-120) {
				layoutParams.height= rootLayout.getMeasuredHeight()-120;
			}
			webView.setLayoutParams(layoutParams);
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * Handles both the fragment's buttons and the photo dialog's buttons, since the dialog is
	 * built with this fragment passed in.
	 */
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.action_bar_root:
			
			hideKeyboard();
			break;
		case R.id.btn_set_mode_voice:
			
			pressToSpeakLayout.setVisibility(View.VISIBLE);
			voiceModeButton.setVisibility(View.GONE);
			keyboardModeButton.setVisibility(View.VISIBLE);
			editTextLayout.setVisibility(View.GONE);
			break;

		case R.id.btn_set_mode_keyboard:
			
			keyboardModeButton.setVisibility(View.GONE);
			pressToSpeakLayout.setVisibility(View.GONE);
			voiceModeButton.setVisibility(View.VISIBLE);
			editTextLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.btn_more:
			photoDialog = DialogHelper.showPhotoDialog(this, getActivity());
			break;
			
		case R.id.cancel_dialog:
			photoDialog.dismiss();
			break;
		case R.id.openCamera_dialog:
			cameraUri=PhotoUtils.openCamera(this);
			photoDialog.dismiss();
			break;
		case R.id.openPhotos_dialog:
			PhotoUtils.openPhotos(this);
			photoDialog.dismiss();
			break;
			
		// With no local picture, the stored picture URL of the current sub-topic or of the problem
		// is shown; otherwise the local file is shown.
		case R.id.image_send:
			Intent intent = new Intent(getActivity(),ShowBigImage.class);
			if (StringUtils.isEmpty(picturePath)) {
				intent.putExtra("uri", problems.get(questionIndex).getSubTopics()!=null?problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).getAnswer_pic():problems.get(questionIndex).getAnswer_pic());
			} else {
				intent.putExtra("uri", Uri.fromFile(new File(picturePath)));
			}			
			
			startActivity(intent);
			break;

		default:
			break;
		}
		
		
		
	}
	
	/**
	 * 隐藏软键盘
	 */
	void hideKeyboard() {
		// The keyboard is hidden only when the window is not already set to a hidden input state
		// and some view has focus.
		if (getActivity().getWindow().getAttributes().softInputMode!=WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if(getActivity().getCurrentFocus()!=null)
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	
	/**
	 * 按住说话listener
	 * 
	 */
	public class VoiceTouchListener implements View.OnTouchListener {
		final QuestionInfoFragment fragment = QuestionInfoFragment.this;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Recording needs external storage, so without it the press is refused before the
				// wake lock is taken.
				if (!ChatFileUtils.isExitsSdcard()) {
					String st4 = getResources().getString(R.string.Send_voice_need_sdcard_support);
					Toast.makeText(getActivity(), st4, Toast.LENGTH_SHORT).show();
					return false;
				}
				
				try {
					v.setPressed(true);
					wakeLock.acquire();
					
					// Any voice message being played is stopped first so playback and recording do
					// not overlap.
					if (ChatVoicePlayer.isPlaying) {
						ChatVoicePlayer.currentPlayer.stopPlayVoice();
					}
					recordingContainer.setVisibility(View.VISIBLE);
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
					voiceRecorder.startRecording(null, "", getActivity());
				} catch (Exception e) {
					e.printStackTrace();
					v.setPressed(false);
					if (wakeLock.isHeld())
						wakeLock.release();
					if (voiceRecorder != null)
						voiceRecorder.discardRecording();
					recordingContainer.setVisibility(View.INVISIBLE);
					Toast.makeText(getActivity(), R.string.recoding_fail, Toast.LENGTH_SHORT).show();
					return false;
				}

				return true;
			case MotionEvent.ACTION_MOVE: {
				if (event.getY() < 0) {
					recordingHint.setText(getString(R.string.release_to_cancel));
					recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
				} else {
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
				}
				return true;
			}
			case MotionEvent.ACTION_UP:
				v.setPressed(false);
				recordingContainer.setVisibility(View.INVISIBLE);
				if (wakeLock.isHeld())
					wakeLock.release();
				if (event.getY() < 0) {
					// discard the recorded audio.
					voiceRecorder.discardRecording();

				} else {
					// stop recording and send voice file
					String st1 = getResources().getString(R.string.Recording_without_permission);
					String st2 = getResources().getString(R.string.The_recording_time_is_too_short);
					String st3 = getResources().getString(R.string.send_failure_please);
					try {
						// A positive length uploads the file, -1011 shows the permission message,
						// and any other value shows the too-short message.
						int length = voiceRecorder.stopRecoding();
						if (length > 0) {
							
							FileApi.uploadFile(voiceRecorder.getVoiceFilePath(), "public", new RecordUploadCallback(this, getActivity()));							
						} else if (length == -1011) {
							Toast.makeText(getActivity(),st1, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), st2, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getActivity(), st3, Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			default:
				recordingContainer.setVisibility(View.INVISIBLE);
				if (wakeLock.isHeld())
					wakeLock.release();
				if (voiceRecorder != null)
					voiceRecorder.discardRecording();
				return false;
			}
		}
	}
	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	/**
	 * Each edit stores the trimmed text on the current sub-topic or, without sub-topics, on the
	 * problem. setText calls from the pager callback also pass through here and store the same
	 * item's text back, trimmed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (problems.get(questionIndex).getSubTopics() != null) {
			problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).setJudging_tex(messageEdit.getText().toString().trim());
		} else {
			problems.get(questionIndex).setJudging_text(messageEdit.getText().toString().trim());
		}
		
	}
	
	
	 @Override
	  public void onPageScrolled(int arg0, float arg1, int arg2) {
	  }

	  /**
	   * Records the selected sub-topic on the host activity, if attached, and hides the keyboard.
	   */
	  @Override
	  public void onPageSelected(int position) {
		  if(paperActivity != null){
				paperActivity.subTopicIndex = position;
				
			}
	    hideKeyboard();
	    
	  }

	  /**
	   * Runs on every scroll state change and reloads the judging text and picture for the page
	   * now current. The thumbnail is shown when a picture is stored, and the more button when
	   * none is.
	   */
	  @Override
	  public void onPageScrollStateChanged(int arg0) {
		  if (problems.get(questionIndex).getSubTopics() != null) {
			  messageEdit.setText(StringUtils.nullStrToEmpty(problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).getJudging_tex()));
			  String images = problems.get(questionIndex).getSubTopics().get(subTopicPager.getCurrentItem()).getJudging_pic();
			  if (!StringUtils.isEmpty(images)) {
				imageSend.setVisibility(View.VISIBLE);
				moreButton.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(images, imageSend);
			  } else{
				  imageSend.setVisibility(View.GONE);
				  moreButton.setVisibility(View.VISIBLE);
			  }
		  } else {
			  messageEdit.setText(StringUtils.nullStrToEmpty(problems.get(questionIndex).getJudging_text()));
			  String images = problems.get(questionIndex).getJudging_pic();
			  if (!StringUtils.isEmpty(images)) {
				  imageSend.setVisibility(View.VISIBLE);
				  moreButton.setVisibility(View.GONE);
				  ImageLoader.getInstance().displayImage(images, imageSend);
			  } else {
				  imageSend.setVisibility(View.GONE);
				  moreButton.setVisibility(View.VISIBLE);
			  }
		  } 
	  }
	  
	  /**
	   * Sets the WebView to half of the root layout's measured height.
	   */
	  final void resizeWebView() {
			
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
			layoutParams.height=rootLayout.getMeasuredHeight()/2;
			webView.setLayoutParams(layoutParams);
	    		
	    }
	  
	  /**
	   * Decodes the file through its descriptor with purgeable, unshared-dither options and a 32
	   * KB temporary buffer. It returns null when the file cannot be opened or decoded, and the
	   * stream is closed in every case.
	   */
	  public static Bitmap readBitmapByPath(String cutPath) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDither = false;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			opts.inTempStorage = new byte[32 * 1024];
			Bitmap mBitmap = null;
			File file = new File(cutPath);
			FileInputStream fs = null;
			try {
				fs = new FileInputStream(file);
				if (fs != null) {
					mBitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, opts);
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return mBitmap;
		}

	  /**
	   * Only successful results are handled. Codes 112 and 111 turn the camera or picked image
	   * into picturePath, and 110 uploads that path with the progress dialog showing.
	   */
	  @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		  super.onActivityResult(requestCode, resultCode, data);

			Activity mActivity = getActivity();
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {
				case 112:
					picturePath = PhotoUtils.cutPictureAtWill(this, cameraUri);
					break;
				case 111:
					// A gallery result without data leaves picturePath unchanged.
					if (data != null) {
						picturePath = PhotoUtils.cutPictureAtWill(this, data.getData());
					}

					break;

				case 110:
					progressDialog.setMessage("开始上传图片");
					progressDialog.show();
					LogUtils.e("devlog", "cutpath:"+picturePath);
					FileApi.uploadFile(picturePath, "public", new JudgingUploadCallback(this, getActivity()));
					break;

				default:
					break;
				}
			}

	}

	/**
	 * Each time this page becomes visible it registers itself as the current fragment on
	 * PaperActivity.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	    if (isVisibleToUser) {
	    	PaperActivity paper = (PaperActivity) getActivity();
	        PaperActivity.setFragment(this);
	    }
	}

	/**
	 * Keeps the host for onPageSelected; the host must be a PaperActivity or the cast throws.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		paperActivity = (PaperActivity) activity;
	}
}
