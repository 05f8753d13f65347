/*
 * Builds one row per EMMessage of the conversation named by username, from views made in code
 * rather than inflated layouts. getItemViewType sorts messages into four kinds by direction and by
 * voice or not. getView builds a MessageHolder once per recycled view of that kind, then rebinds
 * it on reuse. refresh reloads the list from EMChatManager and must be called after messages
 * change. Each message still sending gets a Timer, kept in sendTimers by message id, whose
 * ProgressTimerTask updates that row.
 */
package com.solteto.teacher.hxchat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The messages of one chat, oldest first: received ones on the left with the sender's avatar,
 * sent ones on the right with their sending progress or failure mark. Text messages show their
 * text; voice messages show a speaker and their length, play when tapped (through
 * {@link ChatVoicePlayer}, so the activity must be the ChatActivity) and open the message menu on
 * a long press. A time line is shown above a message more than a minute after the one before.
 */
public class ChatMessageAdapter extends BaseAdapter {

    /**
     * The four kinds must stay within 0 to 3, because getViewTypeCount returns 4 and ListView uses
     * each kind as an index into its recycled views.
     */
    private static final int TYPE_TEXT_RECEIVED = 0;
    private static final int TYPE_TEXT_SENT = 1;
    private static final int TYPE_VOICE_RECEIVED = 2;
    private static final int TYPE_VOICE_SENT = 3;
    /**
     * 60 000 ms, the gap after which a message gets its own time line.
     */
    private static final long TIME_GAP = 60 * 1000;
    /**
     * Repeat period, in ms, of the send-progress timer task.
     */
    private static final long PROGRESS_PERIOD = 500;

    final Activity activity;
    private final String username;
    /**
     * refresh reassigns this to the conversation's getAllMessages result, or to a new empty list
     * when no conversation exists.
     */
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    /** The progress timers of messages being sent, by message id. */
    private final Map<String, Timer> sendTimers = new HashMap<String, Timer>();

    /**
     * @param username the other user, or the group or room id
     */
    public ChatMessageAdapter(Activity activity, String username) {
        this.activity = activity;
        this.username = username;
        // Loading here makes getCount correct before the list first asks for it.
        refresh();
    }

    /**
     * Reads the conversation's messages again and redraws.
     */
    public void refresh() {
        EMConversation conversation = EMChatManager.getInstance().getConversation(username);
        // A missing conversation is treated as having no messages, so the list shows empty instead
        // of failing.
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        // Only VOICE messages get voice rows, and every other type falls into the text rows.
        boolean sent = message.direct == EMMessage.Direct.SEND;
        if (message.getType() == EMMessage.Type.VOICE) {
            return sent ? TYPE_VOICE_SENT : TYPE_VOICE_RECEIVED;
        }
        return sent ? TYPE_TEXT_SENT : TYPE_TEXT_RECEIVED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        int type = getItemViewType(position);
        MessageHolder holder;
        if (convertView == null) {
            // The holder's views depend on sent and voice. ListView only passes back a convertView
            // of the same kind, so the tag on a reused view always holds a matching holder.
            holder = new MessageHolder(activity, type == TYPE_TEXT_SENT || type == TYPE_VOICE_SENT,
                    type == TYPE_VOICE_RECEIVED || type == TYPE_VOICE_SENT);
            convertView = holder.layout;
            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }

        // The first row always shows the time. A message 80 000 ms after the previous one is over
        // TIME_GAP and shows it, while one exactly 60 000 ms later does not.
        boolean showTime = position == 0
                || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_GAP;
        holder.timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, formatted by ConversationAdapter.timeText.
        holder.timeView.setText(ConversationAdapter.timeText(message.getMsgTime()));

        bindAvatar(holder.avatar, message);

        // Only voice holders have a voiceView, so this tells the row kind without checking the
        // type again.
        if (holder.voiceView != null) {
            // The cast relies on getItemViewType sending only VOICE messages to voice rows. A null
            // body shows no length; a length of 5 shows 5".
            VoiceMessageBody body = (VoiceMessageBody) message.getBody();
            holder.lengthView.setText(body == null ? "" : body.getLength() + "\"");
            holder.voiceView.setImageResource(message.direct == EMMessage.Direct.RECEIVE
                    ? R.drawable.chatfrom_voice_playing : R.drawable.chatto_voice_playing);
            // Listeners are set anew on each bind so a reused bubble plays and acts on its current
            // message, not on the one it showed before.
            holder.bubble.setOnClickListener(new ChatVoicePlayer(message, holder.voiceView,
                    holder.unreadDot, this, activity, username));
            holder.bubble.setOnLongClickListener(new MessageLongClickListener(this, position));
            // Sent voice rows have no dot, so only received ones reach the inner call.
            if (holder.unreadDot != null) {
                holder.unreadDot.setVisibility(message.isListened() ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            // Every non-voice message shows the text from ConversationAdapter.summary.
            holder.textView.setText(ConversationAdapter.summary(message));
        }

        // Received rows have no progress or status views, so only sent rows are bound here.
        if (message.direct == EMMessage.Direct.SEND) {
            bindSendState(holder, message);
        }
        return convertView;
    }

    private void bindAvatar(ImageView avatar, EMMessage message) {
        User user = null;
        // Sent messages, and apps whose AppInstance is not a ChatHelper, always fall through to
        // the default avatar.
        if (message.direct == EMMessage.Direct.RECEIVE && AppInstance.getInstance() instanceof ChatHelper) {
            user = ((ChatHelper) AppInstance.getInstance()).getContactList().get(message.getFrom());
        }
        if (user == null || TextUtils.isEmpty(user.getAvatar())) {
            // Cancelling keeps a pending load for the view's earlier message from landing on this
            // reused avatar after the default is set.
            ImageLoader.getInstance().cancelDisplayTask(avatar);
            avatar.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoader.getInstance().displayImage(user.getAvatar(), avatar, CommonConfig.roundAvatarOptions);
        }
    }

    /**
     * Sent: nothing shown; failed: the failure mark; sending: the progress, kept up to date by a
     * timer until the message is sent or fails.
     */
    private void bindSendState(MessageHolder holder, EMMessage message) {
        // Each branch sets every send-state view, since the holder may have just shown another
        // message's state.
        if (message.status == EMMessage.Status.SUCCESS) {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentageView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        } else if (message.status == EMMessage.Status.FAIL) {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentageView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.percentageView.setVisibility(View.VISIBLE);
            holder.percentageView.setText(message.progress + "%");
            // An earlier timer for the same message id is cancelled first, so repeated binds of
            // one message never leave two tasks running for it.
            Timer old = sendTimers.remove(message.getMsgId());
            if (old != null) {
                old.cancel();
            }
            Timer timer = new Timer();
            sendTimers.put(message.getMsgId(), timer);
            // The task starts at once and repeats every 500 ms, and it receives its own timer
            // along with the holder and message.
            timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, PROGRESS_PERIOD);
        }
    }

    /**
     * The views of one message row.
     */
    static class MessageHolder {
        /**
         * layout, timeView, avatar and bubble exist in every row. The others stay null unless the
         * row needs them: text rows get textView, voice rows voiceView and lengthView, received
         * voice rows unreadDot, and sent rows the progress, percentage and status views.
         */
        final LinearLayout layout;
        final TextView timeView;
        final ImageView avatar;
        final LinearLayout bubble;
        TextView textView;
        ImageView voiceView;
        TextView lengthView;
        ImageView unreadDot;
        ProgressBar progressBar;
        TextView percentageView;
        ImageView statusView;

        MessageHolder(Context context, boolean sent, boolean voice) {
            // Sizes are given in dp and scaled by screen density. At density 2.0, for example, pad
            // is 16 px and the avatar 80 px.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad / 2, pad, pad / 2);
            // AbsListView.LayoutParams are used because this layout is the list row returned from
            // getView.
            layout.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            timeView = new TextView(context);
            timeView.setTextColor(Color.GRAY);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            timeView.setGravity(Gravity.CENTER);
            layout.addView(timeView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Sent rows line up on the right and received rows on the left.
            row.setGravity((sent ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
            layout.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int avatarSize = (int) (40 * density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);

            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.HORIZONTAL);
            bubble.setGravity(Gravity.CENTER_VERTICAL);
            bubble.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
            GradientDrawable bubbleBackground = new GradientDrawable();
            bubbleBackground.setCornerRadius(6 * density);
            bubbleBackground.setColor(sent ? Color.parseColor("#a0e75a") : Color.WHITE);
            bubble.setBackgroundDrawable(bubbleBackground);
            if (voice) {
                voiceView = new ImageView(context);
                lengthView = new TextView(context);
                lengthView.setTextColor(Color.GRAY);
                lengthView.setPadding(pad / 2, 0, pad / 2, 0);
                // The speaker always sits on the avatar's side of the bubble and the length on the
                // far side.
                if (sent) {
                    bubble.addView(lengthView);
                    bubble.addView(voiceView);
                } else {
                    bubble.addView(voiceView);
                    bubble.addView(lengthView);
                }
            } else {
                textView = new TextView(context);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bubble.addView(textView);
            }
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = pad;
            bubbleParams.rightMargin = pad;

            if (sent) {
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
                percentageView = new TextView(context);
                percentageView.setTextColor(Color.GRAY);
                percentageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                statusView = new ImageView(context);
                statusView.setImageResource(android.R.drawable.ic_dialog_alert);
                // Left to right the row reads percentage, spinner, failure mark, bubble, avatar,
                // so the send state sits on the bubble's side away from the avatar.
                row.addView(percentageView);
                row.addView(progressBar);
                row.addView(statusView);
                row.addView(bubble, bubbleParams);
                row.addView(avatar, avatarParams);
            } else {
                // Received rows mirror this order: avatar, bubble, then the dot for voice.
                row.addView(avatar, avatarParams);
                row.addView(bubble, bubbleParams);
                if (voice) {
                    // The dot marks a voice message not listened to yet.
                    unreadDot = new ImageView(context);
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(Color.RED);
                    int dotSize = (int) (8 * density);
                    // setSize gives the oval an intrinsic size; without it the ImageView would
                    // have nothing to measure and the dot would not show.
                    dot.setSize(dotSize, dotSize);
                    unreadDot.setImageDrawable(dot);
                    row.addView(unreadDot);
                }
            }
        }
    }
}
