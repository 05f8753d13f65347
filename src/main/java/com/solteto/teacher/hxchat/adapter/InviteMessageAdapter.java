/*
 * List adapter for friend and group invite messages. It binds each row and wires its agree, refuse
 * and ignore buttons to listeners that send the choice to the server. Rows are keyed by list
 * position: getView records each position's reason text and button panel, and the buttons carry
 * that position as their tag, so response callbacks can rewrite the row later. Status 0 shows the
 * buttons; 1, 2 and 3 hide them and show the agreed, refused or ignored text. The callbacks save
 * those same codes through ChatMessageStore.
 */
package com.solteto.teacher.hxchat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.db.ChatMessageStore;
import com.solteto.teacher.hxchat.activity.NewFriendsMsgActivity;
import com.solteto.teacher.hxchat.domain.InviteMessage;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.easemob.chat.EMGroupManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class InviteMessageAdapter extends ArrayAdapter<InviteMessage> {
    /**
     * Maps each position to the button panel last bound for that row. An entry is replaced when
     * the position is bound again and is never removed.
     */
    Map<Integer, LinearLayout> userStateLayouts = new HashMap<Integer, LinearLayout>();
	/**
	 * Maps each position to its row's reason TextView, filled the same way. onVerifyResult looks
	 * it up with the raw tag object; this works because the tag is an Integer, like the keys.
	 */
	Map<Integer, TextView> reasonViews = new Hashtable<Integer, TextView>();

    NewFriendsMsgActivity activity;
    /**
     * Opened once per adapter; the response callbacks write status updates through it.
     */
    ChatMessageStore messageDao;
    private ViewHolder holder;
    private List<InviteMessage> messages;
    /**
     * Shared by all rows. Agree and refuse clicks show it, and each response callback dismisses
     * it.
     */
    ProgressDialog progressDialog;

    /**
     * The context must be a NewFriendsMsgActivity, since it is cast to one. The list becomes the
     * adapter's backing data through super.
     */
    public InviteMessageAdapter(Activity context, int textViewResourceId, List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (NewFriendsMsgActivity) context;
        this.messages = objects;
        messageDao = new ChatMessageStore(context);
        progressDialog = DialogHelper.showProgressDialog(context);
        progressDialog.setMessage("正在提交");
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder pattern: child views are looked up once per inflated row and read back from the
        // row's tag afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.row_invite_msg, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.userState = (LinearLayout) convertView.findViewById(R.id.user_state);
            holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
            holder.agreeButton = (TextView) convertView.findViewById(R.id.user_state_agree);
            holder.agreeButton.setTag(getItem(position));
            holder.refuseButton = (TextView) convertView.findViewById(R.id.user_state_refuce);
            holder.ignoreButton = (TextView) convertView.findViewById(R.id.user_state_nomore);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tags are reset on every bind because a recycled row may have served another position.
        // This also replaces the item tag set above, so all three buttons hold the Integer
        // position that the callbacks cast back.
        holder.agreeButton.setTag(position);
        holder.refuseButton.setTag(position);
        holder.ignoreButton.setTag(position);

        // Registering here ties the position to whichever recycled views now show it.
        reasonViews.put(position, holder.message);
        userStateLayouts.put(position,holder.userState);
        String T_req_success = activity.getResources().getString(R.string.Has_agreed_to_your_friend_request);
        String T_agree = activity.getResources().getString(R.string.agree);
        String T_req_request = activity.getResources().getString(R.string.Request_to_add_you_as_a_friend);
        String T_Apply_general_for = activity.getResources().getString(R.string.Apply_to_the_group_of);
        String T_Has = activity.getResources().getString(R.string.Has_agreed_to);
        String T_Regect = activity.getResources().getString(R.string.Has_refused_to);
        // 设置数据
        final InviteMessage msg = getItem(position);
        if (msg != null) {
            if (msg.getGroupId() != null) { // 申请加入群聊
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupName.setText(msg.getGroupName());
            } else {
                holder.groupLayout.setVisibility(View.GONE);
            }
            holder.name.setText(msg.getFrom());
            holder.message.setText(msg.getReason());
            // Status 3 matches none of the branches below, so the ignored text set here stays.
            if (msg.getStatus() == 3) {
                holder.userState.setVisibility(View.GONE);
                holder.message.setText("已忽略");
            }
            if (msg.getStatus() == 2) {
                holder.userState.setVisibility(View.GONE);
                holder.message.setText(T_Regect);
            } else if (msg.getStatus() == 1) {
                holder.userState.setVisibility(View.GONE);
                holder.message.setText(T_Has);
            } else if (msg.getStatus() == 0) {
                // 待处理的好友申请
                holder.userState.setVisibility(View.VISIBLE);
                // A pending row shows its buttons. It also gets new listeners bound to this
                // message and position, which replace any set while these views showed another
                // row.
                holder.userState.setEnabled(true);
                // A missing or empty reason falls back to the generic friend request text.
                if (msg.getReason() == null || msg.getReason().equals("")) {
                    holder.message.setText(T_req_request);
                }
                // agree button
                holder.agreeButton.setOnClickListener(new AgreeClickListener(this, msg, position));

                holder.refuseButton.setOnClickListener(new RefuseClickListener(this, msg, position));

                holder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, msg));
            }

            // With a null URL the avatar view is left unchanged. An empty URL shows the default
            // avatar, and any other URL loads through ImageLoader with the round options.
            if(msg.getImgUrl()!=null){
                if(msg.getImgUrl().equals("")){
                    holder.avatar.setImageResource(R.drawable.default_avatar);
                }else{
                    ImageLoader.getInstance().displayImage(msg.getImgUrl(),holder.avatar, CommonConfig.roundAvatarOptions, null);
                }
            }
        }
        return convertView;
    }

	/**
	 * Called by the response callbacks on failure, with the server error number and the clicked
	 * button. Known numbers either show a toast or rewrite that row's reason text. Then, for any
	 * number, the row's button panel, found by the button's position tag, is hidden.
	 */
	public void onVerifyResult(int err_no, View v){
		LogUtils.e("ykl", "得到的err_no:" + err_no);
		switch (err_no){
			case 3023://环信通信失败，请稍后再试
				LogUtils.showToast(activity, "环信通信失败，请稍后再试");
				break;
			case 3022: //好友验证入库失败，请稍后再试
				LogUtils.showToast(activity, "好友验证入库失败，请稍后再试");
				break;
			case 0: //添加成功
				reasonViews.get(v.getTag()).setText("添加成功");
				break;
			case 3028: //你们已经是好友
				LogUtils.showToastForever(activity, "你们已经是好友");
				break;
			case 3025:
				reasonViews.get(v.getTag()).setText("已拒绝对方好友申请");
				break;
			case 3026:
				reasonViews.get(v.getTag()).setText("已忽略对方好友申请");
				break;
		}
        userStateLayouts.get((int) v.getTag()).setVisibility(View.GONE);
    }


    	/**
    	 * 同意好友请求或者群申请
    	 * 
    	 * @param button
    	 * @param msg
    	 */
    	private void agreeInvite(final Button button, final InviteMessage msg) {
    		// Friend invites go to the server with action 1 and a FriendVerifyCallback; group
    		// applications are accepted through the SDK call. Once the call returns, this method's
    		// own dialog closes and the button, message status and db row are set to agreed. If
    		// either call throws, a toast shows the failure text plus the exception message.
    		final ProgressDialog pd = new ProgressDialog(activity);
    		String T_Agree_with = activity.getResources().getString(R.string.Are_agree_with);
    		final String T_Has = activity.getResources().getString(R.string.Has_agreed_to);
    		String str3 = activity.getResources().getString(R.string.Agree_with_failure);
    		pd.setMessage(T_Agree_with);
    		pd.setCanceledOnTouchOutside(false);
    		pd.show();
    		try {
    			if (msg.getGroupId() == null) {// 同意好友请求
    				FriendApi.responseVerifyFriends(msg.getId(), msg.getUserCode(), 1, new FriendVerifyCallback(this, activity));
    			} else {// 同意加群申请
    				// 调用sdk的同意方法
    				EMGroupManager.getInstance().acceptApplication(msg.getFrom(), msg.getGroupId());
    			}

    			pd.dismiss();
    			button.setText(T_Has);
    			msg.setStatus(InviteMessage.InviteMesageStatus.AGREED.ordinal());
    			// 更新db
    			ContentValues values = new ContentValues();
    			values.put("status", msg.getStatus());
    			messageDao.updateMessage(msg.getId(), values);
    			button.setBackgroundDrawable(null);
    			button.setEnabled(false);
    		} catch (final Exception e) {
    			pd.dismiss();
    			Toast.makeText(activity, str3 + e.getMessage(), Toast.LENGTH_LONG).show();
    		}
    	}


    /**
     * Holds one row's child views so getView finds them once per inflated row.
     */
    private static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        LinearLayout userState;
        LinearLayout groupLayout;
        TextView groupName;
        TextView agreeButton;
        TextView refuseButton;
        TextView ignoreButton;
    }

}
