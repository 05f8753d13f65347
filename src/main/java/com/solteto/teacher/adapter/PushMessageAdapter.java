/*
 * Lists push messages one per row, showing the content as the title, the creation time, a divider
 * line and an unread dot. The holder is built once per inflated view and stored in its tag for
 * reuse.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.model.json.jpush.PushMessage;
import com.solteto.teacher.school.R;

import java.util.List;

public class PushMessageAdapter extends BaseAdapter {
	private List<PushMessage> messages;
	private Context context;
	
	public PushMessageAdapter(Context context,List<PushMessage> messages){
		this.context = context;
		this.messages = messages;
	}
	

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_jpushlist, parent, false);
			convertView.setTag(new PushViewHolder(convertView));
		}
		PushViewHolder holder = (PushViewHolder) convertView.getTag();
		
		PushMessage message = messages.get(position);
		// Reset to visible first because a recycled view may have been row 0, where the divider is
		// hidden.
		holder.lineView.setVisibility(View.VISIBLE);
		
		if(position==0){
			holder.lineView.setVisibility(View.GONE);
		}
		
		// Title and time are set only when non-null and non-empty; otherwise a recycled row keeps
		// the text from its earlier row.
		if(message.getPush_content()!=null){
			if(!message.getPush_content().isEmpty()){
				holder.titleView.setText(message.getPush_content());
			}
		}
		if(message.getPush_create()!=null){
			if(!message.getPush_create().isEmpty()){
				holder.timeView.setText(message.getPush_create());
			}
		}
		// Any non-null isread value hides the dot, and only null shows it. INVISIBLE keeps the
		// dot's space, so the row layout does not shift.
		if(message.getIsread()!=null){
			holder.redView.setVisibility(View.INVISIBLE);
		}else{
			holder.redView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	
	class PushViewHolder{
		private TextView titleView;
		private TextView timeView;
		private TextView lineView;
		private ImageView redView;
		
		public PushViewHolder(View convertView){
			titleView = (TextView) convertView.findViewById(R.id.adapter_jpushlish_title);
			timeView = (TextView) convertView.findViewById(R.id.adapter_jpushlish_time);
			lineView = (TextView) convertView.findViewById(R.id.adapter_jpushlish_line);
			redView = (ImageView) convertView.findViewById(R.id.adapter_jpushlish_red);
		}
	}
}
