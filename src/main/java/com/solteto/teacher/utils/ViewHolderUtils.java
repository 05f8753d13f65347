/*
 * Caches child views for each item view in a SparseArray held in that view's tag, so findViewById
 * runs once per id per item view; the tag must not be used for anything else, or the cast fails.
 */
package com.solteto.teacher.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder工具类
 */

public class ViewHolderUtils {

    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

}
