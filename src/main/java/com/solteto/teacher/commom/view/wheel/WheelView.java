/*
 * Draws a vertical picker whose centre row is the current item, and turns drags, flings and the
 * settling animation into a pixel offset of the rows. Touches go to a GestureDetector with a
 * WheelGestureListener; doScroll adds pixels to scrollingOffset and, for each whole row passed,
 * moves currentItem and takes that row's height back out of the offset. When a drag ends, justify
 * hands the remaining distance to the Scroller and queues a message on animationHandler, whose
 * messages are paced at least one frame apart. onDraw paints the rows from currentItem and
 * scrollingOffset, and setCurrentItem tells the changing listeners of each change.
 */
package com.solteto.teacher.commom.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items are drawn in rows, the one in the middle (between
 * the two lines) is the current item. Dragging scrolls the wheel, a fling spins it, and when it
 * stops it settles on the nearest item, telling the changing listeners each time the current item
 * changes.
 */
public class WheelView extends View {

    /** Scroll message: when the scroller ends, the wheel justifies onto an item. */
    static final int MESSAGE_SCROLL = 0;
    /** Justify message: when the scroller ends, scrolling is over. */
    static final int MESSAGE_JUSTIFY = 1;
    /**
     * Length in milliseconds of the settle animation that justify starts.
     */
    private static final int SCROLLING_DURATION = 400;
    /**
     * An offset of at most this many pixels counts as settled; justify also overshoots a row by
     * this amount.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    /**
     * Rows the wheel is sized to show; onDraw paints one extra row on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    /** The scroll animation steps once per display frame. */
    private static final long FRAME_MILLIS = 16;

    WheelAdapter adapter;
    /**
     * Index of the item in the centre row; it stays 0 while there is no adapter.
     */
    int currentItem = 0;
    boolean isCyclic = false;
    /**
     * True while a drag is in progress, between startScrolling and finishScrolling; doScroll then
     * stops at the first and last items instead of clamping.
     */
    boolean isScrollingPerformed;
    /**
     * Pixels the rows are moved from their rest place; positive draws them lower, and doScroll
     * takes whole rows out of it by moving currentItem.
     */
    int scrollingOffset;
    int lastScrollY;
    Scroller scroller;
    /**
     * Carries the scroll and justify messages, each due at least one frame after it is sent.
     */
    final ScrollHandler animationHandler = new PacedScrollHandler(this);

    private GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    /**
     * Row height in pixels: 2.2 text sizes, or the exact height split into VISIBLE_ITEMS rows when
     * the layout fixes the height.
     */
    private int itemHeight;

    /**
     * Each constructor ends in init, so the gesture detector, scroller and paints exist however
     * the view is created.
     */
    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        // Long presses are not detected, so holding still before dragging still gives scroll
        // events.
        gestureDetector.setIsLongpressEnabled(false);
        // The decelerate interpolator makes the settle animation slow down as it reaches the item.
        scroller = new Scroller(context, new DecelerateInterpolator());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.BLACK);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        // With 18sp text at density 2 the text is 36 pixels, so rows are (int)(36 × 2.2) = 79
        // pixels high until onMeasure may replace this.
        itemHeight = (int) (textSize * 2.2f);
    }

    /**
     * Sets the items and shows the first of them.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The new items start at the first one with no offset; listeners are not told, as
        // currentItem is set directly. requestLayout is needed because the measured width depends
        // on the adapter's longest item.
        scrollingOffset = 0;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the item at index; the changing listeners are told.
     */
    public void setCurrentItem(int index) {
        // A missing or empty adapter leaves the wheel unchanged.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        if (index < 0 || index >= adapter.getItemsCount()) {
            if (!isCyclic) {
                return;
            }
            // Only a cyclic wheel wraps an out-of-range index: with 5 items, -7 becomes -2 and
            // then 3, and 12 becomes 12 % 5 = 2; a non-cyclic wheel ignores it.
            while (index < 0) {
                index += adapter.getItemsCount();
            }
            index %= adapter.getItemsCount();
        }
        // Setting the index already shown does nothing: the offset is kept and no listener is
        // called.
        if (index != currentItem) {
            // The offset is zeroed so the new item is drawn centred; doScroll saves the offset
            // around this call and restores its remainder.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * Adds a listener told whenever the current item changes.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    int getItemHeight() {
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact width the wheel asks for text size × (longest item + 2) plus
            // padding: 36-pixel text and a 5-character longest item give 36 × 7 = 252 pixels. No
            // adapter counts as 4 characters, and anything shorter than 2 as 2.
            int maxLength = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 2);
            int wanted = (int) (currentPaint.getTextSize() * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the wheel asks for five rows: 79-pixel rows give 395 pixels
            // plus padding.
            int wanted = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        } else {
            // An exact height shows the visible rows evenly.
            itemHeight = Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // half is 5 / 2 + 1 = 3, so rows -3 to 3 are drawn, one more on each side than
        // VISIBLE_ITEMS, so rows sliding in during a scroll are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                int count = adapter.getItemsCount();
                // The double modulo also maps negative indexes: with 10 items, currentItem 1 and
                // row -3 give -2, then (-2 % 10 + 10) % 10 = 8. A non-cyclic wheel passes
                // out-of-range indexes to the adapter and skips the null it may return.
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Each row sits i rows from the centre, shifted by the scroll offset, so positive
            // offsets move every row down.
            float rowCenter = centerY + i * itemHeight + scrollingOffset;
            Paint paint = i == 0 ? currentPaint : itemPaint;
            // ascent is negative and descent positive, so subtracting their half-sum from the row
            // centre puts the middle of the glyphs on that centre.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
        // The two lines around the current row.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        // Rows fade out towards the top and bottom edges.
        float fade = itemHeight * 1.5f;
        // The top band fades from the edge colour to fully transparent over one and a half rows,
        // painted over the text already drawn; the bottom band mirrors it.
        shadowPaint.setShader(new LinearGradient(0, 0, 0, fade, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), fade, shadowPaint);
        shadowPaint.setShader(new LinearGradient(0, getHeight() - fade, 0, getHeight(), 0x00FFFFFF, 0xCCFFFFFF,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() - fade, getWidth(), getHeight(), shadowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter, touches are still consumed but do nothing.
        if (adapter == null) {
            return true;
        }
        // An ACTION_UP the detector does not handle ends a plain drag, so the wheel settles
        // through justify; returning true keeps the rest of the gesture coming to this view.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the wheel by delta pixels; whole rows change the current item.
     */
    void doScroll(int delta) {
        // Example with 50-pixel rows, currentItem 3 and offset 0: delta 120 makes the offset 120,
        // count 2 and pos 1.
        scrollingOffset += delta;
        int count = scrollingOffset / getItemHeight();
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (isCyclic && itemsCount > 0) {
            while (pos < 0) {
                pos += itemsCount;
            }
            // A cyclic wheel wraps pos: with 10 items, -2 becomes 8.
            pos %= itemsCount;
        } else if (isScrollingPerformed) {
            // While dragging, the wheel stops at its first and last items.
            if (pos < 0) {
                // Dragging past the first item stops there: currentItem 1 and count 2 give count 1
                // and pos 0, leaving an offset of 120 - 50 = 70, so the rows still follow the
                // finger past the end.
                count = currentItem;
                pos = 0;
            } else if (pos >= itemsCount) {
                // Here count turns negative: the rows from currentItem down to the last item.
                count = currentItem - itemsCount + 1;
                pos = itemsCount - 1;
            }
        } else {
            // Otherwise pos is clamped but count is kept, so all the rows passed are still taken
            // out of the offset.
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemsCount - 1);
        }
        // setCurrentItem zeroes the offset, so it is saved here and the remainder restored below:
        // in the example 120 - 2 × 50 = 20.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * getItemHeight();
        // An offset above the view height is folded down while staying above it: height 250 and
        // offset 600 give 600 % 250 + 250 = 350.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Scrolls the rest of the way onto the nearest item.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        // Zeroed to match the settle scroll below, which starts at y 0.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int height = getItemHeight();
        boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemsCount() : currentItem > 0;
        // Past half a row the target becomes the neighbouring row, one pixel beyond: with 50-pixel
        // rows, offset 30 becomes 30 - 51 = -21 and -30 becomes 21, while 20 stays 20. A
        // non-cyclic wheel at item 0 keeps a negative offset as it is.
        if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) height / 2) {
            if (offset < 0) {
                offset += height + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= height + MIN_DELTA_FOR_SCROLLING;
            }
        }
        // A remaining distance of one pixel or less ends scrolling at once; otherwise the scroller
        // animates it over 400 ms and a justify message is queued.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
        }
    }

    /**
     * The redraw happens even when no drag was flagged, so a settle that ends without one still
     * repaints.
     */
    void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
        }
        invalidate();
    }

    void setNextMessage(int message) {
        // Pending scroll and justify messages are removed first, so only one of them is queued at
        // a time.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    /**
     * The scroll handler, with each of its messages due one frame after it is sent, so the
     * animation steps with the clock instead of re-running at once in a loop.
     */
    static class PacedScrollHandler extends ScrollHandler {

        PacedScrollHandler(WheelView view) {
            super(view);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Every message is due no sooner than one frame from now: sendEmptyMessage at uptime
            // 1000 arrives here with 1000 and is moved to 1016, while a later time is kept.
            return super.sendMessageAtTime(msg, Math.max(uptimeMillis, SystemClock.uptimeMillis() + FRAME_MILLIS));
        }
    }
}
