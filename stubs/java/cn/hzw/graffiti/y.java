// Stands in for cn.hzw.graffiti.y, the ProGuard name of a text/media item of the graffiti view in
// the app's customised fork of 1993hzw/Graffiti. A plain stand-in: an item at a point of the
// bitmap, with its media type, number, local path, URL and picture id. The rotate degree the
// callers pass is the view's; the item turns with the bitmap around its centre.
package cn.hzw.graffiti;

public class y {

    private final int no;
    private final int mediaType;
    private final float size;
    private final float pivotX;
    private final float pivotY;
    private float mX;
    private float mY;
    private String mediaPaht;
    private String mediaURL;
    private String picId;
    boolean finished;

    y(int no, int mediaType, float x, float y, float size, float pivotX, float pivotY) {
        this.no = no;
        this.mediaType = mediaType;
        this.mX = x;
        this.mY = y;
        this.size = size;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    public int getNo() {
        return no;
    }

    public int getMediaType() {
        return mediaType;
    }

    /** x on the bitmap. */
    public float getmX() {
        return mX;
    }

    /** y on the bitmap. */
    public float getmY() {
        return mY;
    }

    void moveTo(float x, float y) {
        mX = x;
        mY = y;
    }

    float getSize() {
        return size;
    }

    public String getMediaPaht() {
        return mediaPaht;
    }

    public void setMediaPaht(String mediaPaht) {
        this.mediaPaht = mediaPaht;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    /** The item's centre with the bitmap turned by rotateDegree. */
    public float[] getXy(int rotateDegree) {
        return rotate(mX, mY, rotateDegree, pivotX, pivotY);
    }

    /** Whether (x, y), on the bitmap turned by rotateDegree, falls on the item. */
    public boolean isInIt(int rotateDegree, float x, float y) {
        float[] xy = getXy(rotateDegree);
        float dx = x - xy[0];
        float dy = y - xy[1];
        return dx * dx + dy * dy <= size * size;
    }

    static float[] rotate(float x, float y, int degree, float pivotX, float pivotY) {
        double rad = Math.toRadians(degree);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        float dx = x - pivotX;
        float dy = y - pivotY;
        return new float[] { (float) (pivotX + dx * cos - dy * sin),
                (float) (pivotY + dx * sin + dy * cos) };
    }
}
