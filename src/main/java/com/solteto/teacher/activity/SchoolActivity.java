/*
 * Walks a region tree one level at a time. Each level's list goes through showLevel, which stores
 * the full list in levelLists and a copy in shownLists, then builds a new SchoolFragment over that
 * copy. The fragment reports its level through wichLevelIsShowing and a pick through select, which
 * loads child regions from the cached JSON or requests school names through AreaApi. pickSchool
 * ends the walk, either by returning extras or by caching the ids and posting unit_t. The back key
 * and the search field both act on shownLevel and the current fragment.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.AreaApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.fragment.SchoolFragment;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * School picker: province, city, county (from the cached region lists), then the county's
 * schools (SchoolRegionCallback), or a name typed in UpdateMyInrfoActivity. Started for result 8.
 * With "oldSchoolName" (a form that keeps the school itself) the choice goes back as extras
 * content, province, city, county and unit_id; otherwise it is saved as the teacher's unit_t
 * (SchoolAddCallback, result code 8).
 */
public class SchoolActivity extends BaseActivity
        implements SchoolFragment.SchoolLevelCallback, TextWatcher {

    /**
     * Level numbers index LEVEL_TITLES directly, which is why that array starts with a blank title
     * at index 0.
     */
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    private static final int LEVEL_COUNTY = 3;
    private static final int LEVEL_SCHOOL = 4;
    private static final String[] LEVEL_TITLES = { "", "选择省份", "选择城市", "选择区县", "选择学校" };

    EditText searchEt;
    SchoolFragment schoolFragment;
    /**
     * Read by select for level 4; nothing in this class assigns it, and it is not kept in
     * levelLists or shownLists.
     */
    List<SchoolRegionInfo> schoolList;
    // The lists given to the fragments of levels 1-3; search filters them in place.
    private Map<Integer, List<SchoolRegionInfo>> shownLists = new HashMap<Integer, List<SchoolRegionInfo>>();
    /**
     * The full, unfiltered list of each level visited. The back key rebuilds a level from here,
     * and a missing entry means that level was skipped.
     */
    private Map<Integer, List<SchoolRegionInfo>> levelLists = new HashMap<Integer, List<SchoolRegionInfo>>();
    /**
     * Set only by the fragment's wichLevelIsShowing callback, not by showLevel. It starts at 0, so
     * back is not intercepted until a fragment reports its level.
     */
    private int shownLevel;
    /**
     * Choosing a higher level clears the lower ones, so a county from an earlier city is never
     * returned with a new city.
     */
    private SchoolRegionInfo province, city, county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        setTitle(LEVEL_TITLES[LEVEL_PROVINCE]);
        titleBackIcon.setOnClickListener(new SchoolBackClickListener(this));
        setRightButton("关闭", new SchoolCloseClickListener(this));
        searchEt = (EditText) findViewById(R.id.search_et_school_activity);
        searchEt.addTextChangedListener(this);
        findViewById(R.id.clear_search_school_activity).setOnClickListener(new SchoolClearSearchClickListener(this));
        findViewById(R.id.edit_school_school_activity).setOnClickListener(new SchoolEditClickListener(this));

        // A province list passed in the intent wins over the cached one under
        // "ACacheSchoolPeivince".
        String provinceJson = getIntent().getStringExtra("proviceStr");
        if (StringUtils.isEmpty(provinceJson)) {
            provinceJson = PreferenceHelper.getData(this, "ACacheSchoolPeivince");
        }
        List<SchoolRegionInfo> provinces = parse(provinceJson);
        // When neither source has data, parse returns null and the activity closes before any
        // fragment exists.
        if (provinces == null) {
            Toast.makeText(this, "地区数据加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showLevel(LEVEL_PROVINCE, provinces);
    }

    private static List<SchoolRegionInfo> parse(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // The parsed results may still be null; onCreate treats that as no data, and children
        // treats it as an empty list.
        return JsonUtils.getObject(json, JsonRegion.class).getResults();
    }

    /** The regions of the cached list (city or county) whose parent is the given region. */
    private List<SchoolRegionInfo> children(String cacheKey, SchoolRegionInfo parent) {
        List<SchoolRegionInfo> all = parse(PreferenceHelper.getData(this, cacheKey));
        List<SchoolRegionInfo> children = new ArrayList<SchoolRegionInfo>();
        if (all != null) {
            for (SchoolRegionInfo region : all) {
                // A parent without an id matches nothing, so its child list comes back empty.
                if (parent.getRegion_id() != null && parent.getRegion_id().equals(region.getParent_id())) {
                    children.add(region);
                }
            }
        }
        return children;
    }

    private void showLevel(int level, List<SchoolRegionInfo> regions) {
        // The original list is kept for going back, while the fragment gets a copy that search can
        // filter without losing entries.
        levelLists.put(level, regions);
        List<SchoolRegionInfo> shown = new ArrayList<SchoolRegionInfo>(regions);
        shownLists.put(level, shown);
        // A new fragment is built each time, so a level shown again starts from its full list
        // instead of a filtered one.
        schoolFragment = new SchoolFragment(shown, level);
        showSchoolFragment();
    }

    /** Shows schoolFragment in place of the current level; the search starts empty. */
    void showSchoolFragment() {
        // Clearing the text fires afterTextChanged, but schoolFragment already points to the new
        // fragment, whose view does not exist yet, so no search runs.
        searchEt.getText().clear();
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, for example when a network reply arrives late; such a change may be lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_school_activity, schoolFragment).commitAllowingStateLoss();
    }

    /** Hides the keyboard of the search field. */
    void resetConfiguration() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
    }

    @Override
    public void wichLevelIsShowing(int level) {
        // The level the fragment reports sets both the title and where the back key goes next.
        shownLevel = level;
        titleContent.setText(LEVEL_TITLES[level]);
    }

    @Override
    public void select(int level, int position) {
        // position indexes the list on screen: shownLists for levels 1-3, possibly narrowed by
        // search, and schoolList for level 4.
        List<SchoolRegionInfo> shown = level == LEVEL_SCHOOL ? schoolList : shownLists.get(level);
        SchoolRegionInfo region = shown.get(position);
        if (level == LEVEL_PROVINCE) {
            province = region;
            city = null;
            county = null;
            List<SchoolRegionInfo> cities = children("ACacheSchoolCity", region);
            // A province with no cached cities stays on the province list and only shows a toast.
            if (cities.isEmpty()) {
                Toast.makeText(this, "暂无该地区的城市数据", Toast.LENGTH_SHORT).show();
            } else {
                showLevel(LEVEL_CITY, cities);
            }
        } else if (level == LEVEL_CITY) {
            city = region;
            county = null;
            // Dropping the county list lets back skip a level: from the schools of a city without
            // counties, level 3 is missing, so back shows level 2.
            levelLists.remove(LEVEL_COUNTY);
            List<SchoolRegionInfo> counties = children("ACacheSchoolCounty", region);
            if (counties.isEmpty()) {
                // A city without counties lists its own schools.
                AreaApi.get_school_names(region.getRegion_id(), new SchoolRegionCallback(this, this));
            } else {
                showLevel(LEVEL_COUNTY, counties);
            }
        } else if (level == LEVEL_COUNTY) {
            county = region;
            AreaApi.get_school_names(region.getRegion_id(), new SchoolRegionCallback(this, this));
        } else {
            // At level 4 the school's name and school_id become the result; a name typed by hand
            // has no id.
            pickSchool(region.getRegion_name(), region.getSchool_id());
        }
    }

    private void pickSchool(String name, String unitId) {
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "学校名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ids of levels that were never chosen go out as null: a school under a city without
        // counties sends county as null.
        String provinceId = province == null ? null : province.getRegion_id();
        String cityId = city == null ? null : city.getRegion_id();
        String countyId = county == null ? null : county.getRegion_id();
        // Only the presence of the key matters; its value is not read.
        if (getIntent().hasExtra("oldSchoolName")) {
            Intent data = new Intent();
            data.putExtra("content", name);
            data.putExtra("province", provinceId);
            data.putExtra("city", cityId);
            data.putExtra("county", countyId);
            data.putExtra("unit_id", unitId);
            // Result code 8 is used here, not RESULT_OK.
            setResult(8, data);
            finish();
            return;
        }
        // The local cache is written before the server request, with empty strings for missing
        // ids, so it holds the choice even if that request fails.
        ACache cache = ACache.get(this);
        cache.put("school_province", StringUtils.nullStrToEmpty(provinceId));
        cache.put("school_city", StringUtils.nullStrToEmpty(cityId));
        cache.put("school_county", StringUtils.nullStrToEmpty(countyId));
        cache.put("school_unit_id", StringUtils.nullStrToEmpty(unitId));
        cache.put("schoolName", name);
        Map<String, String> fields = new HashMap<String, String>();
        // Only the name goes to the server, as unit_t; the region and unit ids stay in the local
        // cache.
        fields.put("unit_t", name);
        ProgressDialog dialog = DialogUtils.showLoading(this, "正在保存学校");
        ApiRequests.ChangePersonInfoDetails(fields, new SchoolAddCallback(this, this, fields, dialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name typed in UpdateMyInrfoActivity (SchoolEditClickListener).
        if (requestCode == 8 && resultCode == RESULT_OK && data != null) {
            pickSchool(data.getStringExtra("content"), null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes up one level before it leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && shownLevel > LEVEL_PROVINCE) {
            int level = shownLevel - 1;
            // The loop stops at level 1, which onCreate always stores, so get never returns null
            // here.
            while (level > LEVEL_PROVINCE && !levelLists.containsKey(level)) {
                level--;
            }
            // Rebuilding the level clears the search; earlier selections keep their values until
            // the next select overwrites them.
            showLevel(level, levelLists.get(level));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a fragment whose list is on screen can be searched.
        if (schoolFragment != null && schoolFragment.getView() != null) {
            // The text is trimmed, so typing only spaces searches for the empty string.
            schoolFragment.search(s.toString().trim());
        }
    }
}
