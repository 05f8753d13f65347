package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.text.Collator;
import java.util.Locale;

/**
 * The letter index at the side of a contact list: touching or sliding over a letter shows it in
 * the text view given by setTextView and scrolls the list to the first entry of that letter. The
 * list's adapter (or the one given with it) must be a SectionIndexer whose sections are letters.
 */
public class SideBar extends View {

    /**
     * Order of the cells from top to bottom; drawing and touch both index this array.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** The first character, in pinyin order, of each initial below (I, U and V start no pinyin). */
    private static final String[] PINYIN_BOUNDARIES = {"啊", "芭", "擦", "搭", "蛾", "发", "噶",
            "哈", "击", "喀", "垃", "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    /**
     * The i-th initial belongs to the i-th boundary above, so both must keep the same length (23).
     */
    private static final String PINYIN_INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private SectionIndexer indexer;
    private TextView letterView;
    private int touchedIndex = -1;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list to scroll; its adapter is read at each touch, so it may be set after this call.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
        // Cleared so currentIndexer falls back to the list's adapter.
        this.indexer = null;
    }

    /**
     * The list to scroll and the index that maps letters to its positions.
     */
    public void setListView(ListView listView, SectionIndexer indexer) {
        this.listView = listView;
        this.indexer = indexer;
    }

    /**
     * The view that shows the touched letter; it is made visible while a finger is on the bar.
     */
    public void setTextView(TextView letterView) {
        this.letterView = letterView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each letter gets an equal slice. Example: 540px of content height gives 20px per letter.
        float cell = height / (float) LETTERS.length;
        // Text is at most 80% of a cell and of the width, so letters neither overlap nor clip.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1dc5b3") : Color.DKGRAY);
            // Baseline at the cell's middle plus half the text size.
            float y = getPaddingTop() + cell * i + cell / 2 + paint.getTextSize() / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                int index = letterIndexAt(event.getY());
                // Only on a change of letter, so sliding within one cell does not scroll the list
                // again.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    // letterIndexAt clamps, so index is always within LETTERS.
                    showLetter(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                touchedIndex = -1;
                if (letterView != null) {
                    letterView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // With no content height every touch maps to the first letter.
            return 0;
        }
        int index = (int) ((y - getPaddingTop()) / (height / (float) LETTERS.length));
        // A touch above the bar maps to "A" and one below it to "#", so sliding past the ends
        // keeps working.
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    private void showLetter(String letter) {
        if (letterView != null) {
            letterView.setText(letter);
            letterView.setVisibility(View.VISIBLE);
        }
        SectionIndexer sectionIndexer = currentIndexer();
        // Without a list or letter sections, only the letter view is updated.
        if (listView == null || sectionIndexer == null || sectionIndexer.getSections() == null) {
            return;
        }
        Object[] sections = sectionIndexer.getSections();
        // Searching from the end picks the last section with that letter if it appears more than
        // once.
        for (int i = sections.length - 1; i >= 0; i--) {
            if (letter.equals(String.valueOf(sections[i]))) {
                // Header rows come before the adapter's positions.
                listView.setSelection(sectionIndexer.getPositionForSection(i)
                        + listView.getHeaderViewsCount());
                return;
            }
        }
    }

    private SectionIndexer currentIndexer() {
        if (indexer != null) {
            return indexer;
        }
        if (listView == null) {
            return null;
        }
        ListAdapter adapter = listView.getAdapter();
        // A ListView with header or footer views wraps its adapter, so the indexer is the wrapped
        // one.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    /**
     * The index letter of a name: its first Latin letter upper-cased, the pinyin initial of a
     * first Chinese character, or "#" for anything else.
     */
    public static String letterOf(String name) {
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        char first = name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        // Only characters in this range are looked up by pinyin; others fall through to "#".
        if (first >= '\u4e00' && first <= '\u9fa5') {
            // The Chinese collator orders characters by pinyin, which the boundary comparison
            // relies on.
            Collator collator = Collator.getInstance(Locale.CHINA);
            String character = String.valueOf(first);
            // From the last boundary down, the first one not after the character gives its
            // initial; a character before the first boundary gets "#".
            for (int i = PINYIN_BOUNDARIES.length - 1; i >= 0; i--) {
                if (collator.compare(character, PINYIN_BOUNDARIES[i]) >= 0) {
                    return String.valueOf(PINYIN_INITIALS.charAt(i));
                }
            }
        }
        return "#";
    }
}
