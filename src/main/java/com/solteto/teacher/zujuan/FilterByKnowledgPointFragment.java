/*
 * Shows a knowledge-point tree as a cascade of levels, with one node list per depth, next to
 * difficulty and question-type pickers. loadKnowledgeData reads the subject's question types from
 * the subject-map JSON argument, the cached difficulty list and the subject's knowledge tree. It
 * groups the nodes by parent id and takes the nodes under the response's parent id as the top
 * level. It then follows the first child at each depth to fill levels. selectKnowledge rebuilds
 * the levels below a chosen node, and getName gives the deepest level's name.
 */
package com.solteto.teacher.zujuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.zujuan.PaperAllType.DataListJson;
import com.solteto.teacher.model.json.zujuan.PaperAllType.Difficulty;
import com.solteto.teacher.model.json.zujuan.QuestionType;
import com.solteto.teacher.model.json.zujuan.SubjectInfo;
import com.solteto.teacher.model.json.zujuan.SubjectMapJson;
import com.solteto.teacher.model.json.zujuan.tree.TreeInfo;
import com.solteto.teacher.model.json.zujuan.tree.TreeNode;
import com.solteto.teacher.model.json.zujuan.tree.TreeResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterByKnowledgPointFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageView difficultyIcon;
    public TextView difficultyText;
    LinearLayout difficultyLayout;
    ImageView questionTypeIcon;
    public TextView questionTypeText;
    LinearLayout questionTypeLayout;
    BaseListAdapter spinnerAdapter;
    int selectedLevel;
    List<String> difficultyNames = new ArrayList<>();
    SelectableListAdapter difficultyAdapter;
    SelectableListAdapter questionTypeAdapterTwo;
    SelectableListAdapter questionTypeAdapter;
    private ListView listView;
    private String param1Value;
    private String param2Value;
    /**
     * Top-level nodes, which are those whose pid equals parentId.
     */
    private List<TreeNode> nodes = new ArrayList<>();
    List<TreeNode> popupItems = new ArrayList<>();
    /**
     * Parent id of the top level as a string. When the response gives "0", the first node's pid is
     * used instead.
     */
    private String parentId;

    private HashMap<String, List<TreeNode>> childrenByParentId = new HashMap<>();

    private LinearLayout footerLayout;

    /**
     * param1 is the subject key and param2 is the subject-map JSON, which is the reverse of the
     * chapter fragment's argument order.
     */
    public static FilterByKnowledgPointFragment newInstance(String param1, String param2) {
        FilterByKnowledgPointFragment fragment = new FilterByKnowledgPointFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterByKnowledgPointFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);

        }
    }


    /**
     * Index 0 holds the top-level nodes, and index i holds the children of the node chosen at
     * index i-1. The list backs spinnerAdapter.
     */
    List<KnowledgeLevel> levels = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_by_knowledg_point, container, false);

        listView = (ListView)view.findViewById(R.id.lv);
        footerLayout = (LinearLayout) view.findViewById(R.id.footer_ll);

        difficultyText = (TextView) view.findViewById(R.id.choose_difficulty_tv);//难度选择
        difficultyLayout = (LinearLayout) view.findViewById(R.id.choose_difficulty_tv_down);
        difficultyIcon = (ImageView) view.findViewById(R.id.choose_difficulty_iv);
        // difficultyAdapter wraps difficultyNames before that list is filled. It must exist here
        // because loadKnowledgeData notifies it.
        difficultyAdapter = new KnowledgeNameAdapter(this, getActivity(), difficultyNames, 0);
        difficultyLayout.setOnClickListener(new KnowledgePopupClickListener(this));



        questionTypeText = (TextView) view.findViewById(R.id.choose_question_type_tv);//题型选择
        questionTypeLayout = (LinearLayout) view.findViewById(R.id.choose_question_type_tv_down);
        questionTypeIcon = (ImageView) view.findViewById(R.id.choose_question_type_iv);
        questionTypeAdapterTwo = new KnowledgeQuestionTypeAdapter(this,getActivity(), questionTypes, 0);
        questionTypeLayout.setOnClickListener(new KnowledgeSecondPopupClickListener(this));


        // Cleared on each view creation so that entries from an earlier view do not stay in the
        // list.
        itemViews.clear();

        final KnowledgeGradeAdapter adapter = new KnowledgeGradeAdapter(this, getActivity(), levels, R.layout.list_item_spinner);
        // The adapter is kept in spinnerAdapter so that loadKnowledgeData and selectKnowledge can
        // refresh the level list.
        listView.setAdapter(spinnerAdapter = adapter);
        questionTypeAdapter = new KnowledgeListAdapter(this, getActivity(), popupItems, 0);
        listView.setOnItemClickListener(new KnowledgeGroupItemClickListener(this));

        // This runs last because it notifies questionTypeAdapterTwo, difficultyAdapter,
        // spinnerAdapter and questionTypeAdapter, and all of them are created above.
        loadKnowledgeData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    Map<Integer, Integer> selectedPositions = new HashMap<>();
    List<View> itemViews = new ArrayList<>();
    List<QuestionType> questionTypes = new ArrayList<QuestionType>();


    private void loadKnowledgeData() {
        SubjectMapJson subjectMapJson = JsonUtils.getObject(param2Value, SubjectMapJson.class);
        // subjectMapJson and subjectInfo are used without null checks, so the param2 JSON must
        // contain an entry for param1.
        SubjectInfo subjectInfo = (SubjectInfo) subjectMapJson.getResults().get(param1Value);
        List<QuestionType> ques_type = subjectInfo.getQues_type();
        // With no question types the method returns early, and the difficulty names and the tree
        // are left unloaded.
        if (ques_type == null || ques_type.size() == 0) {
            return;
        }

        QuestionType questionTypeAll = new QuestionType();
        // "不限" is placed at row 0 as the no-restriction choice, ahead of the subject's own types.
        questionTypeAll.setQuestiontype("不限");
        questionTypes.clear();
        questionTypes.add(questionTypeAll);
        questionTypes.addAll(ques_type);

        questionTypeAdapterTwo.notifyDataSetChanged();

        DataListJson obj = JsonUtils.getObject(PreferenceHelper.getData(getActivity(), "paperAllTypes"), DataListJson.class);
        difficultyNames.clear();
        difficultyNames.add("不限");
        for (int i = 0; i < obj.getResults().getDifficulty().size(); i++) {
            String displayName = ((Difficulty) obj.getResults().getDifficulty().get(i)).getDisplayName();
            difficultyNames.add(displayName);
        }

        difficultyAdapter.notifyDataSetChanged();

        String result = SubjectCacheHelper.TransformationSubjectKnowledge(getActivity(), param1Value, false);
        LogUtils.e("filter","RESULT:" + result);
        TreeResponse response = JsonUtils.getObject(result,TreeResponse.class);
        TreeInfo successResponse = response.getSuccess_response();
        // Concatenating with "" turns the parent id into a String so that it can be compared with
        // the String pids below.
        parentId = successResponse.getParent_id() + "";

        List<TreeNode> list = successResponse.getTreenodes();
        // Example: with parent_id 0 and a first node whose pid is "12", every node with pid "12"
        // becomes a top-level node.
        if ("0".equals(parentId) && list != null && list.size() > 0) {
            parentId = list.get(0).getPid();
        }
        if (list != null && list.size() > 0) {
            childrenByParentId.clear();
            nodes.clear();
            for (int i = 0; i < list.size(); i++) {
                TreeNode node = list.get(i);
                String id = node.getId();
                String pid = node.getPid();
                // The top level is chosen by matching parentId rather than by looking for missing
                // parents, so nodes under any other unknown parent are not shown at the top.
                if (parentId.equals(pid)){
                    nodes.add(node);
                }
                if (childrenByParentId.containsKey(pid)){
                    childrenByParentId.get(pid).add(node);
                } else {
                    List<TreeNode> children = new ArrayList<>();
                    children.add(node);
                    childrenByParentId.put(pid,children);
                }
            }
            levels.clear();
            int j = 0;
            // Walks down the first branch, expanding the first node of each newly added level. It
            // stops at a leaf, or at once if no node matched parentId.
            while(true){
                TreeNode node = null;
                if(j == 0){
                    if(nodes.size() != 0){
                        node = nodes.get(0);
                    }
                } else {
                    node = levels.get(j-1).getList().get(0);
                }
                if(node != null && expandChildren(node)) {
                    j++;
                } else {
                    break;
                }
            }
            // The top level goes in at index 0 after the walk. If no node matched, that level is
            // an empty list with an empty name, so levels always holds at least one entry once the
            // tree has nodes.
            KnowledgeLevel lvl = new KnowledgeLevel();
            if(nodes.size() != 0){
                lvl.setName(nodes.get(0).getName());
            } else {
                lvl.setName("");
            }
            lvl.setList(nodes);
            levels.add(0,lvl);
        }
        // Both adapters are notified whether or not the tree had nodes.
        spinnerAdapter.notifyDataSetChanged();
        questionTypeAdapter.notifyDataSetChanged();
    }


    void selectKnowledge(int level,int position){
        // level must lie between 1 and levels.size(). position is not range-checked and must be a
        // valid row of levels[level-1].
        if(level <1 || levels.size() == 0 || levels.size() < level){
            return;
        }
        // level is 1-based: row position of levels[level-1] is taken, the levels after it are
        // dropped, and the first node of each new level is expanded in turn, with its
        // selectedPositions entry reset to 0.
        int selectedLevel = level;
        TreeNode selectedItem;
        int j = selectedLevel;
        while(true){
            if(j == 0){
                selectedItem = nodes.get(0);
            }else{
                if(selectedLevel == j){
                    selectedItem = levels.get(j-1).getList().get(position);
                } else {
                    selectedItem = levels.get(j-1).getList().get(0);
                    selectedPositions.put(j-1,0);
                }
                // Removing from the end keeps the indices below k valid while the deeper levels
                // are trimmed.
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
    }

    /**
     * Appends one level that holds the node's children, named after the first child, and returns
     * whether it did so; a leaf adds nothing. The appended list is the same instance stored in
     * childrenByParentId.
     */
    private boolean expandChildren(TreeNode treeNode) {
        String id = treeNode.getId();
        List<TreeNode> children = childrenByParentId.get(id);
        boolean result;
        if (children == null || children.size() == 0){
            result = false;
        } else {
            KnowledgeLevel lvl = new KnowledgeLevel();
            lvl.setName(children.get(0).getName());
            lvl.setList(children);
            levels.add(lvl);
            result = true;
        }
        return result;
    }

    public String getName() {
        // Returns null before any level exists; otherwise it returns the name of the deepest
        // level, which is the name of that level's first node.
        if (levels.size() == 0) {
            return null;
        }
        KnowledgeLevel maxLvl = levels.get(levels.size() - 1);
        return maxLvl.getName();
    }

    /**
     * One depth of the cascade: list holds the nodes shown at that depth, and name is the name of
     * its first node, or empty for an empty top level.
     */
    public class KnowledgeLevel{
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
