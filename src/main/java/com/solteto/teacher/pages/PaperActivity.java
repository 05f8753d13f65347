/*
 * Runs the marking screen for one student's homework. onCreate takes the homework id, student id
 * and a serialized problem list from the intent, clears a cached remark, wires the views and asks
 * HomeWorkApi for marking data through PaperDataCallback while a progress dialog shows.
 * PaperPagerAdapter supplies one QuestionInfoFragment per entry of problems. parseProblem turns a
 * problem's content elements into a ProblemDetail and Topics and writes the answer, analysis and
 * sub-topics back onto that Problem. The mark card button, or a left swipe on the last page, opens
 * JudgingCardActivity with request 5000, and its result updates a score, jumps to a page or closes
 * the screen.
 */
package com.solteto.teacher.pages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.commom.view.DTextView;
import com.solteto.teacher.fragment.page.ProblemDetail;
import com.solteto.teacher.fragment.page.QuestionInfoFragment;
import com.solteto.teacher.fragment.page.Topics;
import com.solteto.teacher.model.json.bean.Content;
import com.solteto.teacher.model.json.bean.MarkHomeWorkJson;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.QuestionWebViewUtils;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 作业批阅页面
 */
public class PaperActivity extends BaseActivity implements View.OnClickListener {

    //设这个变量标记封装好的数据
    public ArrayList<Problem> problems = new ArrayList<>();

    //viewPager
    public ViewPager viewPager;

    //PagerAdapter
    FragmentPagerAdapter pagerAdapter;

    //题目的集合
    public ArrayList<Questions> questions;

    /**
     * Holds the fragment last built by the adapter's getItem. With an offscreen limit of 2 the
     * pager also builds neighbouring pages, so this is not always the visible one.
     */
    public QuestionInfoFragment questionFragment;

    //webView
    private WebView webView;

    //fragment记录静态变量 当前fragment
    static QuestionInfoFragment currentFragment;

    //返回键
    private ImageView backButton;

    private List<String> pictureUrls;

    //接受传递过来的值
    private String studentId;
    public boolean initialized = true;
    /**
     * Created and shown by loadHomeWork.
     */
    ProgressDialog progressDialog;
    /**
     * onClick and onTouchEvent open the mark card only when this is non-null, and they pass its
     * results to it.
     */
    MarkHomeWorkJson markHomeWork;

    private String homeworkId;

    //批阅卡
    private TextView markCardButton;

    int currentIndex = 0;

    int pageIndex;

    /** Scratch counter of PaperDataCallback (sub-questions of the problem being parsed). */
    int scrollPosition;

    //上次点击的X坐标
    private int touchStartX;

    //子题数据
    private List<Topics> subTopics;
    //是否有子题
    private boolean hasSubTopics = false;

    /**
     * Rebuilt at each "题目" element in parseProblem; the other element branches of that loop write
     * into it.
     */
    private ProblemDetail currentContent;

    /**
     * Sub-topic index from the mark card, e.g. position "3-2" sets it to 1; -1 means none was
     * chosen. Being static, its value is shared by all instances.
     */
    public static int subTopicPosition = -1;

    private List<HomeworkSaveState> markedItems;

    /**
     * Reset on every onStart, so it marks the latest time the screen became visible.
     */
    private long startTime;

    private boolean isDirty;

    //现在能滑动到那一页
    private int currentPage;

    private ArrayList<String> questionTexts;

    private ArrayList<String> choiceOptions;

    private DTextView remarkScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_home_work);
        homeworkId = getIntent().getStringExtra("homework_id");
        studentId = getIntent().getStringExtra("student_id");
        // Replaces the empty list created at declaration with the list passed by the caller.
        problems = (ArrayList<Problem>) getIntent().getExtras().getSerializable("problemses");
        // Drops any cached "homework_remark" value so this marking session does not start with an
        // earlier remark.
        ACache.get(this).remove("homework_remark");
        // Views are looked up before the request is sent, so the pager and buttons exist when the
        // response is handled.
        initViews();
        loadHomeWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the score view is looked up again and gets a fresh click
        // listener each time.
        setupRemarkScore();
    }

    private void setupRemarkScore() {
        remarkScoreView = (DTextView) findViewById(R.id.remark_score_tv);
        remarkScoreView.setOnMyClickListenser(new ScoreInputClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 加载批阅数据
     */
    private void loadHomeWork() {
        // The dialog is shown before the request; PaperDataCallback gets this activity twice, so
        // it can reach both the activity and its fields when the response comes back.
        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage("加载题库...");
        progressDialog.show();
        HomeWorkApi.markingHomeWork(homeworkId, studentId, new PaperDataCallback(this, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    private void setPageChangeListener() {
        // Sets the one listener the pager uses for page changes; a later call replaces it.
        viewPager.setOnPageChangeListener(new PaperPageChangeListener(this));
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_marking_home_work_activity);
        // Keeps two pages on each side alive, so getItem is called for neighbours ahead of time.
        viewPager.setOffscreenPageLimit(2);
        backButton = (ImageView) findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(this);
        markCardButton = (TextView) findViewById(R.id.mark_card_marking_homework_activity);
        markCardButton.setOnClickListener(this);
    }

    public static void setFragment(QuestionInfoFragment fragment) {
        // currentFragment is static, so the reference stays shared across instances until the next
        // call replaces it.
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.iv_back_btn:
                showDialog();
                break;

            //批阅卡
            case R.id.mark_card_marking_homework_activity:
                // Without marking data only a toast is shown and the card is not opened.
                if(markHomeWork!=null){
                    Intent intent = new Intent(this, JudgingCardActivity.class);
                    intent.putExtra("problemses", problems);
                    intent.putExtra("markHomeWorkBean", markHomeWork.getResults());
                    // Request code 5000 is the one onActivityResult checks before it reads the
                    // card's result codes.
                    startActivityForResult(intent, 5000);
                }else{
                    LogUtils.showToastForever(this,"数据不存在");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start X of the gesture, used by ACTION_UP to measure the swipe.
                touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.e("ykl",touchStartX+"--坐标--"+event.getX()+"---"+viewPager.getScrollX());
                // A leftward swipe of more than 100 pixels counts, e.g. down at 400 and up at 250
                // gives 150.
                if(touchStartX-event.getX()>100){
                    if(markHomeWork != null ){
                        // The swipe opens the card only on the last page, so it acts as moving
                        // past the last problem.
                        if(viewPager.getCurrentItem()==viewPager.getAdapter().getCount()-1){
                            Intent intent = new Intent(this, JudgingCardActivity.class);
                            intent.putExtra("problemses", problems);
                            intent.putExtra("markHomeWorkBean", markHomeWork.getResults());
                            startActivityForResult(intent, 5000);
                            LogUtils.e("ykl","送过去的programs:"+problems.toString());
                        }
                    }
                }
                break;
        }
        // Returns true for every event, so the activity consumes all touches that reach it.
        return true;
    }

    /**
     * 获取修改后的批阅item回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored entirely, including the exit code 5005, so the card
        // must return data for any result to act.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 5000://批阅
                switch (resultCode) {
                    case RESULT_OK:
                        // Score text typed on the card; the branch below depends on whether the
                        // current problem has sub-topics.
                        String temp = data.getStringExtra("edittext");
                        if (problems.get(viewPager.getCurrentItem()).getSubTopics() == null ||
                                problems.get(viewPager.getCurrentItem()).getSubTopics().size() == 0) {
                            try {
                                // The parse checks that the input is an integer. If it is not, a
                                // toast is shown and the problem's score stays as it was.
                                Integer.parseInt(temp);
                                problems.get(viewPager.getCurrentItem()).setCh_score(temp == null ? "0" : temp);
                            } catch (Exception e) {
                                LogUtils.showToastForever(this, "你输入的分值有误");
                                LogUtils.e("ykl", e.getMessage() + "======");
                            }
                        } else {
                            // subTopicIndex picks which sub-topic of the current problem gets the
                            // entered score.
                            LogUtils.e("ykl", "------------->位置"+subTopicIndex);
                            String earlierScore = problems.get(viewPager.getCurrentItem()).getSubTopics().get(subTopicIndex).getCh_score();
                            problems.get(viewPager.getCurrentItem()).getSubTopics().get(subTopicIndex).setCh_score(temp == null ? "0" : temp);
                            // An empty total is set to "0" first so the parse below has a number
                            // to start from.
                            if(StringUtils.isEmpty(problems.get(viewPager.getCurrentItem()).getCh_score())){
                                problems.get(viewPager.getCurrentItem()).setCh_score("0");
                            }
                            // The entered value replaces the subtopic's earlier score in the running
                            // total, e.g. a total of "3" with that subtopic at "1" and an input of
                            // "2" becomes "4". An input that is not a number throws here after the
                            // subtopic was already set.
                            int score = Integer.parseInt(problems.get(viewPager.getCurrentItem()).getCh_score());
                            score += Integer.parseInt(temp) - Integer.parseInt(StringUtils.nullStrToZero(earlierScore));
                            problems.get(viewPager.getCurrentItem()).setCh_score("" + score);
                        }
                        break;
                    // Result 5005 closes the marking screen without further checks.
                    case 5005://退出
                        finish();
                        break;
                    case 10001://题卡
                        LogUtils.e("ykl", "problemses3:" + problems.toString());
                        // A position such as "3-2" goes to page 2 with sub-topic 1, since both are
                        // 1-based. A plain "3" goes to page 2 and leaves subTopicPosition as it
                        // was.
                        String sid = data.getStringExtra("position");
                        if (sid.contains("-")) {
                            currentPage = Integer.parseInt(sid.substring(0, sid.indexOf("-"))) - 1;
                            subTopicPosition = Integer.parseInt(sid.substring(sid.indexOf("-") + 1)) - 1;
                            LogUtils.e("ykl","开始设定"+currentPage+"-"+subTopicPosition);
                        } else {
                            currentPage = Integer.parseInt(sid) - 1;
                        }
                        viewPager.setCurrentItem(currentPage);
                        try {
                            // onActivityResult runs on the main thread, so this sleep blocks it
                            // for 200 ms and runOnUiThread then runs the runnable at once on that
                            // same thread.
                            Thread.sleep(200L);
                            runOnUiThread(new ScrollToPageRunnable(this));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析题目内容
     */
    void parseProblem(List<Content> contents, int position) {
        // If the problem already carries sub-topics, hasSubTopics is true and the "子题目" elements
        // below do not build new Topics, so parsing the same problem again adds no duplicates.
        subTopics = problems.get(position).getSubTopics();
        if (subTopics == null || subTopics.size() == 0) {
            subTopics = new ArrayList<>();
            hasSubTopics = false;
        } else {
            hasSubTopics = true;
        }
        // A local list that collects option texts for the question or sub-topic being parsed; it
        // hides the field of the same name.
        ArrayList<String> choiceOptions = new ArrayList<String>();
        Topics subTopic = null;
        for (int i = 0; i < contents.size(); i++) {
            String name = contents.get(i).getElementName();
            String content = contents.get(i).getElementContent();
            // A "题目" element must come before any other kind, since every other branch and the
            // checks after them use currentContent.
            if ("题目".equals(name)) {
                currentContent = new ProblemDetail();
                content = QuestionWebViewUtils.GetXMLContent(content);
                currentContent.setElementContent(content);
            } else if ("子题目".equals(name)) {
                currentContent.setSub_topics(true);
                if(!hasSubTopics){
                    if(subTopic!=null){
                        subTopic.setOption(choiceOptions);
                        subTopics.add(subTopic);
                        choiceOptions = new ArrayList<>();
                    }
                    subTopic = new Topics();
                    subTopic.setElementContent(content);
                    subTopic.setTq_id(contents.get(i).getTqID());
                }
            } else if ("选项-A".equals(name)) {
                if (currentContent.isSub_topics()) {
                    if(subTopic!=null)subTopic.setChoice(true);
                } else {
                    currentContent.setChoice(true);
                    problems.get(position).setChoose(true);
                }
                choiceOptions.add(content);
            } else if ("选项".equals(name.substring(0, 2))) {
                choiceOptions.add(content);
            } else if ("答案".equals(name)) {
                if (currentContent.isSub_topics()) {
                    if(subTopic!=null)subTopic.setAnswer(content);
                } else {
                    currentContent.setAnswer(content);
                    if (currentContent.isChoice()) {
                        // The answer text is cut back past closing tags until it no longer ends
                        // with '>', then the text after the last '>' is kept, e.g. "<p>B</p>"
                        // gives "B". Content without a '<' is kept whole.
                        String answer = content.contains("<") ? content.substring(0, content.lastIndexOf("<")) : content;
                        while(answer.length() > 0 && ">".equals(String.valueOf(answer.charAt(answer.length()-1)))){
                            answer = answer.substring(0,answer.lastIndexOf("<"));
                        }
                        answer = answer.substring(answer.lastIndexOf(">") + 1);
                        // Only the stripped letter is stored for a choice question; other question
                        // types keep the raw answer content.
                        problems.get(position).setRightAnswer(answer);
                    } else {
                        problems.get(position).setRightAnswer(content);
                    }
                }
            } else if ("解析".equals(name)) {
                if (currentContent.isSub_topics()) {
                    if(subTopic!=null)subTopic.setAnalytical(content);
                } else {
                    currentContent.setAnalytical(content);
                    // The analysis goes onto the Problem only when it is not inside a
                    // sub-question.
                    problems.get(position).setParse(content);
                }
            }
            // On the last element the gathered options are attached to the choice question.
            if (currentContent.isChoice() && i == contents.size() - 1) {
                currentContent.setOption(choiceOptions);
            }
            // On the last element the open sub-topic is stored. Its options are added only if it
            // is a choice question, and the list and count go onto the Problem, e.g. two
            // sub-questions give item count "2".
            if (currentContent.isSub_topics() && i == contents.size() - 1) {
                if(!hasSubTopics){
                    if(subTopic!=null){
                        if(subTopic.isChoice()){
                            subTopic.setOption(choiceOptions);
                        }
                        subTopics.add(subTopic);
                    }
                }
                currentContent.setTopics(subTopics);
                problems.get(position).setItemCount(""+subTopics.size());
                problems.get(position).setSubTopics(subTopics);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showDialog();
                return true;
        }
        // The back key shows the confirm dialog and is consumed; other keys go to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    public void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Confirm runs FinishDialogListener and cancel runs DismissDialogListener, both given this
        // activity.
        dialog.setMessage("尚未提交，确认退出吗？")
                .setPositiveButton("确认", new FinishDialogListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this));
        AlertDialog builder = dialog.create();
        builder.show();
    }

    //viewPager 的 Adapter
    class PaperPagerAdapter extends FragmentPagerAdapter {

        public PaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            //初始化单个Fragment页面
            questionFragment = QuestionInfoFragment.getFragment(position, problems);
            return questionFragment;
        }

        @Override
        public int getCount() {
            // The page count follows problems.size(), so adding or removing problems changes how
            // many pages the pager reports.
            return problems.size();
        }
    }

    private WindowManager.LayoutParams windowParams = null;
    /**
     * Defaults to 0, so without another value the first sub-topic gets a score entered on the
     * card.
     */
    public int subTopicIndex = 0;
}
