/*
 * Shows a preview of one paper in a WebView filled by JavaScript. onCreate reads the paper id,
 * score set, deadline and name from the intent, loads one of two local HTML pages, and asks
 * PaperApi for the paper detail through PaperDetailCallback while a loading dialog shows. The page
 * chosen depends on whether a deadline was passed. renderPaper fills the page through
 * QuestionHtmlUtils, and sendDataToWebView passes a JSON bean to the page's dealData function.
 * Both read paperDetail, problems or contents, which must be set before they run.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.bean.paperHomeWork.HomeWorkQuestion;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.PaperResponse;
import com.solteto.teacher.model.json.bean.BookVolumes;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.QuestionHtmlUtils;
import com.solteto.teacher.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 所有试卷具体显示页面
 * 1.加载webview
 * 2.然后通过js 脚本，填充数据
 * 3.发送数据给webview
 */
public class PagerPriviewActivity extends BaseActivity {

    //webView
    private WebView webView;

    //试卷ID
    public static final String PAGER_ID_EXTRA = "PagerId";

    //分值集合
    public static final String SCORE_SET_EXTRA = "ScoreSet";

    //具体的截止时间
    public static final String DEADLINE_EXTRA = "deadLine";

    //卷子名称
    public static final String NAME_EXTRA = "Name";

    //试卷ID
    private String pagerId;

    //分值
    private String scoreSet;

    //卷子详情对象
    PaperResponse paperDetail;

    //加载状态
    ProgressDialog loadingDialog;

    //接收传过来的deadline
    private String deadLine;

    //卷子名称
    private String paperName;

    //题目
    public List<Problem> problems;

    BookVolumes paperInfo;

    /**
     * Sent as the content field of the bean in sendDataToWebView, so it must be filled before that
     * call.
     */
    List<HomeWorkQuestion> contents;


    public static final String UTF_8 ="UTF-8";

    private ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_priview);
        setTitle("预览");
        // Shown before the page and the detail request start; dismissLoading is the matching
        // close.
        loadingDialog = DialogUtils.showLoading(this,"正在加载数据请稍后...");
        webView = (WebView)findViewById(R.id.paper_web);

        //得到传递过来的数据
        pagerId = getIntent().getStringExtra(PAGER_ID_EXTRA);
        // Any extra that was not passed is null. A null deadLine picks paper.html below, and a
        // null paperName makes sendDataToWebView use the name from paperDetail.
        scoreSet = getIntent().getStringExtra(SCORE_SET_EXTRA);
        deadLine = getIntent().getStringExtra(DEADLINE_EXTRA);
        paperName = getIntent().getStringExtra(NAME_EXTRA);

        WebViewUtils.close_same_origin(webView);

        //根据deadLine 的值选择不同显示方式
        if(deadLine!=null){
            // The deadline's presence alone picks the homework detail page; its value is only used
            // later as the submit time.
            webView.loadUrl("file:///android_asset/zuoye/zuoye_detail.html");
        }else{
            webView.loadUrl("file:///android_asset/zuoye/paper.html");
        }

        // setWebContentsDebuggingEnabled exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //获取试卷详情
        PaperApi.getPagerDetail(pagerId,new PaperDetailCallback(this, this));
    }

    private void resetConfiguration() {
    }

    /**
     * 卷子展示
     */
    private void renderPaper(ArrayList<String> type) {
        // Reads the paper name from paperDetail's success response, so paperDetail must already
        // hold a response; the type list is passed through unchanged.
        QuestionHtmlUtils.setProblem_with_note_and_answer(this, webView, paperDetail.getSuccess_response().getPaper_name(), scoreSet, type, problems);
    }


    /**
     * 取消加载框
     */
    final void dismissLoading(){
        // The isFinishing check stops a dismiss from running while the activity is already
        // closing.
        if(loadingDialog!=null&&!isFinishing()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * webview 发送数据
     */
    final void sendDataToWebView(){
        //封装数据
        HomeworkScoreBean homework_score_bean = new HomeworkScoreBean();
        // The bean is turned into a JSON literal and passed as the argument of a javascript: URL,
        // so the loaded page must define dealData. The name from the intent wins, and only without
        // it is paperDetail read.
        homework_score_bean.setContent(contents);
        homework_score_bean.setSubmit_time(deadLine);
        if(paperName!=null){
            homework_score_bean.setName(paperName);
        }else{
            homework_score_bean.setName(paperDetail.getSuccess_response().getPaper_name());
        }
        //发送数据
        webView.loadUrl("javascript:dealData(" + JSON.toJSONString(homework_score_bean) + ")");
    }
}
