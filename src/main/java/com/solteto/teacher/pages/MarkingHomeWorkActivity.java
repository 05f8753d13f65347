/*
 * Opens the marking screen for one student's homework: onCreate reads the homework and student
 * ids, then requests the marking data through HomeWorkApi behind a progress dialog, passing this
 * activity to the callback. While in the foreground it places a 100×100 image button in a separate
 * overlay window, added in onResume and removed in onPause. Public accessors expose the problem
 * list, the info fragment, the child page position and a parsed flag to code outside the activity.
 * PageAdapter pages one fragment per problem plus one trailing page.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.fragment.page.QuestionInfoFragment;
import com.solteto.teacher.model.json.bean.MarkHomeWorkBean;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

import java.util.List;

public class MarkingHomeWorkActivity extends BaseActivity implements View.OnClickListener {
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private ImageView floatButton;
    private boolean parsed = false;//是否解析
    List<Problem> problemses;

    public QuestionInfoFragment getFragment() {
        return fragment;
    }

    public void setFragment(QuestionInfoFragment fragment) {
        this.fragment = fragment;
    }

    private QuestionInfoFragment fragment;//信息fragment

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    /**
     * Defaults to the first child page.
     */
    private int childPosition = 0;//子fragment位置

    public boolean isParse() {
        return parsed;
    }

    public void setParse(boolean parsed) {
        this.parsed = parsed;
    }

    public List<Problem> getProblemses() {
        return problemses;
    }

    public void setProblemses(List<Problem> problemses) {
        this.problemses = problemses;
    }

    MarkHomeWorkBean markHomeWork;
    List<String> labels;
    private ImageView backButton;
    private TextView markCardView;
    private String homeworkId;
    private String studentId;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_home_work);
        homeworkId = getIntent().getStringExtra("homework_id");
        studentId = getIntent().getStringExtra("student_id");
        initViews();
        resetConfiguration();
    }

    /**
     * 为下载请求重新配置
     */
    private void resetConfiguration() {
        LogUtils.e("ykl", homeworkId + "," + studentId);
        // The dialog is shown before the request is sent, so it covers the whole download.
        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.show();
        HomeWorkApi.markingHomeWork(homeworkId, studentId, new MarkHomeworkCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The params are rebuilt on every resume, so the screen size is read again each time.
        initFloatWindowParams();//初始化浮窗参数
        showFloatButton();
    }

    /**
     * 初始化窗体资源
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(this);
        markCardView = (TextView) findViewById(R.id.mark_card_marking_homework_activity);
        markCardView.setOnClickListener(this);//答题卡
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_btn:
                finish();
                break;
        }
    }

    /**
     * 初始化浮窗参数
     */
    private void initFloatWindowParams() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = 2003;
        layoutParams.format = 1;
        // Not-touch-modal lets touches outside the button reach the windows behind it, and
        // not-focusable keeps key input with the activity.
        layoutParams.flags = layoutParams.FLAG_NOT_TOUCH_MODAL | layoutParams.FLAG_NOT_FOCUSABLE;
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        int width, height;
        width = d.getWidth();
        // Example: a 1080×1920 screen gives x = 1080 and y = 960 / 4 = 240, measured from the left
        // edge and the vertical centre because of the gravity set below.
        height = d.getHeight() / 2;
        layoutParams.x = width;//位置
        layoutParams.y = height / 4;
        LogUtils.e("ykl", "所在位置：" + layoutParams.x + "," + layoutParams.y + "," + height);
        layoutParams.width = 100; //设置宽高
        layoutParams.height = 100;
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;   //设置为左侧垂直居中
    }

    /**
     * 显示浮动按钮
     */
    private void showFloatButton() {
        // A new button is created on every resume; onPause removes this same instance, because the
        // field is assigned only here.
        floatButton = new ImageView(this);
        floatButton.setImageResource(R.drawable.ic_launcher);
        floatButton.setOnClickListener(new FloatingBallClickListener(this));
        windowManager.addView(floatButton, layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the overlay added in onResume, so the floating button does not stay on screen
        // after the activity leaves the foreground.
        windowManager.removeView(floatButton);
    }


    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The page at index problemses.size() is the extra last page, and its fragment is kept
            // in the fragment field.
            QuestionInfoFragment questionInfoFragment = QuestionInfoFragment.getFragment(position, problemses);
            if (position == problemses.size()) {
                fragment = questionInfoFragment;
            }
            return questionInfoFragment;
        }

        @Override
        public int getCount() {
            // One page per problem plus one trailing page, so problemses must be set before the
            // adapter is used.
            return problemses.size() + 1;
        }
    }
}
