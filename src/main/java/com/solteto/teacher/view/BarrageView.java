package com.solteto.teacher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The comment stream ("barrage") over the live video: each message enters at the right edge on one
 * of a few lines and crosses to the left, then is removed.
 */
public class BarrageView extends RelativeLayout {

    /**
     * The view's height is split into this many equal bands.
     */
    private static final int LINES = 4;
    /** Sits between the sender's name and the text in a message (liveplayer.SendClickListener puts it there). */
    public static final String SEPARATOR = "ae84d06e6a7e57a9";
    /** Time in ms for a message to cross the whole view. */
    private static final int CROSS_DURATION = 8000;
    private static final int[] COLORS = {Color.WHITE, Color.parseColor("#f5a000"),
            Color.parseColor("#1dc5b3"), Color.parseColor("#ff6666")};

    private final Random random = new Random();
    /**
     * Index of the band for the next message, 0 to LINES-1, wrapping round.
     */
    private int nextLine;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sends one message across the view, its sender's name apart from its text.
     */
    public void generateItem(String text) {
        // Without the separator the text is shown as it is; with it, the trimmed name and the text
        // are joined by a full-width colon.
        int at = text.indexOf(SEPARATOR);
        if (at >= 0) {
            text = text.substring(0, at).trim() + "：" + text.substring(at + SEPARATOR.length());
        }
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setSingleLine();
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        item.setShadowLayer(2, 1, 1, Color.BLACK);

        // Lines are taken in turn so that messages sent together do not overlap.
        int lineHeight = Math.max(1, getHeight() / LINES);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Before layout getHeight() is 0, so lineHeight is 1 and the margins are only 0 to 3 px.
        params.topMargin = lineHeight * nextLine;
        nextLine = (nextLine + 1) % LINES;
        addView(item, params);

        // The item is not laid out yet, so it is measured here; its width tells how far left it
        // must go to be fully out of sight.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = getWidth();
        // It starts just past the right edge and ends just past the left. The duration is fixed,
        // so longer messages move faster.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", width, -item.getMeasuredWidth());
        animator.setDuration(CROSS_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        // Each item is removed at the end, so items do not pile up in the view.
        animator.addListener(new ItemRemover(this, item));
        animator.start();
    }

    /**
     * Removes a message once it has left the view.
     */
    static class ItemRemover extends AnimatorListenerAdapter {
        final BarrageView barrageView;
        final View item;

        ItemRemover(BarrageView barrageView, View item) {
            this.barrageView = barrageView;
            this.item = item;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            barrageView.removeView(item);
        }
    }
}
