package com.solteto.teacher.hxchat.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solteto.teacher.commom.view.SideBar;

/**
 * The chat contact list's letter index: the same widget as {@link SideBar}, which holds all of
 * its logic, under the name the chat screens use.
 */
public class Sidebar extends SideBar {

    /**
     * Each constructor only hands its arguments to SideBar; the two-argument one is the one layout
     * inflation uses.
     */
    public Sidebar(Context context) {
        super(context);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sidebar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
