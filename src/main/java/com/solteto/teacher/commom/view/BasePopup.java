/*
 * Base for popup windows built around a given content view and data list. The constructor takes
 * the Activity from the view's context when it is one, hands any extra constructor arguments to
 * bindData, and sets up outside-touch dismissal. Subclass view setup is deferred: each show method
 * calls prepareViews, which runs initViews, initEvents and init once, in that order, before the
 * window appears.
 */
package com.solteto.teacher.commom.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 列表弹出窗口的基类：持有内容视图和数据，首次显示前依次调用 initViews、initEvents、init。
 */
public abstract class BasePopup<T> extends PopupWindow {

    protected View contentView;
    protected Activity activity;
    protected List<T> dataList;
    /**
     * Set before the three init calls and never reset, so setup runs at most once however often
     * the popup is shown.
     */
    private boolean viewsReady = false;

    public BasePopup(View contentView, int width, int height, boolean focusable, List<T> dataList, Object... params) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        if (contentView.getContext() instanceof Activity) {
            this.activity = (Activity) contentView.getContext();
        }
        this.dataList = dataList;
        if (params != null && params.length > 0) {
            // bindData runs inside this constructor, before subclass field initializers, so a
            // subclass field with an initializer overwrites whatever bindData stored in it.
            bindData(params);
        }
        // 点击窗口外部时关闭
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new OutsideTouchInterceptor());
    }

    /** 子类在构造后才设置 activity，所以视图在第一次显示时才建立。 */
    private void prepareViews() {
        if (!viewsReady) {
            viewsReady = true;
            initViews();
            initEvents();
            init();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        prepareViews();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        prepareViews();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        prepareViews();
        super.showAtLocation(parent, gravity, x, y);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void init();

    protected abstract void bindData(Object... params);

    class OutsideTouchInterceptor implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // An outside touch dismisses the window and consumes the event. All other events
            // return false so the window handles them normally.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        }
    }
}
