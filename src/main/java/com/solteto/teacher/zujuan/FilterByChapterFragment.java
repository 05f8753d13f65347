/*
 * Shows a chapter tree as a cascade of levels, with one node list per depth, next to difficulty
 * and question-type pickers. loadChapterData reads the subject's question types from the
 * subject-map JSON argument, the cached difficulty list and the subject's chapter tree. It indexes
 * the tree nodes by id and by parent id, finds the roots, and follows the first child at each
 * depth to fill levels. selectChapter later rebuilds every level below a chosen node, and getName
 * reports the deepest level's name. levels and the other lists are shared with the adapters and
 * listeners that are given this fragment.
 */
package com.solteto.teacher.zujuan;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.SubjectListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.zujuan.PaperAllType.DataListJson;
import com.solteto.teacher.model.json.zujuan.PaperAllType.Difficulty;
import com.solteto.teacher.model.json.zujuan.QuestionType;
import com.solteto.teacher.model.json.zujuan.SubjectInfo;
import com.solteto.teacher.model.json.zujuan.SubjectMapJson;
import com.solteto.teacher.model.json.zujuan.tree.TreeNode;
import com.solteto.teacher.model.json.zujuan.tree.TreeResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterByChapterFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    int chapterLevel;
    ImageView arrowIcon;
    LinearLayout questionTypeLayout;
    LinearLayout difficultyLayout;
    ImageView difficultyIcon;
    public TextView difficultyText;
    ImageView questionTypeIcon;
    public TextView questionTypeText;

    private String param2Value;
    private String param3Value;
    private ListView spinnerList;
    private ListView popupList;
    BaseListAdapter spinnerAdapter;
    SubjectListAdapter popupAdapter;

    private LinearLayout popupLayout;
    private View popupView;
    public PopupWindow filterPopup;

    /**
     * Index 0 holds the root nodes, and index i holds the children of the node chosen at index
     * i-1. The list backs spinnerAdapter, so it must be notified after every change.
     */
    List<ChapterLevel> levels = new ArrayList<>();
    List<TreeNode> popupItems = new ArrayList<>();
    private boolean loaded = true;

    /**
     * Groups nodes by their pid, keeping the order they appear in the response; this is also the
     * order in which each level is displayed.
     */
    private HashMap<String, List<TreeNode>> childrenByParentId = new HashMap<>();
    /**
     * Holds every node by id; a node counts as a root when its pid is not a key here.
     */
    private HashMap<String, TreeNode> nodesById = new HashMap<>();
    private List<TreeNode> rootNodes = new ArrayList<>();

    /**
     * param2 is the key of the subject inside the subject-map JSON passed as param3.
     */
    public static FilterByChapterFragment newInstance(String param1, String param2,String param3) {
        FilterByChapterFragment fragment = new FilterByChapterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterByChapterFragment() {
        // Required empty public constructor
    }

    private String param1Value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
            param3Value = getArguments().getString(ARG_PARAM3);
        }
    }

    /**
     * Maps a level index to the selected row. selectChapter resets to 0 every level that it
     * re-derives below the chosen one.
     */
    Map<Integer, Integer> selectedPositions = new HashMap<>();

    List<QuestionType> questionTypes = new ArrayList<QuestionType>();
    SelectableListAdapter adapter;
    List<String> difficultyNames = new ArrayList<>();
    SelectableListAdapter adapter2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_by_chapter, container, false);


        // The popup content is inflated only once, and every PopupWindow that showPopup creates
        // reuses it.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_paper_popwindow, null);
        popupAdapter = new SubjectListAdapter(getActivity(), popupItems, 0);
        popupList = (ListView) popupView.findViewById(R.id.paper_pop_list_type);
        popupList.setAdapter(popupAdapter);
        popupList.setOnItemClickListener(new ChapterItemClickListener(this));
        popupLayout = (LinearLayout)popupView.findViewById(R.id.paper_popwindow);

        spinnerList = (ListView) v.findViewById(R.id.spinner_lv);
        // The adapter is kept in spinnerAdapter so that loadChapterData and selectChapter can
        // refresh the level list.
        final ChapterAdapter adapter = new ChapterAdapter(this, getActivity(), levels, R.layout.list_item_spinner);
        spinnerList.setOnItemClickListener(new ChapterLevelItemClickListener(this));
        spinnerList.setAdapter(spinnerAdapter = adapter);

        difficultyText = (TextView) v.findViewById(R.id.choose_difficulty_tv);//难度选择
        difficultyLayout = (LinearLayout) v.findViewById(R.id.choose_difficulty_tv_down);
        difficultyIcon = (ImageView) v.findViewById(R.id.choose_difficulty_iv);
        // adapter2 wraps difficultyNames before that list is filled. It has to exist here because
        // loadChapterData notifies it.
        adapter2 = new ChapterNameAdapter(this, getActivity(), difficultyNames, 0);
        difficultyLayout.setOnClickListener(new ChapterPopupClickListener(this));


        questionTypeText = (TextView) v.findViewById(R.id.choose_question_type_tv);//题型选择
        questionTypeLayout = (LinearLayout) v.findViewById(R.id.choose_question_type_tv_down);
        questionTypeIcon = (ImageView) v.findViewById(R.id.choose_question_type_iv);
        // This assigns the field and not the local adapter above it. loadChapterData notifies this
        // field after it fills questionTypes.
        this.adapter = new ChapterQuestionTypeAdapter(this, getActivity(), questionTypes, 0);
        questionTypeLayout.setOnClickListener(new ChapterSecondPopupClickListener(this));

        // This runs last because it notifies adapter, adapter2, spinnerAdapter and popupAdapter,
        // and all of them are created above.
        loadChapterData();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadChapterData() {
        // subjectMapJson and subjectInfo are used without null checks, so the param3 JSON must
        // contain an entry for param2.
        SubjectMapJson subjectMapJson = JsonUtils.getObject(param3Value, SubjectMapJson.class);
        SubjectInfo subjectInfo = (SubjectInfo) subjectMapJson.getResults().get(param2Value);
        List<QuestionType> ques_type = subjectInfo.getQues_type();
        // With no question types the method returns early, so the difficulty names and the chapter
        // tree are not loaded.
        if (ques_type == null || ques_type.size() == 0) {
            return;
        }

        QuestionType questionTypeAll = new QuestionType();
        // "不限" is placed at row 0 as the no-restriction choice, ahead of the subject's own types.
        questionTypeAll.setQuestiontype("不限");
        questionTypes.clear();
        questionTypes.add(questionTypeAll);
        questionTypes.addAll(ques_type);
        adapter.notifyDataSetChanged();

        DataListJson obj = JsonUtils.getObject(PreferenceHelper.getData(getActivity(), "paperAllTypes"), DataListJson.class);
        difficultyNames.clear();
        // As with the question types, "不限" comes first, followed by the cached difficulties in
        // their stored order.
        difficultyNames.add("不限");
        for (int i = 0; i < obj.getResults().getDifficulty().size(); i++) {
            String displayName = ((Difficulty) obj.getResults().getDifficulty().get(i)).getDisplayName();
            difficultyNames.add(displayName);
        }
        adapter2.notifyDataSetChanged();

        String result = SubjectCacheHelper.TransformationSubjectChapter(getActivity(), param2Value, false);
        childrenByParentId.clear();
        TreeResponse response = JsonUtils.getObject(result,TreeResponse.class);
        List<TreeNode> list = response.getSuccess_response().getTreenodes();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TreeNode treeNode = list.get(i);
                String id = treeNode.getId();
                String pid = treeNode.getPid();
                nodesById.put(id,treeNode);
                if (childrenByParentId.containsKey(pid)){
                    childrenByParentId.get(pid).add(treeNode);
                } else {
                    List<TreeNode> children = new ArrayList<>();
                    children.add(treeNode);
                    childrenByParentId.put(pid,children);
                }
            }
            rootNodes.clear();
            //父节点不在树中的节点为最高等级
            for (int i = 0; i < list.size(); i++) {
                TreeNode node = list.get(i);
                String pid = node.getPid();
                // Example: for nodes A (pid 0), B (pid A) and C (pid B), only A's pid is not a
                // known id, so rootNodes becomes [A].
                if (!nodesById.containsKey(pid)){
                    rootNodes.add(node);
                }
            }
            // Walks down the first branch. Pass j=0 expands the first root, and each later pass
            // expands the first node of the level just added. The walk stops at a node with no
            // children. With A→B→C, levels becomes [[B], [C]].
            levels.clear();
            int j = 0;
            while(true){
                TreeNode node = null;
                if(j == 0){
                    node = rootNodes.get(0);
                } else {
                    node = levels.get(j-1).getList().get(0);
                }
                if(expandChildren(node)) {
                    j++;
                } else {
                    break;
                }
            }

            // The roots are inserted at index 0 only after the walk, so levels ends up as [roots,
            // children of the first root, …].
            ChapterLevel lvl = new ChapterLevel();
            lvl.setName(rootNodes.get(0).getName());
            lvl.setList(rootNodes);
            levels.add(0,lvl);
        }
        // Both adapters are notified whether or not the tree had nodes.
        spinnerAdapter.notifyDataSetChanged();
        popupAdapter.notifyDataSetChanged();
        loaded = true;
    }

    void selectChapter(int level,int position){
        // level must lie between 1 and levels.size(). position is not range-checked and must be a
        // valid row of levels[level-1].
        if(level <1 || levels.size() == 0 || levels.size() < level){
            return;
        }
        // level is 1-based: row position of levels[level-1] is taken, and every level after it is
        // rebuilt. Example: with levels [roots, [B1,B2], [C]], level 2 and position 1, B2 is
        // chosen. Index 2 is removed, and B2's children, if any, are appended. The first node of
        // each new level is then expanded in turn, and its selectedPositions entry is set to 0.
        int selectedLevel = level;
        TreeNode selectedItem;
        int j = selectedLevel;
        while(true){
            if(j == 0){
                selectedItem = rootNodes.get(0);
            } else {
                if(selectedLevel == j){
                    selectedItem = levels.get(j-1).getList().get(position);
                } else {
                    selectedItem = levels.get(j-1).getList().get(0);
                    selectedPositions.put(j-1,0);
                }
                // Trimming from the end keeps the indices below k valid while the levels deeper
                // than j-1 are dropped.
                for (int k = levels.size() -1; k > j-1; k--) {
                    levels.remove(levels.get(k));
                }
            }
            if(expandChildren(selectedItem)) {
                j++;
            } else {
                break;
            }
        }
        spinnerAdapter.notifyDataSetChanged();
        loaded = true;
    }
    /**
     * 根据TreeNode展开子集合
     * @param treeNode
     * @return 是否展开了子集合，true是有展开，false是没有展开
     */
    private boolean expandChildren(TreeNode treeNode){
        // Appends one level that holds the node's children, named after the first child, and
        // returns whether it did so; a leaf adds nothing. The child list is the same instance that
        // is stored in childrenByParentId.
        String id = treeNode.getId();
        List<TreeNode> children = childrenByParentId.get(id);
        boolean result;
        if (children == null || children.size() == 0){
            result = false;
        } else {
            ChapterLevel lvl = new ChapterLevel();
            lvl.setName(children.get(0).getName());
            lvl.setList(children);
            levels.add(lvl);
            result = true;
        }
        return result;
    }

    final void showPopup(View v, View iconView, int chapterLevel) {
        // Any popup still showing is dismissed before a new PopupWindow is built over the shared
        // popupView.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        // The popup's width matches the anchor view's measured width, so the anchor must already
        // have been measured.
        filterPopup = new PopupWindow(popupView, v.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(true);

        //点击窗口外边时窗口消失
        filterPopup.setOutsideTouchable(true);

        // A background drawable is set together with outside-touchable so that touches outside the
        // popup dismiss it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        filterPopup.setOnDismissListener(new PopupDismissIconListener(this, iconView));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        filterPopup.showAsDropDown(v);
    }

    public String getName() {
        // Returns null before any level exists; otherwise it returns the name of the deepest
        // level, which is the name of that level's first node.
        if (levels.size() == 0) {
            return null;
        }
        ChapterLevel maxLvl = levels.get(levels.size() - 1);
        return maxLvl.getName();
    }

    /**
     * One depth of the cascade: list holds the nodes shown at that depth, and name is the name of
     * its first node.
     */
    public class ChapterLevel {
        String name;
        int position;
        List<TreeNode> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<TreeNode> getList() {
            return list;
        }

        public void setList(List<TreeNode> list) {
            this.list = list;
        }
    }
}
