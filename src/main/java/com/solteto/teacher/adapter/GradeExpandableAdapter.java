/*
 * Backs an expandable list of classes: each group is a GradeListBean and each child is one of its
 * students, with a checkbox at both levels. Selection lives in each bean's check map, keyed by
 * class id for a whole-class tick and by student id for a single student, plus a chosen-count
 * field. The group and child listener classes write that state and call notifyDataSetChanged. The
 * view methods below read it back to set every checkbox on redraw. The listeners reach grades and
 * activity through package access.
 */
package com.solteto.teacher.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 选择班级，选择学生adapter
 *
 */
public class GradeExpandableAdapter extends BaseExpandableListAdapter{

	/**
	 * Once set by setLimitChooseChild, child rows make their checkboxes invisible.
	 */
	private boolean limitChooseChild = false;
	/**
	 * Shared with the listener classes, which index it by group position; the adapter keeps the
	 * caller's list reference.
	 */
	List<GradeListBean> grades;
	Activity activity;
	private LayoutInflater inflater;
	
	
	public GradeExpandableAdapter(Activity activity,List<GradeListBean> grades,LayoutInflater inflater) {
		this.grades = grades;
		this.inflater = inflater;
		this.activity =  activity;
	}

	
	
	
	class ViewHolder{
		ImageView imageView;
		TextView nameView;
		CheckBox checkBox;
		TextView numView;
	}

	
	@Override
	public int getGroupCount() {
		return grades.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A class with no students has zero children; GroupCheckClickListener refuses to tick such
		// a class.
		return grades.get(groupPosition).getStudentInfo().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return grades.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return grades.get(groupPosition).getStudentInfo().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only the child position is used, so the same ids repeat in every group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView  == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.items_grade_list_set_up_object_activity, null);
			holder.numView=((TextView)convertView.findViewById(R.id.tv_num_items_grade_list_activity));
			holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check_grade_list_set_up_activity));
			holder.nameView = ((TextView)convertView.findViewById(R.id.tv_name_items_grade_list_activity));
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(grades.get(groupPosition).getClass_name());
		// Shows for example "已选择:3/25人" when chooseNum is 3 and the class has 25 students.
		holder.numView.setText("已选择:"+grades.get(groupPosition).getChooseNum()+"/"+grades.get(groupPosition).getStudentInfo().size()+"人");
		// Cleared first so the setChecked calls below, which restore this group's state on a
		// possibly recycled view, don't run the previous group's listener and rewrite its check
		// map.
		holder.checkBox.setOnCheckedChangeListener(null);
		// The class id as a string; GroupCheckChangeListener parses it back into the map key.
		holder.checkBox.setTag(grades.get(groupPosition).getClassid());
		
		//班级人数不为0且全部已选择时勾选班级
		if (grades.get(groupPosition).getChooseNum()==grades.get(groupPosition).getStudentInfo().size()&&grades.get(groupPosition).getStudentInfo().size()!=0) {
			holder.checkBox.setChecked(true);
		}
		
		// A stored entry for the class id restores its value; otherwise the box is cleared. For
		// class 12 with map {12=true, 305=true}, the box ends up checked.
		if (!grades.get(groupPosition).getIsCheckMap().isEmpty()&&grades.get(groupPosition).getIsCheckMap().containsKey(Integer.parseInt(holder.checkBox.getTag().toString()))) {
			holder.checkBox.setChecked(grades.get(groupPosition).getIsCheckMap().get(Integer.parseInt(holder.checkBox.getTag().toString())));
			LogUtils.e("ykl", "被标记"+holder.checkBox.getTag());
		}else {
			holder.checkBox.setChecked(false);
		}
		
		
		LogUtils.e("ykl", holder.checkBox.getTag().toString());
		
		
		// Both listeners are bound fresh for this position after the state is set. On a tap, the
		// change listener updates the map first, then the click listener sets chooseNum and
		// redraws.
		holder.checkBox.setOnClickListener(new GroupCheckClickListener(this, groupPosition, holder));
		holder.checkBox.setOnCheckedChangeListener(new GroupCheckChangeListener(this, groupPosition));
		
		return convertView;
	}
	
	
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Students can't be picked as list items; picking goes through their checkboxes.
		return false;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView  == null) {

            holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.items_mail_list_activity, null);
			holder.imageView = ((ImageView)convertView.findViewById(R.id.head_mail_list_activity));
			holder.nameView = ((TextView)convertView.findViewById(R.id.name_mail_list_activity));
			holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check_mail_list_activity));
			convertView.setTag(holder);

		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only hides the box; the tag, listeners and checked state below are still set.
		if (limitChooseChild) {
			holder.checkBox.setVisibility(View.INVISIBLE);
		}
		
		// Student id as tag; ChildCheckChangeListener parses it as the map key, so it must be
		// numeric.
		holder.checkBox.setTag(grades.get(groupPosition).getStudentInfo().get(childPosition).getStudentid());
		holder.checkBox.setOnClickListener(new ChildCheckClickListener(this, groupPosition));
		holder.checkBox.setOnCheckedChangeListener(new ChildCheckChangeListener(this, groupPosition));
		
		// A whole-class tick wins: with map {12=true} for class 12, every student row shows
		// checked. Otherwise the student's own entry decides, and no entry means unchecked.
		if (grades.get(groupPosition).getIsCheckMap()!=null&&grades.get(groupPosition).getIsCheckMap().containsKey(Integer.parseInt(grades.get(groupPosition).getClassid()))) {
			holder.checkBox.setChecked(true);
		}else if (grades.get(groupPosition).getIsCheckMap()!=null&&grades.get(groupPosition).getIsCheckMap().containsKey(Integer.parseInt(holder.checkBox.getTag().toString()))) {
			holder.checkBox.setChecked(grades.get(groupPosition).getIsCheckMap().get(Integer.parseInt(holder.checkBox.getTag().toString())));
			LogUtils.e("ykl", "被标记"+holder.checkBox.getTag());
		}else {
			holder.checkBox.setChecked(false);
		}

		// Loaded with the same round-avatar options that CommonViewHolder uses.
		ImageLoader.getInstance().displayImage(grades.get(groupPosition).getStudentInfo().get(childPosition).getPic(), holder.imageView, CommonConfig.roundAvatarOptions);

		holder.nameView.setText(grades.get(groupPosition).getStudentInfo().get(childPosition).getS_full_name());
		return convertView;
	}
	
	
	
	/**
	 * One-way switch; nothing here turns it back off.
	 */
	public void  setLimitChooseChild(){
		this.limitChooseChild =true;
	}

}
