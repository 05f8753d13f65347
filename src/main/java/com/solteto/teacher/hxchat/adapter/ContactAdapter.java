package com.solteto.teacher.hxchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat contacts, already sorted by index letter: each row shows the avatar and the note name
 * (else nick, else user name), with the letter band above the first contact of each letter and
 * the count of new friend requests on the "new friends" entry. It indexes the letters for the side
 * bar and filters by the search text. The list given is the one shown, so its owner may refill it
 * and call notifyDataSetChanged.
 */
public class ContactAdapter extends ArrayAdapter<User> implements SectionIndexer {

    private static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    /**
     * This is the same list given to super, so clearing and refilling it here changes what the
     * ArrayAdapter shows; the filter relies on that.
     */
    private final List<User> userList;
    /** The whole list, kept while a search shows a part of it. */
    private final List<User> copyUserList = new ArrayList<User>();
    private final LayoutInflater layoutInflater;
    private final int res;
    /**
     * Parallel to sectionStarts: sectionStarts.get(i) is the first position of sections.get(i).
     * Only getSections rebuilds both, so the other indexer methods use the letters of its last
     * call.
     */
    private final List<String> sections = new ArrayList<String>();
    private final List<Integer> sectionStarts = new ArrayList<Integer>();
    private ContactFilter filter;
    /**
     * True only while publishResults notifies, so the filtered rows are never copied over the
     * whole list.
     */
    private boolean notifyByFilter;

    public ContactAdapter(Context context, int resource, List<User> objects) {
        super(context, resource, objects);
        this.res = resource;
        this.userList = objects;
        // Copied now so a search run before any notifyDataSetChanged still searches every contact.
        copyUserList.addAll(objects);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // Rows are recycled, so every branch below sets each view both ways; otherwise a reused
        // row keeps the header or count of its last contact.
        if (convertView == null) {
            convertView = layoutInflater.inflate(res, parent, false);
            holder = new RowHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.unreadMsgView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.headerView = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        User user = getItem(position);
        String header = user.getHeader();
        // The letter shows above the first contact of each letter only.
        boolean firstOfLetter = position == 0 || header != null && !header.equals(getItem(position - 1).getHeader());
        if (firstOfLetter && !TextUtils.isEmpty(header)) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(header);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.nameView.setText(displayName(user));
        if (NEW_FRIENDS_USERNAME.equals(user.getUsername()) && user.getUnreadMsgCount() > 0) {
            holder.unreadMsgView.setVisibility(View.VISIBLE);
            holder.unreadMsgView.setText(String.valueOf(user.getUnreadMsgCount()));
        } else {
            // INVISIBLE rather than GONE keeps the count's space in the row layout.
            holder.unreadMsgView.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(user.getAvatar())) {
            // Cancels a load still pending for this recycled view; otherwise the earlier contact's
            // avatar could arrive later and replace the default.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoader.getInstance().displayImage(user.getAvatar(), holder.avatar, CommonConfig.roundAvatarOptions);
        }
        return convertView;
    }

    /**
     * The note name, else the nick, else the user name.
     */
    static String displayName(User user) {
        if (!TextUtils.isEmpty(user.getNoteName())) {
            return user.getNoteName();
        }
        if (!TextUtils.isEmpty(user.getNick())) {
            return user.getNick();
        }
        return user.getUsername();
    }

    @Override
    public Object[] getSections() {
        sections.clear();
        sectionStarts.clear();
        for (int i = 0; i < getCount(); i++) {
            String header = getItem(i).getHeader();
            // A letter is taken once, at its first position. Headers A, A, B, A give sections [A,
            // B] and starts [0, 2].
            if (!TextUtils.isEmpty(header) && !sections.contains(header)) {
                sections.add(header);
                sectionStarts.add(i);
            }
        }
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // An unknown section jumps to the top instead of throwing.
        if (section < 0 || section >= sectionStarts.size()) {
            return 0;
        }
        return sectionStarts.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        // indexOf gives -1 for an empty header or one not yet indexed; those map to the first
        // section.
        return Math.max(0, sections.indexOf(getItem(position).getHeader()));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactFilter(this);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // A change from outside the search makes the shown list the whole list again.
        if (!notifyByFilter) {
            // Locked because performFiltering reads the copy on the filter's worker thread.
            synchronized (copyUserList) {
                copyUserList.clear();
                copyUserList.addAll(userList);
            }
        }
    }

    /**
     * Shows the contacts whose user name, nick or note name contains the search text; an empty
     * text shows them all.
     */
    static class ContactFilter extends Filter {
        final ContactAdapter adapter;

        ContactFilter(ContactAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<User> matches = new ArrayList<User>();
            synchronized (adapter.copyUserList) {
                if (prefix == null || prefix.length() == 0) {
                    matches.addAll(adapter.copyUserList);
                } else {
                    // Both sides are lowercased, so "Li" matches "li". toLowerCase uses the
                    // default locale.
                    String text = prefix.toString().toLowerCase();
                    for (User user : adapter.copyUserList) {
                        if (contains(user.getUsername(), text) || contains(user.getNick(), text)
                                || contains(user.getNoteName(), text)) {
                            matches.add(user);
                        }
                    }
                }
            }
            // A new list, so publishResults can clear userList without emptying the results.
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        private static boolean contains(String value, String text) {
            return value != null && value.toLowerCase().contains(text);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.userList.clear();
            adapter.userList.addAll((List<User>) results.values);
            // Set only around this notify so the override keeps the full copy; later changes from
            // outside refresh it again.
            adapter.notifyByFilter = true;
            adapter.notifyDataSetChanged();
            adapter.notifyByFilter = false;
        }
    }

    static class RowHolder {
        ImageView avatar;
        TextView unreadMsgView;
        TextView nameView;
        TextView headerView;
    }
}
