/*
 * Hosts a two-tab screen whose frame shows ClassListFragment at start and swaps between it and
 * AddTeachAreaFragment as the radio group changes, restyling the toggle image and tab text colours
 * to mark the chosen side. A result with code 321 stores the returned address in selectedAddress,
 * and the title back icon closes the screen.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solteto.teacher.fragment.ClassListFragment;
import com.solteto.teacher.fragment.teachArea.AddTeachAreaFragment;
import com.solteto.teacher.school.R;

public class OneToOneActiviyt extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ClassListFragment.OnFragmentInteractionListener {

    public String selectedAddress;
    private RadioGroup radioGroup;
    private RadioButton leftRadio, rightRadio;
    private ImageView toggleImage;
    private ImageView backButton;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one);
        resetConfiguration();
    }

    /**
     * Runs once from onCreate after setContentView, because every lookup here needs the inflated
     * layout.
     */
    private void resetConfiguration() {
        toggleImage = (ImageView) findViewById(R.id.image_title_choice_items_fragment);
        backButton = (ImageView) findViewById(R.id.title_back_iv);
        backButton.setOnClickListener(this);
        // fragment
        fragmentManager = getSupportFragmentManager();
        // Replace keeps one fragment in the frame at a time; the tab text colours are not set
        // here, so they keep their layout values until the first check change.
        fragmentManager.beginTransaction()
                .replace(R.id.class_one_to_one_frame, new ClassListFragment())
                .commit();
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);
        leftRadio = (RadioButton) findViewById(R.id.fragment_message_rb_left);
        leftRadio.setText("课程设置");
        rightRadio = (RadioButton) findViewById(R.id.fragment_message_rb_right);
        rightRadio.setText("授课区域");
    }

    /**
     * Each change builds a new fragment instance, so the state of the tab being left is not kept;
     * starting on the left and tapping right, then left, creates three fragments in all.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.fragment_message_rb_left:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.class_one_to_one_frame, new ClassListFragment())
                        .commit();
                toggleImage.setImageResource(R.drawable.bg_btn_common_left);
                leftRadio.setTextColor(getResources().getColor(R.color.white));
                rightRadio.setTextColor(getResources().getColor(R.color.black));

                break;
            case R.id.fragment_message_rb_right:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.class_one_to_one_frame, new AddTeachAreaFragment())
                        .commit();
                toggleImage.setImageResource(R.drawable.bg_btn_common_right);
                rightRadio.setTextColor(getResources().getColor(R.color.white));
                leftRadio.setTextColor(getResources().getColor(R.color.black));
                break;
            // Any other id, such as -1 from a cleared check, leaves the frame and styling
            // unchanged.
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 321 is read, whatever the requestCode, and data is read directly, so
        // such a result must carry an intent with an address extra.
        if (resultCode == 321) {
            selectedAddress = data.getStringExtra("address");
        }
    }

    /**
     * Required by ClassListFragment's listener interface; the Uri is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

}
