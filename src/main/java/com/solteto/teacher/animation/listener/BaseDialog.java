package com.solteto.teacher.animation.listener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solteto.teacher.animation.base.AnimationHost;

/**
 * Dialog whose content (from onCreateView) sits centred in a full-screen transparent layer,
 * sized as a share of the screen (widthScale, heightScale), with optional show and dismiss
 * animations; with a dismiss animation the real dismiss runs when it ends.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context context;
    protected DisplayMetrics dm;
    /** Share of the screen width; 0 means wrap content. */
    protected float widthScale = 1;
    /** Share of the usable screen height; 0 means wrap content. */
    protected float heightScale;
    /**
     * Usable height in pixels: the screen height minus the status bar. heightScale is a share of
     * this.
     */
    protected float maxHeight;
    /** Full-screen layer; a tap on it (outside the content) cancels when allowed. */
    protected LinearLayout topLayout;
    /** Holds the content and takes the scaled size. */
    protected LinearLayout contentLayout;
    private AnimationHost showAnim;
    private AnimationHost dismissAnim;
    boolean showAnimating;
    boolean dismissAnimating;
    private boolean cancelOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // A window feature must be requested before any content is set, so this happens in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window leaves only the content's own background visible; the screen behind
        // is dimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Builds the dialog's content; called once, when the dialog is created. */
    public abstract View onCreateView();

    /** Sets up the content just before each show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dm = context.getResources().getDisplayMetrics();
        // E.g. heightPixels 1920 and a 75 px status bar give maxHeight 1845; heightScale 0.5 then
        // gives a content height of 922.
        maxHeight = dm.heightPixels - statusBarHeight();

        topLayout = new LinearLayout(context);
        topLayout.setGravity(Gravity.CENTER);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(onCreateView());
        // Taps on the content itself must not reach the outer layer.
        contentLayout.setClickable(true);
        topLayout.addView(contentLayout);
        // The outer layer covers the full width and usable height, so a tap anywhere outside the
        // content reaches its click listener.
        setContentView(topLayout, new ViewGroup.LayoutParams(dm.widthPixels, (int) maxHeight));
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnTouchOutside) {
                    // dismiss() and not superDismiss(), so a dismiss animation still plays.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so scale changes made between shows take effect on the next show.
        setUiBeforShow();
        int width;
        if (widthScale == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // E.g. 1080 px wide at 0.85 gives 918 px.
            width = (int) (dm.widthPixels * widthScale);
        }
        int height;
        if (heightScale == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (heightScale == 1) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            height = (int) (maxHeight * heightScale);
        }
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        if (showAnim != null) {
            // The listener passed here replaces any earlier one on this AnimationHost.
            showAnim.listener(new FlagToggleListener(this)).playOn(contentLayout);
        } else {
            // Without a show animation, the content is cleared of transforms left by an earlier
            // dismiss animation.
            AnimationHost.reset(contentLayout);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Kept here as well, because the outer layer covers the whole window and its click
        // listener checks this flag.
        this.cancelOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        // The animation needs a built contentLayout and a showing dialog; otherwise dismiss at
        // once. While the animation runs, further calls do nothing.
        if (dismissAnim != null && contentLayout != null && isShowing()) {
            if (!dismissAnimating) {
                dismissAnim.listener(new DismissListener(this)).playOn(contentLayout);
            }
        } else {
            superDismiss();
        }
    }

    /** Dismisses at once, without the exit animation. */
    public void superDismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A back press during an animation would cut it short.
        if (showAnimating || dismissAnimating) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        // The unchecked cast holds while every subclass passes itself as T.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(AnimationHost showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(AnimationHost dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, which becomes 5 px.
        return (int) (dp * scale + 0.5f);
    }

    private int statusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without that resource the status bar counts as 0, and maxHeight is the full screen
        // height.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
