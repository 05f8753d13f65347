/*
 * A fragment form of the same three-page filter screen, embedded in a host activity, with its
 * pages held by the child fragment manager. Each onCreateView inflates the layout and takes the
 * grade and subject from the "xuekeName" and "xuekeId" preferences when a name is stored,
 * otherwise keeping the field defaults. It then builds fresh pages. An Otto IdNamePair event swaps
 * the subject and rebuilds the pages the same way. The commit button fills the shared filterBean
 * from the shown page and opens the paper or questions market, and the my-papers link opens
 * PageListActivity.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.adapter.DepthPageTransformer;
import com.solteto.teacher.adapter.SubjectNameListAdapter;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.fragment.OttoBaseFragment;
import com.solteto.teacher.pages.PageListActivity;
import com.solteto.teacher.push.IdNamePair;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.PreferenceHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选组卷的 fragment
 */
public class SetFilterFragment extends OttoBaseFragment implements
        View.OnClickListener {

    /**
     * Same value as the activity's TAG, so the subject picker gets the same "from" extra from both
     * screens.
     */
    public final static String TAG = "SetFilterActivity";
    private ViewPager viewPager;
    private int pageIndex;
    private ArrayList<String> selectedNames;
    private PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;
    private SubjectNameListAdapter pagerAdapter;
    private ListView[] listViews = new ListView[1];
    private final int defaultIndex = 0;
    private String savedName;

    /**
     * Defaults used when no "xuekeName" preference is stored; onCreateView and changSubject
     * replace them.
     */
    private String gradeSubjectName = "初中语文";

    private String gradeSubjectId = "189";

    private TextView commitView;
    private TextView titleView;

    public static final int REQUEST_CODE_SELECT_SUBJECT = 10;
    public final static String EXTRA_GRADE_SUBJECT_NAME = "gradeSubjectDisplayName";
    public final static String EXTRA_GRADE_SUBJECT_ID = "GradeSubjectId";
    public PopupWindow popupWindow;
    private View popupView; // 弹出的view；
    private LinearLayout popupLayout; // 弹出的布局；

    // 按知识点页面
    FilterByKnowledgPointFragment knowledgePointFragment;

    // 按章节页面
    FilterByChapterFragment chapterFragment;

    // 按试卷页面
    FilterByPaperFragment paperFragment;

    /**
     * Replaced by a new list before each setupFragments call, since setupFragments appends to it.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Selects which page's fields the commit reads; setupFragments resets it to the
     * knowledge-point page.
     */
    Fragment currentFragment;
    // 我的试卷
    private TextView mShijuanView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SetFilterFragment.
     */
    public static SetFilterFragment newInstance(String param1, String param2) {
        SetFilterFragment fragment = new SetFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SetFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_set_filter,
                container, false);
        // initViews2 must run before setupFragments, which uses the tab strip, pager and display
        // metrics that it sets.
        initViews2(rootView);

        mShijuanView = (TextView) rootView.findViewById(R.id.my_shijuan);
        mShijuanView.setOnClickListener(this);
        String xueKeName = PreferenceHelper.getData(getActivity(), "xuekeName");
        String xueKeId = PreferenceHelper.getData(getActivity(), "xuekeId");

        // Only the name is checked. A non-empty stored name replaces both defaults, and the id is
        // taken exactly as stored, even if it is null or empty.
        if (xueKeName != null && !"".equals(xueKeName)) {
            gradeSubjectName = xueKeName;
            gradeSubjectId = xueKeId;
        }
        // Pages are built on every onCreateView, so each time the view is recreated, a fresh
        // list receives the three new fragments.
        fragments = new ArrayList<Fragment>();
        setupFragments();
        return rootView;
    }

    private void initViews2(View rootView) {
        commitView = (TextView) rootView.findViewById(R.id.subject_commit);
        commitView.setOnClickListener(this);
        displayMetrics = getResources().getDisplayMetrics();
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.set_filter_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.set_filter_vp);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        LayoutInflater infater = LayoutInflater.from(getActivity());
        // The popup layout is inflated without a parent, and only its paper_popwindow child is
        // kept.
        popupLayout = (LinearLayout) infater.inflate(R.layout.choose_paper_popwindow, null)
                .findViewById(R.id.paper_popwindow);

    }

    private void setupFragments() {
        String tixing = PreferenceHelper.getData(getActivity(), "questionTypeList");

        // The question-type string is cached under "tixing" in ACache and passed to the
        // knowledge-point and chapter pages. The paper page gets the grade-subject name for both
        // of its arguments.
        ACache.get(getActivity()).put("tixing", tixing);
        knowledgePointFragment = FilterByKnowledgPointFragment.newInstance(
                gradeSubjectName, tixing);

        chapterFragment = FilterByChapterFragment.newInstance(gradeSubjectId,
                gradeSubjectName, tixing);

        paperFragment = FilterByPaperFragment.newInstance(gradeSubjectName,
                gradeSubjectName);

        fragments.add(knowledgePointFragment);
        fragments.add(chapterFragment);
        fragments.add(paperFragment);
        currentFragment = knowledgePointFragment;

        tabStrip.setOnPageChangeListener(new SetFilterFragmentPageListener(this));
        // The child fragment manager is used because the pages are nested inside this fragment. A
        // new adapter is created over the current list on each call.
        viewPager.setAdapter(new FilterPagerAdapter(getChildFragmentManager(),
                fragments));
        tabStrip.setViewPager(viewPager);
        // With three pages, a limit of two keeps every page alive whichever tab is shown, so the
        // commit can read the current page's text views.
        viewPager.setOffscreenPageLimit(2);
        CommonConfig.setTabsValue(tabStrip, displayMetrics);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the subject picker with TAG as the "from" extra under
            // REQUEST_CODE_SELECT_SUBJECT.
            case R.id.subject_name_tv:
                Intent intent = new Intent(getActivity(),
                        SelectGradeSubjectActivity.class);
                intent.putExtra("from", TAG);
                startActivityForResult(intent,
                        REQUEST_CODE_SELECT_SUBJECT);
                break;
            case R.id.subject_commit:
                // The grade-subject name is always set. Only the page matching currentFragment
                // then contributes difficulty and question type, or paper type, area and year.
                filterBean.setGradeAndSubjectName(gradeSubjectName);
                if (currentFragment instanceof FilterByKnowledgPointFragment) {
                    filterBean.setDifficulty(knowledgePointFragment.difficultyText
                            .getText().toString());
                    filterBean
                            .setQustionType(knowledgePointFragment.questionTypeText
                                    .getText().toString());
                }
                if (currentFragment instanceof FilterByChapterFragment) {
                    filterBean.setDifficulty(chapterFragment.difficultyText
                            .getText().toString());
                    filterBean.setQustionType(chapterFragment.questionTypeText
                            .getText().toString());
                }
                if (currentFragment instanceof FilterByPaperFragment) {
                    filterBean.setPaper_type(paperFragment.questionsSourceTv
                            .getText().toString());
                    filterBean.setPaper_area(paperFragment.areaTv.getText()
                            .toString());
                    filterBean.setPaper_year(paperFragment.yearTv.getText()
                            .toString());
                    // 转到试卷市场页面
                    Intent intent2 = new Intent(getActivity(),
                            ZujuanPaperActivity.class);
                    intent2.putExtra("FilterBeanStr", filterBean);
                    startActivity(intent2);
                    // This break exits the outer switch, so the paper page skips the name lookup
                    // and the questions market.
                    break;
                }
                // The name source follows the bean's filter type rather than the shown page. Types
                // other than KnowledgePoint and Chapter keep the previous name.
                switch (filterBean.getFilterType()) {
                    case KnowledgePoint:
                        if (knowledgePointFragment != null) {
                            filterBean.setName(knowledgePointFragment.getName());
                        }
                        break;
                    case Chapter:
                        if (chapterFragment != null) {
                            filterBean.setName(chapterFragment.getName());
                        }
                        break;
                    default:
                        break;
                }
                // 转到题目市场页面
                Intent intent2 = new Intent(getActivity(),
                        QuestionsMarketActivity.class);
                intent2.putExtra("FilterBeanStr", filterBean);
                startActivity(intent2);
                break;
            // The my-papers link opens PageListActivity with no extras.
            case R.id.my_shijuan:
                startActivity(new Intent(getActivity(), PageListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shared across commits for this fragment's life, so fields from earlier commits remain unless
     * overwritten.
     */
    FilterBean filterBean = new FilterBean();

    /**
     * Same paging as the activity's adapter: pages by index from the given list, a count taken
     * from the three titles, and one icon entry per tab.
     */
    class FilterPagerAdapter extends FragmentStatePagerAdapter implements
            PagerSlidingTabStrip.IconTabProvider {

        private List<Fragment> pageFragments;

        public FilterPagerAdapter(FragmentManager fm,
                                  List<Fragment> pageFragments) {
            super(fm);
            this.pageFragments = pageFragments;
        }

        private final int[] pageIcons = {-1, -1, -1};

        private final String[] pageTitles = {"按知识点", "按章节", "按试卷"};

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public int getPageIconResId(int index) {
            return pageIcons[index];
        }

    }

    /**
     * Otto calls this for posted IdNamePair events. It returns to the first page, takes the new
     * name and id, and rebuilds all three pages on an empty list. It uses viewPager and tabStrip,
     * so it relies on onCreateView having run.
     */
    @Subscribe
    public void changSubject(IdNamePair r) {
        viewPager.setCurrentItem(0);
        fragments = new ArrayList<Fragment>();
        gradeSubjectName = r.getName();
        gradeSubjectId = r.getId();
        setupFragments();
    }

}
