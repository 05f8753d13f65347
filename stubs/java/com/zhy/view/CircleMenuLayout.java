// Stands in for com.zhy.view.CircleMenuLayout, a blog widget (Hongyang) that was never published,
// with the app's own additions setSector and setNoteShow. A plain stand-in: a ViewGroup that lays
// its menu items (icon over text) out on a circle, reports item clicks, and marks one item with a
// red dot.
package com.zhy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CircleMenuLayout extends ViewGroup {

    /** Share of the layout's width that an item takes. */
    private static final float ITEM_SIZE_RATIO = 0.25f;

    private final Paint notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMenuItemClickListener listener;
    private int sector;
    private int notePosition = -1;

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        notePaint.setColor(Color.RED);
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int position);

        void itemCenterClick(View view);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /** Divides the circle into this many equal slots, one item per slot from the top. */
    public void setSector(int sector) {
        this.sector = sector;
        requestLayout();
    }

    /** Marks the item at this position with a red dot (a negative position clears it). */
    public void setNoteShow(int position) {
        notePosition = position;
        invalidate();
    }

    public void setMenuItemIconsAndTexts(int[] icons, String[] texts) {
        removeAllViews();
        int count = Math.max(icons == null ? 0 : icons.length, texts == null ? 0 : texts.length);
        for (int i = 0; i < count; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            if (icons != null && i < icons.length) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(icons[i]);
                item.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
            if (texts != null && i < texts.length) {
                TextView text = new TextView(getContext());
                text.setText(texts[i]);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                item.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
            item.setOnClickListener(new ItemClickListener(i));
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
        int itemSpec = MeasureSpec.makeMeasureSpec((int) (size * ITEM_SIZE_RATIO), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int size = r - l;
        int itemSize = (int) (size * ITEM_SIZE_RATIO);
        float centre = size / 2f;
        float radius = centre - itemSize / 2f;
        double step = 2 * Math.PI / Math.max(sector, count);
        for (int i = 0; i < count; i++) {
            // The first slot is at the top; the others follow clockwise.
            double angle = -Math.PI / 2 + i * step;
            int x = Math.round(centre + (float) (radius * Math.cos(angle)) - itemSize / 2f);
            int y = Math.round(centre + (float) (radius * Math.sin(angle)) - itemSize / 2f);
            getChildAt(i).layout(x, y, x + itemSize, y + itemSize);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (notePosition >= 0 && notePosition < getChildCount()) {
            View item = getChildAt(notePosition);
            float dot = item.getWidth() / 12f;
            canvas.drawCircle(item.getRight() - dot * 2, item.getTop() + dot * 2, dot, notePaint);
        }
    }

    private class ItemClickListener implements OnClickListener {
        private final int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Opening the marked item clears its mark.
            if (position == notePosition) {
                setNoteShow(-1);
            }
            if (listener != null) {
                listener.itemClick(view, position);
            }
        }
    }
}
