// Stands in for cn.hzw.graffiti.v, the ProGuard name of the graffiti view's listener in the app's
// customised fork of 1993hzw/Graffiti (GraffitiListener). A plain stand-in.
package cn.hzw.graffiti;

import android.graphics.Bitmap;

public interface v {

    void onError(int code, String message);

    /** The view has its size and is ready. */
    void onReady();

    /** save() finished: the drawn bitmap and an extra bitmap (null here). */
    void onSaved(Bitmap bitmap, Bitmap extraBitmap);

    /** An item was selected (true) or the selection was dropped (false). */
    void onSelectedText(boolean selected);

    /** A new media item waits for its content; text is null for a media item. */
    void onEditText(boolean selected, String text);
}
