// Stands in for cn.hzw.graffiti.GraffitiView, the drawing view of the app's customised,
// ProGuard-renamed fork of 1993hzw/Graffiti. A plain stand-in: it shows the bitmap it is given
// (fitted, then moved, zoomed and turned as asked), draws the pen lines it is given, and keeps
// the text/media items it is asked to create, drawn as numbered dots.
package cn.hzw.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GraffitiView extends View {

    /** Media type of a video item. */
    public static final int a = 1;
    /** Media type of a voice item. */
    public static final int b = 2;

    /** Centre of the selected item, on the bitmap as turned by the rotate degree. */
    public float e;
    public float f;

    public enum Pen {
        HAND, TEXT
    }

    private final Bitmap bitmap;
    private final v listener;
    private final CopyOnWriteArrayList<y> textStack = new CopyOnWriteArrayList<y>();
    private final List<Stroke> strokes = new ArrayList<Stroke>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke currentStroke;
    private Pen pen = Pen.HAND;
    private float paintSize = 3;
    private int mediaType;
    private y selectedText;
    private boolean changePosition;
    private boolean playing;
    private boolean ready;
    private int rotateDegree;
    // Fit of the bitmap into the view, then the user's zoom and move, as in hzw's GraffitiView.
    private float privateScale = 1;
    private float centreTranX;
    private float centreTranY;
    private float scale = 1;
    private float transX;
    private float transY;

    /**
     * The eraser and eraserResizeable arguments are ignored in this stub, and no eraser exists
     * here; hzw's GraffitiView uses them to set up its eraser image.
     */
    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean eraserResizeable,
            v listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        privateScale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        centreTranX = (w - bitmap.getWidth() * privateScale) / 2;
        centreTranY = (h - bitmap.getHeight() * privateScale) / 2;
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.translate(centreTranX + transX, centreTranY + transY);
        canvas.scale(privateScale * scale, privateScale * scale);
        canvas.save();
        canvas.rotate(rotateDegree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawStrokes(canvas);
        for (y item : textStack) {
            itemPaint.setColor(item == selectedText && playing ? Color.GREEN
                    : item.getMediaType() == a ? Color.rgb(255, 140, 0) : Color.BLUE);
            canvas.drawCircle(item.getmX(), item.getmY(), item.getSize(), itemPaint);
            textPaint.setTextSize(item.getSize());
            canvas.drawText(String.valueOf(item.getNo() + 1), item.getmX(),
                    item.getmY() + item.getSize() / 3, textPaint);
        }
        canvas.restore();
        if (selectedText != null) {
            itemPaint.setColor(Color.RED);
            itemPaint.setStyle(Paint.Style.STROKE);
            itemPaint.setStrokeWidth(selectedText.getSize() / 6);
            canvas.drawCircle(e, f, selectedText.getSize() * 1.3f, itemPaint);
            itemPaint.setStyle(Paint.Style.FILL);
        }
        canvas.restore();
    }

    private void drawStrokes(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : strokes) {
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public void setPaintSize(float size) {
        paintSize = size;
    }

    /** 0 for none, a (video) or b (voice): the type of the next item created. */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public CopyOnWriteArrayList<y> getmTextStack() {
        return textStack;
    }

    public y getmSelectedText() {
        return selectedText;
    }

    public void setmSelectedText(y item) {
        selectedText = item;
        invalidate();
    }

    /**
     * Creates an item of the current media type at (x, y), given as toX/toY give them. In TEXT
     * mode the listener is then asked for the item's media (onEditText with null text), and until
     * the item is finished a new tap moves it instead of adding another.
     */
    public void createText(y item, float x, float yPos) {
        float[] onBitmap = toBitmap(x, yPos);
        y last = textStack.isEmpty() ? null : textStack.get(textStack.size() - 1);
        if (changePosition && last != null && !last.finished) {
            last.moveTo(onBitmap[0], onBitmap[1]);
        } else {
            float size = bitmap == null ? 20 : Math.max(bitmap.getWidth(), bitmap.getHeight()) / 30f;
            textStack.add(new y(textStack.size(), mediaType, onBitmap[0], onBitmap[1], size,
                    pivotX(), pivotY()));
        }
        invalidate();
        if (pen == Pen.TEXT) {
            changePosition = true;
            if (listener != null) {
                listener.onEditText(true, null);
            }
        }
    }

    /** Marks the last item as finished (true) or still waiting for its media (false). */
    public void setFinish(boolean finish) {
        if (!textStack.isEmpty()) {
            textStack.get(textStack.size() - 1).finished = finish;
        }
    }

    public void setChangePosition(boolean changePosition) {
        this.changePosition = changePosition;
    }

    /** Removes the last item if it never got its media. */
    public void removeUpOneNoteIc() {
        if (!textStack.isEmpty() && !textStack.get(textStack.size() - 1).finished) {
            y removed = textStack.remove(textStack.size() - 1);
            if (removed == selectedText) {
                selectedText = null;
            }
            invalidate();
        }
    }

    public void removeSelectedText() {
        if (selectedText != null) {
            textStack.remove(selectedText);
            selectedText = null;
            playing = false;
            invalidate();
        }
    }

    public void starPlay() {
        playing = true;
        invalidate();
    }

    public void stopPlay() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Adds a pen point at view position (x, y): while the pen is down the points join. */
    public void drawLineDianZhen(float x, float yPos, boolean penDown) {
        if (!penDown) {
            currentStroke = null;
            return;
        }
        float[] onBitmap = toBitmap(toX(x), toY(yPos));
        if (currentStroke == null) {
            currentStroke = new Stroke(paintSize);
            currentStroke.path.moveTo(onBitmap[0], onBitmap[1]);
            strokes.add(currentStroke);
        } else {
            currentStroke.path.lineTo(onBitmap[0], onBitmap[1]);
        }
        invalidate();
    }

    /** Draws the lines onto a copy of the bitmap, turned as shown, and hands it to onSaved. */
    public void save() {
        if (bitmap == null || listener == null) {
            return;
        }
        try {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            drawStrokes(new Canvas(result));
            if (rotateDegree % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotateDegree);
                Bitmap turned = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                        result.getHeight(), matrix, true);
                if (turned != result) {
                    result.recycle();
                }
                result = turned;
            }
            listener.onSaved(result, null);
        } catch (OutOfMemoryError error) {
            listener.onError(-1, String.valueOf(error.getMessage()));
        }
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public void rotate(int degree) {
        rotateDegree = degree % 360;
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        keepInView();
        invalidate();
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public void setTrans(float transX, float transY) {
        this.transX = transX;
        this.transY = transY;
        keepInView();
        invalidate();
    }

    /** View x to x on the (turned) bitmap. */
    public float toX(float touchX) {
        return (touchX - centreTranX - transX) / (privateScale * scale);
    }

    /** View y to y on the (turned) bitmap. */
    public float toY(float touchY) {
        return (touchY - centreTranY - transY) / (privateScale * scale);
    }

    /** The move that puts bitmap x graffitiX under view x touchX. */
    public float toTransX(float touchX, float graffitiX) {
        return -graffitiX * (privateScale * scale) + touchX - centreTranX;
    }

    /** The move that puts bitmap y graffitiY under view y touchY. */
    public float toTransY(float touchY, float graffitiY) {
        return -graffitiY * (privateScale * scale) + touchY - centreTranY;
    }

    /** As in hzw's judgePosition: a small bitmap stays inside the view, a big one covers it. */
    private void keepInView() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        transX = clamp(transX, centreTranX, bitmap.getWidth() * privateScale * scale, getWidth());
        transY = clamp(transY, centreTranY, bitmap.getHeight() * privateScale * scale, getHeight());
    }

    private static float clamp(float trans, float centre, float shown, int viewSize) {
        float low = viewSize - centre - shown;
        float high = -centre;
        if (shown < viewSize) {
            float swap = low;
            low = high;
            high = swap;
        }
        if (trans < low) {
            return low;
        }
        if (trans > high) {
            return high;
        }
        return trans;
    }

    /** A point of the turned bitmap back on the bitmap itself. */
    private float[] toBitmap(float x, float yPos) {
        return y.rotate(x, yPos, -rotateDegree, pivotX(), pivotY());
    }

    private float pivotX() {
        return bitmap == null ? 0 : bitmap.getWidth() / 2f;
    }

    private float pivotY() {
        return bitmap == null ? 0 : bitmap.getHeight() / 2f;
    }

    private static class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }
}
