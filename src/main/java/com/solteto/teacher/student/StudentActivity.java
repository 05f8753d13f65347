/*
 * Student contact screen. onCreate finds the views, fills ten group labels and a 10 by 10 grid of
 * contact names, and hands them to GroupedExpandableAdapter under a pinned header. It then links a
 * SideBar to that list and adds a floating letter view to the window for the SideBar to show. The
 * floating view is added in onCreate and removed in onDestroy, so the two calls must stay paired.
 * Two buttons open the homework setting screen and the assigned-homework screen.
 * GroupClickListener's clicks keep only one group expanded at a time, tracked in expandedGroup.
 */
package com.solteto.teacher.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solteto.teacher.adapter.GroupedExpandableAdapter;
import com.solteto.teacher.commom.view.PinnedHeaderExpandableListView;
import com.solteto.teacher.commom.view.SideBar;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class StudentActivity extends Activity implements View.OnClickListener {

    /**
     * 自定义ExpandableListView
     */
    private PinnedHeaderExpandableListView expandableListView;
    /**
     * 适配器
     */
    private GroupedExpandableAdapter adapter;
    /**
     * 侧边的SideBar
     */
    private SideBar sideBar;
    /**
     * 显示被选中字母的TextView
     */
    private TextView positionView;

    /**
     * Kept so onDestroy can remove positionView from the same window manager it was added to.
     */
    private WindowManager windowManager;

    private Button settingHomeworkButton;
    private Button homeworkButton;

    // 联系人名
    private String[][] friends = new String[10][10];
    // 联系人分组的标签
    private String[] groups = new String[10];

    // 记录当前展开的分组
    private int expandedGroup = -1;

    private Spinner spinner;

    private List<String> spinnerItems = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student);
        // Must run before initData, which uses expandableListView found here.
        initViews();

        initData();

        homeworkButton = (Button) findViewById(R.id.setted_homework_btn);

        sideBar = (SideBar) findViewById(R.id.sideBar);
        // Needs the adapter created in initData, so it must come after that call.
        sideBar.setListView(expandableListView, adapter);
        // Inflated with no parent because it is shown through the window manager, not inside the
        // activity layout.
        positionView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.view_position, null);
        positionView.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // 浮在窗口上方、不可触摸且不获取焦点的半透明层
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Added as its own window so it floats over the screen; the flags let touches and focus
        // pass to the activity beneath.
        windowManager.addView(positionView, lp);
        sideBar.setTextView(positionView);

        homeworkButton.setOnClickListener(new HomeWorkClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Removing the view before the activity is destroyed keeps it from staying attached to the
        // window manager after its window is gone.
        windowManager.removeViewImmediate(positionView);
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.explistview);

        settingHomeworkButton = (Button) findViewById(R.id.setting_homework_btn);
        // The activity's own onClick handles this button, while the homework button gets a
        // HomeWorkClickListener.
        settingHomeworkButton.setOnClickListener(this);

        spinner = (Spinner) findViewById(R.id.sp);
        spinnerItems.add("学生");
        spinnerItems.add("关注我的");
        // The activity is passed both as the adapter's owner and as its context.
        spinner.setAdapter(new ContactAdapter(this, this, spinnerItems, R.layout.list_item_contact));
    }

    /**
     * 初始化分组数据
     */
    private void initData() {

        // 临时创建一些布局文件当中没有的数据
        for (int i = 0; i < 10; i++) {
            // For example, i = 3 gives "分组3".
            groups[i] = "分组" + i;
        }

        // 联系人
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // For example, i = 2 and j = 5 give "好友2-5".
                friends[i][j] = "好友" + i + "-" + j;
            }
        }

        // 显示悬浮的顶部view
        expandableListView.setHeaderView(getLayoutInflater().inflate(
                R.layout.group_head, expandableListView, false));
        adapter = new GroupedExpandableAdapter(friends, groups,
                getApplicationContext(), expandableListView);
        expandableListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only setting_homework_btn is routed here; any other id falls to default and nothing
        // happens.
        switch (view.getId()) {
            case R.id.setting_homework_btn:
                startActivity(new Intent(this, SettingHomeWorkActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Collapses the previously open group before expanding another, so that through these clicks
     * only one group is open, recorded in expandedGroup.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View view,
                                    int groupPosition, long id) {

            //先判断是否是第一次打开
            if (expandedGroup == -1) {
                // When nothing is open, for example expandedGroup = -1 and group 4 is clicked,
                // group 4 is expanded, moved to the top and recorded as 4.
                expandableListView.expandGroup(groupPosition);
                expandableListView.setSelectedGroup(groupPosition);
                expandedGroup = groupPosition;
            } else if (expandedGroup == groupPosition) {//当前项打开状态，则关闭
                // Clicking the open group again closes it: with expandedGroup = 4 and a click on
                // 4, group 4 collapses and the field returns to -1.
                expandableListView.collapseGroup(expandedGroup);
                expandedGroup = -1;
            } else {//不是第一次打开，已经有其他项是打开状态
                // With expandedGroup = 4 and a click on 7, group 4 collapses, group 7 expands and
                // moves to the top, and the field becomes 7.
                expandableListView.collapseGroup(expandedGroup);
                // 展开被选的group
                expandableListView.expandGroup(groupPosition);
                // 设置被选中的group置于顶端
                expandableListView.setSelectedGroup(groupPosition);
                expandedGroup = groupPosition;
            }

            // Returning true consumes the click, so the list's own expand and collapse toggle does
            // not also run and undo this handling.
            return true;
        }

    }

}
