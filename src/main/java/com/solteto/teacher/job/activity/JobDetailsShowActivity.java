package com.solteto.teacher.job.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.PagerAdapterWithTabs;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.job.fragment.JobDetailsShowFragment;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A corrected homework, one page per picture with its correction marks (JobDetailsShowFragment).
 * Started three ways:
 * - a plaza correction: "jobDetailsJson" and "homework_id" (with "pigaishili" for the correction
 * example): share, correct again (request 111), chat with the student, share the comment;
 * - one student's class homework: "jobDetailsJson", "homework_id", "user_id", "batch_num": share;
 * - a homework answer: "homeWorkId", "is_pub" and the answer reply "resultStringAnswer": pages only.
 */
public class JobDetailsShowActivity extends BaseActivity {

    JobDetailsJson jobDetails;
    /** The marker of a new message from the student. */
    View chatTip;
    /** The student and batch of a class homework, for its share. */
    String classId;
    String className;
    List<ImageView> indicators = new ArrayList<ImageView>();
    List<Fragment> pages = new ArrayList<Fragment>();
    public HackyViewPager viewPager;
    private StrangerMessageReceiver messageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details_show);
        Intent intent = getIntent();
        String answerJson = intent.getStringExtra("resultStringAnswer");
        String homeworkId = intent.getStringExtra("homework_id");
        classId = intent.getStringExtra("user_id");
        className = intent.getStringExtra("batch_num");
        // The answer mode is picked by "resultStringAnswer" being present and is checked first:
        // its JSON text is parsed, while the other two modes pass a serialized object.
        if (answerJson != null) {
            setTitle("答案");
            jobDetails = JSON.parseObject(answerJson, JobDetailsJson.class);
        } else {
            setTitle("作业详情");
            jobDetails = (JobDetailsJson) intent.getSerializableExtra("jobDetailsJson");
        }

        View shareView = findViewById(R.id.tv_share);
        View editView = findViewById(R.id.tv_edit_correct);
        View commentView = findViewById(R.id.tv_share_comment);
        View chatView = findViewById(R.id.rl_chat);
        chatTip = findViewById(R.id.iv_chat_tip);
        // A plaza correction is one that is neither an answer nor a class homework; an empty
        // "user_id" marks it.
        boolean plaza = answerJson == null && StringUtils.isEmpty(classId);
        boolean example = intent.getBooleanExtra("pigaishili", false);
        if (answerJson == null) {
            // A class homework is shared by student and batch, a plaza one by its id.
            shareView.setOnClickListener(new ShareClickListener(this, homeworkId, plaza ? "1" : ""));
        } else {
            shareView.setVisibility(View.GONE);
        }
        // Correcting again, the comment share and the chat are offered only for a plaza correction
        // that is not the example; every other mode hides them.
        if (plaza && !example) {
            editView.setOnClickListener(new EditCorrectClickListener(this, homeworkId));
            commentView.setOnClickListener(new ShareCommentClickListener(this, homeworkId));
            chatView.setOnClickListener(new ChatStudentClickListener(this));
            messageReceiver = new StrangerMessageReceiver(this);
            // The receiver is registered only in this branch, which is why onDestroy checks it for
            // null before unregistering.
            registerReceiver(messageReceiver, new IntentFilter("message"));
        } else {
            editView.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
            chatView.setVisibility(View.GONE);
        }

        viewPager = (HackyViewPager) findViewById(R.id.vp);
        LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        List<JobDetailsJson.ResultsEntity.SourceEntity> sources =
                jobDetails == null || jobDetails.getResults() == null ? null : jobDetails.getResults().getSource();
        if (sources != null) {
            for (JobDetailsJson.ResultsEntity.SourceEntity source : sources) {
                // A page without marks has none to place.
                if (source.getImgResource() == null) {
                    source.setImgResource(new ArrayList<JobDetailsJson.ResultsEntity.SourceEntity.ImgResourceEntity>());
                }
                pages.add(JobDetailsShowFragment.newInstance(source, ""));
                ImageView indicator = new ImageView(this);
                // The first indicator is drawn as selected (y_ss) and the rest as not (y_nn),
                // matching page 0, which shows first.
                indicator.setImageResource(indicators.isEmpty() ? R.drawable.y_ss : R.drawable.y_nn);
                indicators.add(indicator);
                indicatorLayout.addView(indicator);
            }
        }
        String[] titles = new String[pages.size()];
        for (int i = 0; i < titles.length; i++) {
            // The titles are 1-based page numbers: three pages give "1", "2", "3".
            titles[i] = String.valueOf(i + 1);
        }
        viewPager.setAdapter(new PagerAdapterWithTabs(getSupportFragmentManager(), pages, titles));
        viewPager.setOnPageChangeListener(new PageIndicatorListener(this));
    }

    /**
     * After correcting again the details shown are old, so the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code of correcting again; only RESULT_OK closes the screen, and a
        // cancel keeps it.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }
}
