package com.solteto.teacher.hxchat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat conversations: each row shows the contact's avatar and name, the last message, its
 * time and the count of unread messages. It filters by the search text. The list given is the one
 * shown, so its owner may refill it and call notifyDataSetChanged.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

    private final List<EMConversation> conversationList;
    /** The whole list, kept while a search shows a part of it. */
    private final List<EMConversation> copyConversationList = new ArrayList<EMConversation>();
    private ConversationFilter filter;
    private boolean notifyByFilter;

    public ConversationAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        this.conversationList = objects;
        copyConversationList.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row;
        if (convertView == null) {
            row = new RowViews(getContext());
            convertView = row.layout;
            convertView.setTag(row);
        } else {
            row = (RowViews) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        String username = conversation.getUserName();
        User user = contact(username);
        row.nameView.setText(user == null ? username : ContactAdapter.displayName(user));
        if (user == null || TextUtils.isEmpty(user.getAvatar())) {
            ImageLoader.getInstance().cancelDisplayTask(row.avatar);
            row.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoader.getInstance().displayImage(user.getAvatar(), row.avatar, CommonConfig.roundAvatarOptions);
        }
        int unread = conversation.getUnreadMsgCount();
        row.unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        row.unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            row.messageView.setText(summary(last));
            row.timeView.setText(timeText(last.getMsgTime()));
        } else {
            row.messageView.setText("");
            row.timeView.setText("");
        }
        return convertView;
    }

    private static User contact(String username) {
        AppInstance instance = AppInstance.getInstance();
        if (instance instanceof ChatHelper) {
            return ((ChatHelper) instance).getContactList().get(username);
        }
        return null;
    }

    /**
     * What the row shows of a message: its text, or what kind of message it is.
     */
    static String summary(EMMessage message) {
        if (message.getType() == EMMessage.Type.VOICE) {
            return "[语音]";
        }
        if (message.getBody() instanceof TextMessageBody) {
            return ((TextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    /**
     * "HH:mm" for today, "MM-dd HH:mm" for this year, "yyyy-MM-dd HH:mm" before.
     */
    static String timeText(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConversationFilter(this);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!notifyByFilter) {
            synchronized (copyConversationList) {
                copyConversationList.clear();
                copyConversationList.addAll(conversationList);
            }
        }
    }

    /**
     * Shows the conversations whose user name or contact name contains the search text.
     */
    static class ConversationFilter extends Filter {
        final ConversationAdapter adapter;

        ConversationFilter(ConversationAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<EMConversation> matches = new ArrayList<EMConversation>();
            synchronized (adapter.copyConversationList) {
                if (prefix == null || prefix.length() == 0) {
                    matches.addAll(adapter.copyConversationList);
                } else {
                    String text = prefix.toString().toLowerCase();
                    for (EMConversation conversation : adapter.copyConversationList) {
                        String username = conversation.getUserName();
                        User user = contact(username);
                        String name = user == null ? username : ContactAdapter.displayName(user);
                        if ((username != null && username.toLowerCase().contains(text))
                                || (name != null && name.toLowerCase().contains(text))) {
                            matches.add(conversation);
                        }
                    }
                }
            }
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.conversationList.clear();
            adapter.conversationList.addAll((List<EMConversation>) results.values);
            adapter.notifyByFilter = true;
            adapter.notifyDataSetChanged();
            adapter.notifyByFilter = false;
        }
    }

    /**
     * One row: avatar with the unread badge on its corner, name and time, last message.
     */
    static class RowViews {
        final LinearLayout layout;
        final ImageView avatar;
        final TextView unreadView;
        final TextView nameView;
        final TextView timeView;
        final TextView messageView;

        RowViews(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * density);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            FrameLayout avatarFrame = new FrameLayout(context);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int avatarSize = (int) (48 * density);
            avatarFrame.addView(avatar, new FrameLayout.LayoutParams(avatarSize, avatarSize));
            unreadView = new TextView(context);
            unreadView.setTextColor(Color.WHITE);
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unreadView.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(9 * density);
            unreadView.setBackgroundDrawable(badge);
            unreadView.setMinWidth((int) (18 * density));
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, (int) (18 * density), Gravity.TOP | Gravity.RIGHT);
            avatarFrame.addView(unreadView, badgeParams);
            layout.addView(avatarFrame, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            nameView = new TextView(context);
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameView.setSingleLine();
            nameView.setEllipsize(TruncateAt.END);
            top.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            timeView = new TextView(context);
            timeView.setTextColor(Color.GRAY);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            top.addView(timeView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            texts.addView(top, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            messageView = new TextView(context);
            messageView.setTextColor(Color.GRAY);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setSingleLine();
            messageView.setEllipsize(TruncateAt.END);
            texts.addView(messageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
