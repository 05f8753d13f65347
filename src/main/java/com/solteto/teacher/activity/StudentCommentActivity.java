/*
 * Shows students' comments in a pull-to-refresh list, loading page 1 when the screen is created
 * and further pages through the refresh listener.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.solteto.teacher.coach.CoachApi;
import com.solteto.teacher.coach.CoachComment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

//学生评论
public class StudentCommentActivity extends com.solteto.teacher.activity.BaseActivity{

	PullToRefreshListView listView;
	BaseListAdapter adapter;
	/**
	 * CommentListAdapter is built over this same list instance.
	 */
	List<CoachComment> commentList = new ArrayList<CoachComment>();
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_comment);
		setTitle("学生评论");
		
		listView = (PullToRefreshListView)findViewById(R.id.lv);
		adapter = new CommentListAdapter(this, this, commentList, R.layout.list_item_student_evaluate);
		listView.setAdapter(adapter);
		// With PULL_FROM_END, only a pull at the bottom of the list triggers the refresh listener.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		
		loadComments(1);
	}
	
	void loadComments(int pageId){
		// The page number is passed both to the request and to the callback.
		CoachApi.getCommentList(pageId, new CommentLoadCallback(this, this, pageId));
	}
}
