package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The list ViewHolder of {@link BaseListAdapter}: the same holder as {@link CommonViewHolder},
 * which holds all the logic, under the name the BaseListAdapter rows use.
 */
public class ViewHolder extends CommonViewHolder {

    /**
     * Protected: rows get a holder only through get().
     */
    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    /**
     * Like {@link CommonViewHolder#get}: a new holder and a freshly inflated row on every call. The
     * holder is a {@link BaseViewHolder}, so the rows of adapters written against that API work too.
     */
    public static ViewHolder get(Context context, View convertView,
            ViewGroup parent, int layoutId, int position) {
        // convertView is never reused. The return type holds because BaseViewHolder is a subtype
        // of ViewHolder.
        return new BaseViewHolder(context, parent, layoutId, position);
    }
}
