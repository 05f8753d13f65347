/*
 * Adapts a list of HistoryListItemObject to swipeable rows. Each row is a SwipeItemView wrapping
 * an inflated history_listview_items layout, with its ViewHolder kept in the view's tag. Each new
 * row gets an ItemSlideListener, which records the row that is slid open in openItemView. On every
 * bind, the row's holder view gets a RemoveClickListener, which deletes that item and refreshes
 * the list. The items list is shared by reference with the caller and with the removal listener.
 */
package com.solteto.teacher.swipelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so RemoveClickListener can remove from it; any change must be followed by
     * notifyDataSetChanged before the list is redrawn.
     */
    List<HistoryListItemObject> items;

    public HistoryListAdapter(Context context, List<HistoryListItemObject> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    private static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView msg;
        public ViewGroup holder;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
            msg = (TextView) view.findViewById(R.id.msg);
            holder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift down after a removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled views are cast directly, which relies on every row of this list having been
        // built here as a SwipeItemView.
        SwipeItemView layout = (SwipeItemView) convertView;
        if (layout == null) {
            // 获得ItemView的布局
            View view = inflater.inflate(R.layout.history_listview_items, null);
            // 创建SlideView
            layout = new SwipeItemView(context);
            // 把布局设置给SlideView
            layout.setContentView(view);
            // 创建ViewHolder持有者
            holder = new ViewHolder(layout);
            // Set only when the row is created; a recycled row keeps its listener.
            layout.setOnSlideListener(new ItemSlideListener(this));
            // 将ViewHolder绑定给SlideView
            layout.setTag(holder);
        } else {
            holder = (ViewHolder) layout.getTag();
        }
        // 根据当前的位置得到HistoryListItemObject对象
        HistoryListItemObject item = items.get(position);
        // Each bind collapses whichever row CustomSwipeListView has recorded as open.
        if (CustomSwipeListView.currentItemView != null) {
            CustomSwipeListView.currentItemView.shrink();
        }
        // 为View中的控件设置数据
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.msg.setText(item.getMsg());
        // A fresh listener is attached on every bind so that a recycled row captures the position
        // it now shows, not the one it first showed.
        holder.holder.setOnClickListener(new RemoveClickListener(this, position));
        return layout;
    }

    /**
     * Set by ItemSlideListener when a row reports status 2; null until the first row opens.
     */
    SwipeItemView openItemView;

}
