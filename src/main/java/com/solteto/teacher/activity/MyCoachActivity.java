/*
 * Shows the user's coaching summary. The "resultString" extra is parsed with fastjson into
 * CoachJson, and its results object fills name, subject, score, session count, comment count and
 * price; the photo loads through ImageLoader. The static show method starts the coach request with
 * a callback holding the caller. A RESULT_OK return from any started activity replaces the subject
 * text.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.school.R;
import com.solteto.teacher.coach.CoachApi;
import com.solteto.teacher.coach.CoachJson;
import com.solteto.teacher.coach.CoachSummary;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyCoachActivity extends BaseActivity {

    @Bind(R.id.header_iv) ImageView headerIv;
    @Bind(R.id.name_tv)TextView nameTv;
    @Bind(R.id.subject_name_tv)TextView subjectNameTv;
    @Bind(R.id.change) TextView change;
    @Bind(R.id.score_tv) TextView scoreTv;
    @Bind(R.id.count_tv) TextView countTv;
    @Bind(R.id.ping_jia_count_tv) TextView pingJiaCountTv;
    @Bind(R.id.price_tv)TextView priceTv;
    @Bind(R.id.ping_lun_ll)LinearLayout pingLun;
    private String coachJson;
    CoachSummary coachInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coach);
        ButterKnife.bind(this);
        setTitle("我的辅导");
        coachJson = getIntent().getStringExtra("resultString");
        // The extra must be JSON whose results part maps to CoachSummary, because every line below
        // reads from coachInfo.
        coachInfo = JSON.parseObject(coachJson, CoachJson.class).getResults();
        nameTv.setText(coachInfo.getUser_name());
        pingLun.setOnClickListener(new CommentClickListener(MyCoachActivity.this));
        subjectNameTv.setText(coachInfo.getSubject_name());
        // Units are appended to the raw values, so a score of 4.5 shows as "4.5分" and 12 sessions
        // as "12次".
        scoreTv.setText(coachInfo.getTeacher_commentscore() + "分");
        countTv.setText(coachInfo.getCoach_count() + "次");
        pingJiaCountTv.setText(coachInfo.getComment_count() + "条");
        priceTv.setText(coachInfo.getUser_charge());
        ImageLoader.getInstance().displayImage(coachInfo.getUser_photo(), headerIv);
        change.setOnClickListener(new ApplyCoachClickListener(MyCoachActivity.this));
    }

    /**
     * Only sends the coach request here; the callback receives the calling activity twice, as both
     * its arguments.
     */
    public static void show(Activity activity) {
        CoachApi.getMyCoach(new CoachStateCallback(activity, activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; a RESULT_OK return must carry a "subjects" extra, which
        // replaces the subject name text.
        if (resultCode == RESULT_OK) {
            subjectNameTv.setText(data.getStringExtra("subjects"));
        }
    }
}
