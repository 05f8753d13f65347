/*
 * A question settings screen with three on/off image toggles and a row that leads to subject
 * setup. resetConfiguration binds the three ImageViews and the LinearLayout and registers this
 * activity as the click listener for all four. onClick flips the boolean flag of the tapped toggle
 * and swaps its image between the open and close drawables. A tap on the layout starts
 * QuestionForSubjectSetUpActivity through ActivityUtils.intentActivity. The toggle states live
 * only in these fields and reset on every new instance.
 */
package com.solteto.teacher.setupactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;

/**
 * 问答设置
 */
public class QuestionSetUpActivity extends BaseActivity implements  View.OnClickListener{

    private ImageView telphoneView, accessQuestionView, soundView;
    private LinearLayout layout;
    /**
     * All three start true, so the first tap on a toggle shows the close image and sets its flag
     * to false, and the second tap restores the open image.
     */
    private boolean questionOpen = true,soundOpen = true,telphoneOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_question_set_up);
           super.setTitle("问答设置");
           resetConfiguration();
    }

    private void resetConfiguration() {
        telphoneView = (ImageView) findViewById(R.id.access_moving_telphone_from_question);
        accessQuestionView = (ImageView) findViewById(R.id.access_question_but);
        soundView = (ImageView) findViewById(R.id.access_open_sound_question);
        layout = (LinearLayout) findViewById(R.id.ll_question_set_up_activity);
        // The switch in onClick only sees these ids because the activity is registered on each
        // view here.
        layout.setOnClickListener(this);
        soundView.setOnClickListener(this);
        telphoneView.setOnClickListener(this);
        accessQuestionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.access_question_but:
                // Flag and image change together, so the flag always names the state the current
                // image shows.
                if(questionOpen){
                    accessQuestionView.setImageResource(R.drawable.close);
                    questionOpen = false;
                }else {
                    accessQuestionView.setImageResource(R.drawable.open);
                    questionOpen = true;
                }
                break;

            case R.id.access_open_sound_question:
                if(soundOpen){
                    soundView.setImageResource(R.drawable.close);
                    soundOpen = false;
                }else {
                    soundView.setImageResource(R.drawable.open);
                    soundOpen = true;
                }
                break;

            case R.id.access_moving_telphone_from_question:
                if(telphoneOpen){
                    telphoneView.setImageResource(R.drawable.close);
                    telphoneOpen = false;
                }else {
                    telphoneView.setImageResource(R.drawable.open);
                    telphoneOpen = true;
                }
                break;

            case R.id.ll_question_set_up_activity:
                ActivityUtils.intentActivity(this,QuestionForSubjectSetUpActivity.class,false);
                break;
            default:
                break;
        }
    }
}
