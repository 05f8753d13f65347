/*
 * Shows one question together with its answers. The question id comes from the launching intent,
 * and the first page is requested on create. QuestionDetailCallback then stores the question and
 * answers here and chooses between two layouts: the answer list with the question as its header,
 * or an empty layout that holds the header. A tap on the header image opens a full-size view, the
 * share button shares the screen, and the answer button opens AnswerActivity for a result. Result
 * codes 2 and 3 from that screen are passed back to this screen's own caller, and this screen
 * closes.
 */
package com.solteto.teacher.qa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.model.json.question.Answer;
import com.solteto.teacher.model.json.question.QuestionDetail;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.ShareUtils;

import java.util.List;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {
    PullToRefreshListView listView;
    LinearLayout detailValueLayout;
    View headerView;
    private ImageView userIcon;
    private TextView userName;
    private TextView course;
    private TextView description;
    private TextView browse;
    private TextView answer;
    private TextView resolved;
    private TextView notResolved;
    private TextView reward;
    private TextView time;
    private ImageView icon;
    private TextView answerButton;
    private ImageView shareButton;

    LinearLayout buttonLayout;
    private String questionId;

    /**
     * The page requested by resetConfiguration; later pages go through loadPage, with a page
     * string supplied by the caller.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        // initViews must run first: it creates progressDialog and finds the views that
        // resetConfiguration and bindClickListeners use.
        initViews();
        setTitle("问题详情");
        // The id is read before resetConfiguration, which sends it with the request;
        // getStringExtra gives null when the extra is missing, and that null is what the request
        // receives.
        questionId = getIntent().getStringExtra("id");
        resetConfiguration();
        bindClickListeners();
    }

    ProgressDialog progressDialog;

    /**
     * Shows the blocking dialog and requests the detail for the current page;
     * QuestionDetailCallback dismisses the dialog and sets up the list state on success.
     */
    final void resetConfiguration() {
        progressDialog.show();
        TeacherApi.Get_Detail(questionId, String.valueOf(page), new QuestionDetailCallback(this, this));
    }

    /**
     * Copies question into the header views; it needs both question and answers to be set, and
     * QuestionDetailCallback calls it after assigning them.
     */
    final void bindDetailViews() {
        if (question.getUpic() == null) {
            userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else if (question.getUpic().isEmpty()) {
            userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else {
            ImageLoader.getInstance().displayImage(question.getUpic(), userIcon, CommonConfig.roundAvatarOptions);
        }
        // "0" counts as no picture, the same as null or empty.
        if (question.getPic() == null) {
            icon.setVisibility(View.GONE);
        } else if ("0".equals(question.getPic())) {
            icon.setVisibility(View.GONE);
        } else if (question.getPic().isEmpty()) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            QaImageLoader.getUtils().display(icon, question.getPic());
        }
        if (question.getFull_name() == null) {
            userName.setText("匿名");
        } else if (question.getFull_name().isEmpty()) {
            userName.setText("匿名");
        } else {
            userName.setText(question.getFull_name());
        }
        if (question.getGrade_name() != null && question.getSubject_name() != null) {
            course.setText(question.getGrade_name() + question.getSubject_name());
        } else {
            course.setText("暂无");
        }
        if (question.getIntegration() != null) {
            reward.setText(question.getIntegration());
        }
        if (question.getContent() != null) {
            description.setText(question.getContent());
        }
        if (question.getRead_num() != null) {
            browse.setText(question.getRead_num() + "人");
        }
        // The answer count comes from the size of the loaded answers list, not from a count field;
        // e.g. two answers show "2人".
        answer.setText(answers.size() + "人");
        if (question.getTime() != null) {
            // The time uses the full date, unlike the answer screen's month-day form.
            time.setText(DateUtils.longToStringTime(question.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
        icon.setOnClickListener(this);
        answerButton.setOnClickListener(this);
    }

    QuestionAnswerAdapter answerAdapter;

    /**
     * Pages after the first use MoreAnswersCallback, which leaves the header and the
     * first-page setup alone.
     */
    final void loadPage(String page) {
        TeacherApi.Get_Detail(questionId, page, new MoreAnswersCallback(this, this));
    }

    private void initViews() {
        // The dialog cannot be dismissed by touching outside it, so it stays up until a callback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("数据请求中，请稍等。。。");


        listView = (PullToRefreshListView) findViewById(R.id.question_detail_detail_lv);
        answerButton = (TextView) findViewById(R.id.question_detail_answer_tv);
        buttonLayout = (LinearLayout) findViewById(R.id.question_detail_button);
        detailLayout = (LinearLayout) findViewById(R.id.question_detail_detail_layout);
        detailValueLayout = (LinearLayout) findViewById(R.id.question_detail_detail_value);
        // The header is inflated without a parent and added to the list; QuestionDetailCallback
        // also adds it to detailLayout when there are no answers.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_question_detail, null);
        listView.getRefreshableView().addHeaderView(headerView);
        userIcon = (ImageView) headerView.findViewById(R.id.question_detail_user_icon);
        userName = (TextView) headerView.findViewById(R.id.question_detail_user_name);
        icon = (ImageView) headerView.findViewById(R.id.question_detail_icon);
        course = (TextView) headerView.findViewById(R.id.question_detail_course);
        reward = (TextView) headerView.findViewById(R.id.question_detail_reward);
        description = (TextView) headerView.findViewById(R.id.question_detail_description);
        browse = (TextView) headerView.findViewById(R.id.question_detail_browse);
        answer = (TextView) headerView.findViewById(R.id.question_detail_answer);
        time = (TextView) headerView.findViewById(R.id.question_detail_time);
        notResolved = (TextView) headerView.findViewById(R.id.question_detail_not_resolved);
        resolved = (TextView) headerView.findViewById(R.id.question_detail_resolved);
        // The share button is in the activity layout, not in the header.
        shareButton = (ImageView) findViewById(R.id.question_detail_share);
    }

    /**
     * Stays null until the first detail response arrives.
     */
    QuestionDetail question;
    List<Answer> answers;
    LinearLayout detailLayout;

    @Override
    public void onClick(View v) {
        // Views are told apart by id, since all three share this one listener.
        switch (v.getId()) {
            case R.id.question_detail_share: {
                ShareUtils.shareView(this);
                break;
            }
            case R.id.question_detail_answer_tv: {
                if (question == null) {
                    break;
                }
                Intent intent = new Intent(this, AnswerActivity.class);
                // This needs question to be loaded; a tap before the detail response arrives is
                // ignored.
                intent.putExtra("id", question.getId());
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.question_detail_icon: {
                // Opens the question picture at full size, passing its remote address under the
                // key "remotepath".
                Intent intent = new Intent(this, ShowBigImage.class);
                intent.putExtra("remotepath", question.getPic());
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. AnswerUploadCallback sets 2 after a successful upload
        // and 3 on failure code 3050; either one is passed on, and this screen closes.
        switch (resultCode) {
            case 2: {
                setResult(2);
                finish();
                break;
            }
            case 3: {
                setResult(3);
                finish();
                break;
            }
            // Any other result, such as backing out, leaves this screen open.
            default:
                break;
        }
    }
}
