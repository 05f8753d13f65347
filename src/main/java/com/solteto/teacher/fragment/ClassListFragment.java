/*
 * Lists the teacher's subjects in a pull-to-refresh expandable list. onCreateView reads the cached
 * class-ways JSON and creates the progress dialog. Each onStart wires the add button and loads
 * data: class ways come from the cache or from getCodes("3"), and the subjects come from
 * getMySubject. showSubjects binds subjectData once it is set. Pulling from the bottom leads to
 * paging through loadNextPage and addDatas. The host activity must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
package com.solteto.teacher.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.JsonScanMySubjectBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.model.json.bean.SubjectSetBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassListFragment extends Fragment implements ExpandableListView.OnGroupClickListener {
	PullToRefreshExpandableListView listView;
	/**
	 * Filled from the cached JSON in loadData when the cache has it.
	 */
	List<ParamInfo> classWays = new ArrayList<>();
	List<SubjectSetBean> subjects = new ArrayList<>();
	/**
	 * Created in a field initializer, so it exists before any view does.
	 */
	BaseExpandableListAdapter adapter = new ClassListExpandableAdapter(this);
	ProgressDialog progressDialog;
	ACache cache;
	private String classWaysJson;
	private TextView addButton;
	TextView emptyText;
	JsonScanMySubjectBean subjectData;
	private int count;
	/**
	 * Sent as the first getMySubject argument by loadNextPage, in the slot where loadData passes
	 * "1".
	 */
	int pageIndex = 2;
	private boolean refreshing = false;

	private int maxPageSize = 200;
	private View rootView;
	LayoutInflater inflater;

	/**
	 * Both parameters are ignored and the arguments bundle stays empty.
	 */
	public static ClassListFragment newInstance(String param1, String param2) {
		ClassListFragment fragment = new ClassListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public ClassListFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cache is read once per view creation, so later onStart calls reuse this snapshot
		// even if the cache changes.
		cache = ACache.get(getActivity());
		classWaysJson = cache.getAsString("classWays");
		progressDialog = DialogHelper.showProgressDialog(getActivity());
		this.inflater = inflater;
		View rootView = inflater.inflate(R.layout.fragment_class_list, null);
		return rootView;
	}

	/**
	 * Forwards to the host only while attached, because onDetach clears listener.
	 */
	public void onButtonPressed(Uri uri) {
		if (listener != null) {
			listener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onStart() {
		// initViews and loadData run on every start, so returning to the fragment requests the
		// subjects again.
		super.onStart();
		initViews();
		loadData();
	}

	private void initViews() {
		addButton = (TextView) getView().findViewById(R.id.add_new_class_list);
		emptyText = (TextView) getView().findViewById(
				R.id.tv_show_empty_one_to_one);
		addButton.setOnClickListener(new OpenAddClassListener(this));
	}

	private void loadData() {
		// Example: with no cached JSON, the dialog is shown and the codes are requested; with
		// cached JSON, the string is parsed and no request goes out.
		if (StringUtils.isEmpty(classWaysJson)) {
			// 设置班级方位
			progressDialog.show();
			ApiRequests.getCodes("3", new ClassWaysCallback(this, getActivity()));
		} else {
			classWays = JsonUtils.getObject(classWaysJson,
					JsonClassWaysBean.class).getResults();
		}

		// The dialog is shown whichever branch ran above, so on an empty cache show is called
		// twice before the subject request.
		progressDialog.show();
		ApiRequests.getMySubject("1","12",new SubjectListCallback(this, getActivity()));

	}



	/**
	 * Requires subjectData to be non-null. The list view and its listeners are wired only when
	 * results exist, so listView stays null until the first non-empty load.
	 */
	final void showSubjects() {
		subjects.clear();
		// The returned list replaces the field, so the clear above only empties the previous list.
		subjects = subjectData.getData().getResults();
		if (subjects.isEmpty()) {
			emptyText.setVisibility(View.VISIBLE);
			LogUtils.showToast(getActivity(), "没有课程");
		} else {
			listView = (PullToRefreshExpandableListView) getView()
					.findViewById(R.id.lv_one1_to_one_activity);
			// The built-in group indicator is removed; onGroupClick swaps the row's own arrow
			// image instead.
			listView.getRefreshableView().setGroupIndicator(null);
			listView.getRefreshableView().setDivider(null);
			listView.getRefreshableView().setSelector(
					android.R.color.transparent);
			listView.getRefreshableView().setOnGroupClickListener(this);
			listView.getRefreshableView().setOnItemLongClickListener(
					new ClassItemLongClickListener(this));
			listView.getRefreshableView().setOnItemClickListener(
					new ClassListItemClickListener(this));
			listView.getRefreshableView().setOnGroupExpandListener(
					new ClassListGroupExpandListener(this));
			listView.getRefreshableView().setOnGroupCollapseListener(
					new ClassListGroupCollapseListener(this));
			listView.setPullToRefreshOverScrollEnabled(true);
			// PULL_FROM_END means only pulling past the bottom triggers ClassListRefreshListener.
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			listView.setOnRefreshListener(new ClassListRefreshListener(this));
			listView.getRefreshableView().setAdapter(adapter);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails fast here with its name in the
			// message.
			listener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		ImageView flagImage = (ImageView) v.findViewById(R.id.image_flag_items_parents_class_list_fragment);
		if (listView.getRefreshableView().isGroupExpanded(groupPosition)) {
			flagImage.setImageResource(R.drawable.arrow_down_float);
		} else {
			flagImage.setImageResource(R.drawable.arrow_up_float);
		}
		return false;
	}

	private OnFragmentInteractionListener listener;


	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

	public void addDatas(List<SubjectSetBean> list) {
		subjects.addAll(list);
	}

	public void loadNextPage() {
		// With five or fewer subjects the page index resets to 2; for example, 3 loaded subjects
		// lead to a request for page "2". The index is not advanced here.
		if (subjects.size() <= 5) {
			pageIndex = 2;
		}
		ApiRequests.getMySubject(pageIndex + "",  new LoadMoreSubjectsCallback(this,
				getActivity()));
	}

}
