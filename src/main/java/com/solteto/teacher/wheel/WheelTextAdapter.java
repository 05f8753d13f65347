/*
 * Backs a wheel with a list of strings, one text row per item, and uses each item's index as its
 * id.
 */
package com.solteto.teacher.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Items of a wheel (TosAdapterView): child i is a WheelTextView that shows text i and is tagged
 * with i, which the wheels' selection listeners read.
 */
public class WheelTextAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public WheelTextAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Makes a new view on each call; convertView is not reused.
        WheelTextView textView = new WheelTextView(context);
        // 40 dp, converted to pixels, gives every row the same height, which the wheel then takes
        // as its row height.
        textView.setHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        // Size in sp, the default unit of setTextSize.
        textView.setTextSize(14);
        textView.setTextColor(context.getResources().getColor(R.color.txt_hint_color));
        textView.setText(items.get(position));
        // The tag is the position, boxed as an Integer.
        textView.setTag(position);
        return textView;
    }
}
