/*
 * Shows a knowledge tree in a ListView. onCreateView binds the views, starts loadTree and wires
 * the button, which calls loadTree again. loadTree empties nodes, shows the progress dialog and
 * requests the tree through the API with a callback that holds this fragment. buildTree wraps
 * nodes in a TreeListAdapter, calls expandOrCollapse for each row and attaches
 * TreeNodeClickListener.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.zujuan.tree.TreeListAdapter;
import com.solteto.teacher.zujuan.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

// 引入知识树

public class TreeFragment extends Fragment implements View.OnClickListener {

	private ListView treeListView;
	private TreeListAdapter<TreeNode> treeAdapter;

	private String subjectId;
	private String subjectName;
	// 知识树的判断条件
	private String isKnowledge;

	ProgressDialog progressDialog;
	LinearLayout valueLayout;
	LinearLayout webLayout;
	List<TreeNode> nodes;
	private TextView questionButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_tree, null);

		bindViews(view);

		loadTree();

		questionButton.setOnClickListener(this);
		return view;
	}
	final void buildTree(){
	try {
		// If the adapter constructor throws IllegalAccessException, the trace is printed and the
		// list is left without an adapter.
		treeAdapter = new TreeListAdapter<TreeNode>(treeListView, getActivity(), nodes, 10);
		for (int i = 0; i < treeAdapter.getCount(); i++) {
			treeAdapter.expandOrCollapse(i);
		}
		treeAdapter
				.setOnTreeNodeClickListener(new TreeNodeClickListener(this));
		treeListView.setAdapter(treeAdapter);
	} catch (IllegalAccessException e) {
		e.printStackTrace();
	}
	}
	private void loadTree() {

		// A fresh empty list is made before each request, so a reload never keeps nodes from an
		// earlier load.
		nodes = new ArrayList<TreeNode>();

		isKnowledge = PreferenceHelper.getData(getActivity(), "isKnowledge");
		// 只加载知识树
		isKnowledge = "0";
		if (isKnowledge.equals("0")) {
			subjectName = PreferenceHelper.getData(getActivity(),
					"subjectSubjectName");

			progressDialog
					.setMessage(getResources().getString(
							R.string.progressDialog_getData));

			progressDialog.show();
			// The subject name read from preferences is replaced by the fixed subject before the
			// request is sent.
			subjectName = "高中数学";
			// 加载知识树
			QuestionApi.getKnowledgeTreeBySubjectName(subjectName,
					new TreeLoadCallback(this));
		} else if (isKnowledge.equals("1")) {
			subjectId = PreferenceHelper.getData(getActivity(),
					"subjectSubjectId");

			progressDialog
					.setMessage(getResources().getString(
							R.string.progressDialog_getData));

			progressDialog.show();

			// 加载目录树
			QuestionApi.getChapterTreeBySubjectId(subjectId,
					new TreeJsonLoadCallback(this));// 目录树
		}
	}

	private void bindViews(View view) {
		treeListView = (ListView) view.findViewById(R.id.id_tree);
		valueLayout = (LinearLayout) view
				.findViewById(R.id.fragment_question_value);
		webLayout = (LinearLayout) view
				.findViewById(R.id.fragment_question_web);
		questionButton = (TextView) view
				.findViewById(R.id.fragment_question_btn);
		// The dialog is created here, so bindViews must run before loadTree shows it.
		progressDialog = DialogHelper.showProgressDialog(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_question_btn:
			loadTree();
			break;
		}
	}

}
