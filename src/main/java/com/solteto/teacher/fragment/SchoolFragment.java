/*
 * Shows one level of school regions as a list and filters it by name. The list passed to the
 * constructor backs the adapter and is changed in place by search, while allRegions keeps a copy
 * of its first contents to filter from. The host activity must implement SchoolLevelCallback:
 * onAttach casts to it, and onCreateView reports which level is now showing.
 */
package com.solteto.teacher.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SchoolFragment extends BaseFragment {

    private List<SchoolRegionInfo> allRegions = new ArrayList<>();

    private List<SchoolRegionInfo> regions;

    private ListView listView;

    BaseListAdapter adapter;

    int selectedLevel;

    // 标记传入此控件的是哪级
    int level;

    public SchoolFragment() {
    }

    SchoolLevelCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement SchoolLevelCallback fails here with a ClassCastException.
        callback = (SchoolLevelCallback) activity;
    }

    public SchoolFragment(List<SchoolRegionInfo> regions, int level) {
        this.level = level;
        this.regions = regions;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school, container, false);
        // The copy is taken only once, so later searches, which shrink regions, never shrink
        // allRegions.
        if (allRegions.isEmpty()) {
            for (SchoolRegionInfo region : regions) {
                allRegions.add(region);
            }
        }
        listView = (ListView) view.findViewById(R.id.lv);
        adapter = new SchoolRegionAdapter(this, getActivity(), regions,
                R.layout.list_item_school);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SchoolRegionClickListener(this));
        callback.wichLevelIsShowing(level);
        return view;
    }

    /**
     * 搜索匹配。简单的contains算法
     */
    public void search(String query) {
        // Case-sensitive substring match on region names: query "ab" keeps "xaby" but not "axb",
        // and an empty query restores all regions. onCreateView must have run first, because this
        // method uses allRegions and adapter.
        if (query.length() > 0) {
            List<SchoolRegionInfo> regions = new ArrayList<>();
            for (SchoolRegionInfo region : allRegions) {
                if (region.getRegion_name().contains(query)) {
                    regions.add(region);
                }
            }
            // Matches are collected first and then copied into regions, the list the adapter was
            // built with.
            this.regions.clear();
            this.regions.addAll(regions);
        } else {
            this.regions.clear();
            this.regions.addAll(allRegions);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public interface SchoolLevelCallback {
        void wichLevelIsShowing(int level);

        /**
         * @param level    传入的是点击的哪级的Fragment
         * @param position 选中的这级position是多少
         */
        void select(int level, int position);
    }

}
