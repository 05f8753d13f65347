/*
 * Fills three filter lists (paper source, area and year) from a JSON string kept in preferences,
 * and binds each list to its own selectable adapter and dropdown. onCreateView finds the views,
 * builds the adapters over the fragment's list fields, attaches one click listener to each
 * dropdown layout, and then calls populateFilters to fill the lists. populateFilters clears and
 * refills each list in place, so the list objects given to the adapters never change, and it
 * notifies each adapter after its list is rebuilt. The first argument passed to newInstance
 * decides which source names are kept.
 */
package com.solteto.teacher.zujuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.zujuan.PaperAllType.DataListJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterByPaperFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    SelectableListAdapter sourceAdapter;
    SelectableListAdapter areaAdapter;
    SelectableListAdapter yearAdapter;
    public TextView questionsSourceTv, areaTv, yearTv;
    LinearLayout questionsSourceDownLayout, areaDownLayout, yearDownLayout;
    ImageView questionsSourceArrow, areaArrow, yearArrow;

    List<String> sourceList = new ArrayList<>();

    List<String> areaList = new ArrayList<>();

    List<String> yearList = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    /**
     * Both strings go into the argument bundle so that onCreate can read them back when the
     * fragment is recreated. populateFilters calls contains on param1, so param1 must be non-null
     * by the time the view is built.
     */
    public static FilterByPaperFragment newInstance(String param1, String param2) {
        FilterByPaperFragment fragment = new FilterByPaperFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterByPaperFragment() {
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_filter_by_paper, container, false);

        questionsSourceTv = (TextView) v.findViewById(R.id.choose_paper_questions_source_tv);
        areaTv = (TextView) v.findViewById(R.id.choose_paper_area_tv);
        yearTv = (TextView) v.findViewById(R.id.choose_paper_year_tv);

        questionsSourceDownLayout = (LinearLayout) v.findViewById(R.id.choose_paper_questions_source_tv_down);
        areaDownLayout = (LinearLayout) v.findViewById(R.id.choose_paper_area_tv_down);
        yearDownLayout = (LinearLayout) v.findViewById(R.id.choose_paper_year_tv_down);

        questionsSourceArrow = (ImageView) v.findViewById(R.id.choose_paper_questions_type_arrow);
        areaArrow = (ImageView) v.findViewById(R.id.choose_paper_area_arrow);
        yearArrow = (ImageView) v.findViewById(R.id.choose_paper_year_arrow);


        // The adapters must exist before populateFilters runs, because that method calls
        // notifyDataSetChanged on each of them.
        areaAdapter = new PaperTypeNameAdapter(this, getActivity(), areaList, 0);
        sourceAdapter = new PaperNameAdapter(this, getActivity(), sourceList, 0);
        yearAdapter = new PaperDifficultyAdapter(this, getActivity(), yearList, 0);

        // Each dropdown layout gets its own listener object holding this fragment: the year layout
        // uses PaperFirstPopupClickListener, the source layout the Second one, and the area layout
        // the Third.
        yearDownLayout.setOnClickListener(new PaperFirstPopupClickListener(this));
        questionsSourceDownLayout.setOnClickListener(new PaperSecondPopupClickListener(this));
        areaDownLayout.setOnClickListener(new PaperThirdPopupClickListener(this));

        populateFilters();
        return v;
    }

    private void populateFilters() {
        // Reads the stored "paperAllTypes" JSON; the three lists below are built from its results'
        // source, area and years collections.
        String json = PreferenceHelper.getData(getActivity(), "paperAllTypes");
        DataListJson paperAllTypes = JsonUtils.getObject(json, DataListJson.class);

        sourceList.clear();
        // Each list starts with the fixed "不限" entry, so index 0 is always that entry and data
        // items begin at index 1.
        sourceList.add("不限");
        for (int i = 0; i < paperAllTypes.getResults().getSource().size(); i++) {
            // Which source names are kept depends on the first argument. If it contains "高中", only
            // names containing "高考" are added; otherwise only names containing "中考" are added. For
            // example, sources "2016高考" and "2016中考" with param1 "高中数学" give ["不限", "2016高考"].
            if (mParam1.contains("高中")) {
                if (paperAllTypes.getResults().getSource().get(i).getDisplayName().contains("高考")) {
                    sourceList.add(paperAllTypes.getResults().getSource().get(i).getDisplayName());
                }
            } else {
                if (paperAllTypes.getResults().getSource().get(i).getDisplayName().contains("中考")) {
                    sourceList.add(paperAllTypes.getResults().getSource().get(i).getDisplayName());
                }
            }
        }
        sourceAdapter.notifyDataSetChanged();

        areaList.clear();
        areaList.add("不限");
        for (int i = 0; i < paperAllTypes.getResults().getArea().size(); i++) {
            // Every area name is added in stored order, with no filtering.
            areaList.add(paperAllTypes.getResults().getArea().get(i).getArea_name());
        }
        areaAdapter.notifyDataSetChanged();

        // The year list is "不限", then each year as text, then a closing "更早以前" entry. For example,
        // years 2015 and 2014 give ["不限", "2015", "2014", "更早以前"]. Like the other two lists,
        // this one is cleared first, so calling this method again rebuilds it.
        yearList.clear();
        yearList.add("不限");
        for (int i = 0; i < paperAllTypes.getResults().getYears().size(); i++) {
            yearList.add(String.valueOf(paperAllTypes.getResults().getYears().get(i).getYear()));
        }
        yearList.add("更早以前");
        yearAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
