/*
 * Two-tab question screen. The left tab shows QuestionFragment and the right tab
 * MyQuestionFragment, each placed in the same container as a new instance on every switch. Tab
 * state is kept by hand: the selected tab gets white text, its background drawable and is made
 * unclickable, while the other uses the theme color and stays clickable. Child screens switch tabs
 * through result codes: 2 selects the right tab, 3 the left.
 */
package com.solteto.teacher.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.school.R;

public class QAActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView backIcon;
    private TextView leftTab, rightTab;
    /**
     * Text color of the unselected tab, read in findViews.
     */
    private int tabSelectedColor;
    private LinearLayout tabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);

        // Must run before bindListeners and onClick, which use the views it assigns.
        findViews();
        // Only the fragment is set here. Tab colors and clickability keep their layout values
        // until a tab is tapped or a result arrives.
        initFragment();

        bindListeners();
    }

    private void bindListeners() {
        backIcon.setOnClickListener(this);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    private void initFragment() {
        switchFragment(new QuestionFragment());
    }

    private void findViews() {
        backIcon = (ImageView) findViewById(R.id.title_back_iv);
        leftTab = (TextView) findViewById(R.id.qa_left);
        rightTab = (TextView) findViewById(R.id.qa_right);
        tabContainer = (LinearLayout) findViewById(R.id.qa_view);
        tabSelectedColor = getResources().getColor(R.color.xcolor);
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops the previous fragment, so a tab that is switched away loses its state.
        transaction.replace(R.id.qa_contain, fragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qa_left:
                switchFragment(new QuestionFragment());
                tabContainer.setBackgroundResource(R.drawable.bg_btn_common_left);
                // Making the current tab unclickable stops a repeat tap from reloading the same
                // fragment.
                leftTab.setClickable(false);
                rightTab.setClickable(true);
                leftTab.setTextColor(0xffffffff);
                rightTab.setTextColor(tabSelectedColor);
                break;
            case R.id.qa_right:
                switchFragment(new MyQuestionFragment());
                tabContainer.setBackgroundResource(R.drawable.bg_btn_common_right);
                rightTab.setClickable(false);
                leftTab.setClickable(true);
                rightTab.setTextColor(0xffffffff);
                leftTab.setTextColor(tabSelectedColor);
                break;
            case R.id.title_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child screen returning 2 or 3 drives the
        // tab change.
        switch (resultCode) {
            case 2:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.qa_contain, new MyQuestionFragment());
                // Results arrive before onResume, when state may already be saved and a plain
                // commit would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
                tabContainer.setBackgroundResource(R.drawable.bg_btn_common_right);
                rightTab.setClickable(false);
                leftTab.setClickable(true);
                rightTab.setTextColor(0xffffffff);
                leftTab.setTextColor(tabSelectedColor);
                break;
            case 3:
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.qa_contain, new QuestionFragment());
                transaction1.commitAllowingStateLoss();
                tabContainer.setBackgroundResource(R.drawable.bg_btn_common_left);
                rightTab.setClickable(true);
                leftTab.setClickable(false);
                rightTab.setTextColor(tabSelectedColor);
                leftTab.setTextColor(0xffffffff);
                break;
        }

    }
}
