/*
 * Binds a list of answers to rows of the question detail layout. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag. It then fills the avatar, role, picture, name,
 * text, time and accepted marker from the answer at that position, falling back to defaults when
 * fields are null, empty or "0". The adapter reads the list reference it was given on every call,
 * so the owner can mutate that list and then call notifyDataSetChanged.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.question.Answer;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QuestionAnswerAdapter extends BaseAdapter {
	/**
	 * Package-visible so PicClickListener can start the image viewer from it.
	 */
	Context context;
	private List<Answer> answers;

	public QuestionAnswerAdapter(Context context,
			List<Answer> answers) {
		this.context = context;
		this.answers = answers;
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts.
		return position;
	}

	@Override
	public View getView(final  int position, View convertView, ViewGroup parent) {
		// A view is inflated and its holder looked up only once; recycled views reuse the holder
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_detail, parent, false);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder vH=(ViewHolder)convertView.getTag();
		Answer answer=answers.get(position);
		
		
		//用户头像
		if(answer.getUpic()==null){
			// A null, empty or "0" avatar address shows the default avatar; any other value is
			// loaded as a round image through the shared ImageLoader.
			vH.userIcon.setImageResource(R.drawable.default_avatar_shadow_tl);
		}else if(answer.getUpic().isEmpty()||answer.getUpic().equals("0")){
			vH.userIcon.setImageResource(R.drawable.default_avatar_shadow_tl);
		}else{
			ImageLoader.getInstance().displayImage(answer.getUpic(), vH.userIcon,CommonConfig.roundAvatarOptions);
		}
		
		//用户身份
		if(answer.getUser_type()!=null&&!answer.getUser_type().isEmpty()){
			vH.userType.setText(answer.getUser_type());
		}else{
			vH.userType.setText("");
		}
		
		//回答图片
		if(answer.getPic()==null){
			// A null or "0" picture hides the image view. Visibility is set on every branch,
			// because a recycled row may still be visible from a previous answer.
			vH.picIcon.setVisibility(View.GONE);
		}else if("0".equals(answer.getPic())){
			vH.picIcon.setVisibility(View.GONE);
		}else{
			// The click listener set just below is replaced on each call, so a recycled row always
			// opens the picture of its current answer.
			vH.picIcon.setVisibility(View.VISIBLE);
			QaImageLoader.getUtils().display(vH.picIcon, answer.getPic());
		}
		
		//查看大图
		vH.picIcon.setOnClickListener(new PicClickListener(this, answer));
		
		//用户名
		if("1".equals(answer.getAnonymous())){
			// The name shows the anonymous label when the anonymous flag is "1" or the full name
			// is null or empty. Only a non-empty name with that flag unset is shown as is.
			vH.userName.setText("匿名");
		}else if(answer.getFull_name()==null){
			vH.userName.setText("匿名");
		}else if(answer.getFull_name().isEmpty()){
			vH.userName.setText("匿名");
		}else{
			vH.userName.setText(answer.getFull_name());
		}
		
		//描述
		if(answer.getContent()!=null){
			vH.description.setText(answer.getContent());
		}else{
			vH.description.setText("");
		}
		
		//时间
		if(answer.getTime()!=null){
			// The time is formatted as month-day hour:minute:second and is set only when the value
			// is non-null.
			vH.time.setText(DateUtils.longToStringTime(
					answer.getTime(), "MM-dd HH:mm:ss"));
		}
		
		//是否采纳
		if(answer.getAdopt()!=null){
			// The accepted marker is shown only for adopt equal to "1"; a null value or any other
			// value hides it.
			if("1".equals(answer.getAdopt())){
				vH.adoptIcon.setVisibility(View.VISIBLE);
			}else{
				vH.adoptIcon.setVisibility(View.GONE);
			}
		}else{
			vH.adoptIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * Caches the seven child views found once per inflated row, avoiding findViewById on every
	 * bind.
	 */
	class ViewHolder {
		private ImageView userIcon;
		private ImageView picIcon;
		private TextView userName;
		private TextView description;
		private ImageView adoptIcon;
		private TextView time;
		private TextView userType;

		public ViewHolder(View convertView) {
			userIcon=(ImageView) convertView.findViewById(R.id.adapter_question_detail_user_icon);
			picIcon = (ImageView) convertView.findViewById(R.id.adapter_question_detail_icon);
			userName = (TextView) convertView.findViewById(R.id.adapter_question_detail_user_name);
			description = (TextView) convertView.findViewById(R.id.adapter_question_detail_description);
			time = (TextView) convertView.findViewById(R.id.adapter_question_detail_time);
			adoptIcon=(ImageView) convertView.findViewById(R.id.adapter_question_detail_adopt);
			userType=(TextView) convertView.findViewById(R.id.adapter_question_detail_user_type);
		}
	}

	
}
