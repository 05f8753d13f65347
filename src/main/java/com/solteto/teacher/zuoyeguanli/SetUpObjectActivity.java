/*
 * Lets the teacher pick which classes receive a homework and returns the choice to the caller. The
 * grade list comes from the "gradeList" intent extra, or from HomeWorkApi.getClassList through
 * ClassListCallback when that extra is absent. GradeExpandableAdapter renders and changes the same
 * gradeList objects, so checks made in the list are in gradeList when the confirm button reads it.
 * On confirm, resetConfiguration checks that some class has chosen students, then the list is
 * returned inside a Bundle.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.GradeExpandableAdapter;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.model.json.bean.ClassStudent;
import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class SetUpObjectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ExpandableListView.OnGroupClickListener {

    private static final String TAG = "SetUpObjectActivity";
    /**
     * Filled by loadGradeList or, when fetched, by the callback; it is read by the confirm button
     * and row clicks.
     */
    ArrayList<GradeListBean> gradeList;
    private LayoutInflater inflater;
    private GradeExpandableAdapter adapter;
    private PullToRefreshExpandableListView groupListView;
    private List<ClassStudent> classList;
    private PullToRefreshExpandableListView expandableListView;
    View emptyView;
    Button setUpButton;
    private TextView createClassView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_object2);
        setTitle("选择班级");
        inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        initViews();
        loadGradeList();
        createClassView.setOnClickListener(new ChooseClassClickListener(this));
    }

    private void loadGradeList() {
        // When the extra exists no network call is made; the list passed in is used and changed as
        // it is.
        gradeList = (ArrayList<GradeListBean>) getIntent().getSerializableExtra("gradeList");
        if (gradeList == null) {
            // Fetch path: the progress dialog is shown and the empty state hidden before the
            // request, and ClassListCallback gets this activity to fill the screen.
            progressDialog.show();
            hideNoDataState();
            HomeWorkApi.getClassList(new ClassListCallback(this, this));
        } else {
            LogUtils.e("ykl", "传递过来的班级列表" + gradeList.toString());
            initMailList(gradeList);
        }
    }

    /**
     * Builds a new adapter each time, so a reload discards the old adapter and shows the given
     * list.
     */
    public void initMailList(final List<GradeListBean> gradeList) {
        adapter = new GradeExpandableAdapter(this, gradeList, inflater);
        // Applies the adapter's child selection limit before the adapter is attached to the list.
        adapter.setLimitChooseChild();
        expandableListView.getRefreshableView().setAdapter(adapter);
    }

    private void initViews() {
        emptyView = findViewById(R.id.empty_list_ll);
        createClassView = (TextView) findViewById(R.id.create_class_room_tv);
        progressDialog = DialogHelper.showProgressDialog(this);
        expandableListView = (PullToRefreshExpandableListView) findViewById(R.id.lv_set_up_object_activity);
        expandableListView.getRefreshableView().setGroupIndicator(null);
        expandableListView.getRefreshableView().setDivider(null);
        expandableListView.getRefreshableView().setSelector(android.R.color.transparent);
        expandableListView.getRefreshableView().setOnGroupClickListener(this);
        expandableListView.setOnItemClickListener(this);
        // Pull gestures are disabled; this list only uses expandable rows, not refresh.
        expandableListView.setMode(PullToRefreshBase.Mode.DISABLED);
        setUpButton = (Button) findViewById(R.id.but_set_up_activity);
        setUpButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ImageView arrow = (ImageView) v.findViewById(R.id.image_items_grade_list_activity);
        // The state is read before the list toggles the group, so a collapsed group gets the up
        // arrow as it opens.
        if (!expandableListView.getRefreshableView().isGroupExpanded(groupPosition)) {
            arrow.setImageResource(R.drawable.arrow_up_float);
        } else {
            arrow.setImageResource(R.drawable.arrow_down_float);
        }
        // Returning false lets ExpandableListView carry out its own expand or collapse after the
        // arrow changes.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.check_mail_list_activity);
        if (gradeList.get(position).getStudentInfo().size() == 0) {
        }
        // Toggles the row's check box directly; the adapter's own state is not updated here.
        if (cb.isChecked()) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_set_up_activity:
                if (!resetConfiguration()) {
                    Toast.makeText(this, "请选择布置对象", Toast.LENGTH_LONG).show();
                    return;
                }
                LogUtils.e("ykl", gradeList.toString());
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // The list is wrapped in a Bundle stored under "gradeList", so the caller reads
                // the Bundle first and then the serializable inside it.
                bundle.putSerializable("gradeList", gradeList);
                data.putExtra("gradeList", bundle);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

    boolean resetConfiguration() {
        // Becomes true once any grade has a non-empty check map and a non-zero choose count; an
        // empty list returns false.
        boolean isEmpty = false;
        for (GradeListBean gradeBean : gradeList) {
            if (!gradeBean.getIsCheckMap().isEmpty() && gradeBean.getChooseNum() != 0) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Reloads only for the view with id value_btn; other ids are ignored.
                case R.id.value_btn:
                    loadGradeList();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any activity returning RESULT_OK triggers a
        // reload.
        switch (resultCode) {
            case RESULT_OK:
                loadGradeList();
                break;

            default:
                break;
        }
    }

}
