/*
 * Homework setting screen. onCreate looks up three spinners, the title, the preview text and the
 * exercise pager, then wires the preview click to open the exercise preview and gives the pager
 * ExerciseFragmentAdapter. It then fills fixed lists of grades, question types and difficulties
 * and attaches one adapter per spinner. The lists are filled only here, once each time the
 * activity is created.
 */
package com.solteto.teacher.student;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class SettingHomeWorkActivity extends ActionBarActivity {

    private ViewPager exercisePager;

    private TextView previewView;

    private TextView titleView;

    private Spinner gradeSpinner;
    private Spinner typeSpinner;
    private Spinner difficultySpinner;

    private List<String> gradeItems = new ArrayList<String>();
    private List<String> typeItems = new ArrayList<String>();
    private List<String> difficultyItems = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_home_work);
        gradeSpinner = (Spinner) findViewById(R.id.grade_sp);
        typeSpinner = (Spinner) findViewById(R.id.type_sp);
        difficultySpinner = (Spinner) findViewById(R.id.difficulty_sp);
        titleView = (TextView) findViewById(R.id.title_content_tv);
        previewView = (TextView) findViewById(R.id.preview_tv);
        // The listener keeps this activity so it can start the preview screen from it.
        previewView.setOnClickListener(new PreviewClickListener(this));
        exercisePager = (ViewPager) findViewById(R.id.exercise_vp);
        // The support fragment manager is required because the adapter builds support-library
        // fragments.
        exercisePager.setAdapter(new ExerciseFragmentAdapter(getSupportFragmentManager()));
        titleView.setText("布置作业");

        // Six grade labels in display order; the first, 初一, is the spinner's initial selection,
        // since a spinner starts at position 0.
        gradeItems.add("初一");
        gradeItems.add("初二");
        gradeItems.add("初三");
        gradeItems.add("高一");
        gradeItems.add("高二");
        gradeItems.add("高三");

        gradeSpinner.setAdapter(new GradeAdapter(this, this, gradeItems, R.layout.list_item_text));

        // Four question types; the first, 填空, is the same fixed title that ExerciseFragmentAdapter
        // gives every page.
        typeItems.add("填空");
        typeItems.add("选择");
        typeItems.add("阅读");
        typeItems.add("作文");

        typeSpinner.setAdapter(new TypeAdapter(this, this, typeItems, R.layout.list_item_text));


        // Three difficulty levels in display order; the first is selected at start.
        difficultyItems.add("基础");
        difficultyItems.add("提升");
        difficultyItems.add("拓展");

        difficultySpinner.setAdapter(new DifficultyAdapter(this, this, difficultyItems, R.layout.list_item_text));
    }
}
