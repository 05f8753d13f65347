/*
 * Holds the icon resource id, title and message for one history row, which HistoryListAdapter
 * reads through the getters when binding.
 */
package com.solteto.teacher.swipelistview;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryListItemObject implements Parcelable {
    /**
     * Passed to ImageView.setImageResource, so it must be a drawable resource id.
     */
    public int iconRes;
    public String title;
    public String msg;

    @Override
    public int describeContents() {
        // Zero means the contents carry no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
