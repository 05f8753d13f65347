/*
 * Dialog for picking a grade and a subject. The caller passes a SubjectChooseBean and an extra
 * grade label as arguments. onViewCreated binds the views, then loadSubjects builds the grade
 * list, reads the stored subject JSON and fills the subjects for the current grade. Listener
 * classes share this fragment's package-private fields and update chosenSubject on taps. The
 * ensure button copies the chosen ids and names into the bean, posts it on the event bus and
 * closes the dialog.
 */
package com.solteto.teacher.job;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.commom.PrimarySubjects;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.model.json.zujuan.section.SectionResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目选择Fragment
 *
 */
public class SubjectChooseFragment extends DialogFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_BEAN = "param1";
    private static final String ARG_SOURCE = "param2";

    /**
     * The choice being edited. GradeAdapter and the grid listeners read and change it, and onClick
     * posts this same instance on the bus.
     */
    SubjectChooseBean chosenSubject;
    private GridView gradeGrid;
    SectionResponse subjectResponse;
    private GridView subjectGrid;
    ArrayList<SectionItem> subjects;
    private TextView emptyText;
    BaseListAdapter<String> gradeAdapter;
    BaseListAdapter<SectionItem> subjectAdapter;
    private Activity activity;
    private ImageView closeButton;
    LinearLayout choosePanel;
    //年级集合
    private List<String> gradeNames;
    /**
     * Label for an optional fourth grade. When present it sits at grade position 3, which onClick
     * treats specially.
     */
    private String extraGrade;
    private ArrayList<String> subjectIds;
    /**
     * Grade id copied into chosenSubject on confirm, and restored from the bean when it arrives
     * with a subject already chosen. The defaults match SubjectChooseBean's.
     */
    int gradeId = 1;
    String subjectId = "189";
    Button ensureButton;
    /**
     * Fallback configuration parsed when the cache has no subject id list; only its results.set
     * array is used here.
     */
    private static final String DEFAULT_CONFIG_JSON = "{\"err_no\":0,\"err_msg\":\"success\",\"results\":" +
            "{\"time\":\"新版本正在升级，即将上线，敬请期待!\"," +
            "\"ios\":{\"tutor_version\":2,\"open_type\":2}," +
            "\"android\":{\"tutor_version\":1,\"open_type\":1}," +
            "\"set\":[\"109\"," +
            "\"165\",\"168\"," +
            "\"169\",\"170\"," +
            "\"171\",\"185\"," +
            "\"189\",\"191\",\"194\",\"197\",\"198\",\"199\",\"201\",\"202\"]}}";

    public SubjectChooseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param bean 传递过来的科目
     * @return A new instance of fragment SubjectChooseFragment.
     */
    public static SubjectChooseFragment newInstance(SubjectChooseBean bean,
                                                    String grade) {
        SubjectChooseFragment fragment = new SubjectChooseFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BEAN, bean);
        args.putString(ARG_SOURCE, grade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stores the host activity for the adapters, cache calls and toasts. The background set
        // below goes on the activity's window, not the dialog's.
        this.activity = activity;
        super.onAttach(activity);
        this.activity.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chosenSubject = getArguments().getParcelable(ARG_BEAN);
            extraGrade = getArguments().getString(ARG_SOURCE);
        }
    }

    /**
     * The title feature is requested in onCreateView because a window feature must be requested
     * before the dialog's content is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.CustomDialog;//设置动画
        View view = inflater.inflate(R.layout.fragment_subject_choose2,
                container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews must run first, because loadSubjects touches the panel, the ensure button and
        // both grids.
        bindViews(view);
        loadSubjects();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 加载科目信息
     */
    private void loadSubjects() {
        // There are three starting cases. With no bean, a fresh one is made with nothing picked.
        // With a subject already picked, the panel shows, the ensure button is enabled and the
        // grade id is restored. Otherwise the grade highlight is cleared.
        if (chosenSubject == null) {
            chosenSubject = new SubjectChooseBean();
        } else if (chosenSubject.getSubjectPosition() != -1) {
            choosePanel.setVisibility(View.VISIBLE);
            ensureButton.setClickable(true);
            ensureButton.setTextColor(getResources().getColor(R.color.white));
            ensureButton.setBackgroundResource(R.drawable.bg_search_org);
            gradeId = chosenSubject.getGrade_id();
        } else {
            chosenSubject.setGradePosition(-1);
            if (gradeAdapter != null) {
                gradeAdapter.notifyDataSetChanged();
            }
        }
        subjects = new ArrayList<>();
        gradeNames = new ArrayList<String>();
        // The three fixed grades sit at positions 0 to 2, matching the branches in bindSubjects,
        // and an extra grade becomes position 3.
        gradeNames.add("高中");
        gradeNames.add("初中");
        gradeNames.add("小学");


        if (!"".equals(extraGrade)) {
            gradeNames.add(extraGrade);
        }
        String storeSubject = PreferenceHelper.getData(activity, "subject");
        LogUtils.e("debug", "当前的数据是：" + storeSubject);
        subjectIds = (ArrayList<String>) ACache.get(activity).getAsObject(JobConstants.SUBJECT_IDS_KEY);
        // On a cache miss, the default set is parsed, written to the cache so later opens find it,
        // and used directly. Both branches then bind the subjects.
        if (subjectIds == null) {
            OneToOneVersionControlBean subjectIdsBean = JSON.parseObject(DEFAULT_CONFIG_JSON, OneToOneVersionControlBean.class);
            ACache.get(getActivity()).put(JobConstants.SUBJECT_IDS_KEY,
                    subjectIdsBean.getResults().getSet());
            subjectIds = subjectIdsBean.getResults().getSet();
            bindSubjects(storeSubject);
        } else {
            bindSubjects(storeSubject);
        }

    }

    private void bindSubjects(String storeSubject) {
        subjectResponse = JSON.parseObject(storeSubject, SectionResponse.class);

        // Position 0 takes results entry 1 minus its last two items, so that entry needs at least
        // two items; a ten-item entry gives eight subjects. Position 1 takes entry 0 whole and
        // position 2 the fixed primary list. Any other position, such as -1 or 3, leaves the list
        // empty, and the empty view shows.
        if (chosenSubject.getGradePosition() == 0) {
            subjects.addAll(subjectResponse.getResults().get(1).getContent());
            subjects.remove(subjects.size() - 1);
            subjects.remove(subjects.size() - 1);
        } else {
            if (chosenSubject.getGradePosition() == 1) {
                subjects.addAll(subjectResponse.getResults().get(0).getContent());
            }
            if (chosenSubject.getGradePosition() == 2) {
                subjects.addAll(PrimarySubjects.getXiaoXueSubjects());
            }
        }
        // One column per grade, so all grades sit in a single row; an extra grade makes four
        // columns.
        gradeGrid.setNumColumns(gradeNames.size());
        // The adapters are kept in fields so the click listeners can refresh them after changing
        // the choice.
        gradeGrid.setAdapter(
                gradeAdapter = new GradeAdapter(SubjectChooseFragment.this,
                        activity, gradeNames, R.layout.item_grade_choose_gridview));
        gradeGrid.setSelection(0);
        subjectGrid.setAdapter(subjectAdapter = new SubjectAdapter(SubjectChooseFragment.this,
                activity, subjects, R.layout.items_text_only_onleft));
        gradeGrid.setOnItemClickListener(new GradeItemClickListener(SubjectChooseFragment.this));
        subjectGrid.setOnItemClickListener(new SubjectItemClickListener(SubjectChooseFragment.this));
    }

    private void bindViews(View view) {
        emptyText = (TextView) view.findViewById(R.id.emptytext);
        closeButton = (ImageView) view.findViewById(R.id.close);
        choosePanel = (LinearLayout) view.findViewById(R.id.ll_choose_panel);
        gradeGrid = (GridView) view.findViewById(R.id.gridView_grade);
        gradeGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gradeGrid.setItemChecked(0, true);
        subjectGrid = (GridView) view.findViewById(R.id.gridView_subject);
        subjectGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        subjectGrid.setItemChecked(0, true);
        subjectGrid.setEmptyView(emptyText);

        ensureButton = (Button) view.findViewById(R.id.ensure_subject_choose_fragment);
        ensureButton.setOnClickListener(this);
        // This must follow setOnClickListener, which makes the view clickable again. loadSubjects
        // enables the button when a subject was already chosen.
        ensureButton.setClickable(false);
        closeButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only an index error is caught. Tapping with subjectPosition -1 throws
        // IndexOutOfBoundsException from ArrayList, which this catch turns into a prompt.
        try {
            // Position 3 is the extra grade and has no subject list, so its label becomes the
            // name, the grade id becomes -1 and the subject id becomes null.
            if (chosenSubject.getGradePosition() == 3) {
                chosenSubject.setSubjectName(extraGrade);
                chosenSubject.setGrade_id(-1);
                chosenSubject.setSubjectId(null);
            } else {
                chosenSubject.setGrade_id(gradeId);
                chosenSubject.setSubjectId(subjectId = subjects.get(chosenSubject.getSubjectPosition()).getID());
                chosenSubject.setSubjectName(subjects.get(chosenSubject.getSubjectPosition()).getSubject());
                LogUtils.e("debug", "当前科目" + subjects.get(chosenSubject.getSubjectPosition()).getSubject());

            }
        } catch (IndexOutOfBoundsException e) {
            LogUtils.showToastForever(activity, "请选择年级和科目");
            return;
        }
        // The same bean instance goes out on the bus, so receivers get this fragment's object.
        BusHolder.getBusInstance().post(chosenSubject);
        dismiss();
    }
}
