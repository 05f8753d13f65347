/*
 * Image-load callback for the album popup. It puts the bitmap into the ImageView only when
 * params[0] equals the view's tag, so a view re-tagged for another image keeps its own. Null
 * arguments, mismatches and exceptions are only logged.
 */
package com.solteto.teacher.commom.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solteto.teacher.utils.BitmapCache;
import com.nostra13.universalimageloader.utils.L;

class DirImageLoadCallback implements BitmapCache.ImageLoadCallback {
    final ImageDirPopup popup;

    public void imageLoad(ImageView imageview, Bitmap bitmap, Object... params)
    {
        try
        {
            if(imageview == null || bitmap == null)
            {
                L.e("callback, bmp null");
            } else
            {
                // params[0] must be the String key the load was made with; an empty params array
                // throws, and the catch logs it.
                String s = (String)params[0];
                if(s == null || !s.equals((String)imageview.getTag()))
                    L.e("callback, bmp not match");
                else
                    imageview.setImageBitmap(bitmap);
            }
        }
        catch(Exception exception)
        {
            L.e(exception.getMessage());
        }
    }

    DirImageLoadCallback(ImageDirPopup imagedirpopup)
    {
        this.popup = imagedirpopup;
    }
}
