/*
 * View helpers that crop a bitmap to a circle, size a ListView to show all its rows, block clicks
 * on a view for a while, and show a selectable drop-down list under an anchor view. disabledView
 * and the popup hand their later work to the EnableClickRunnable and listener objects they create.
 */
package com.solteto.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solteto.teacher.school.R;
import com.solteto.teacher.zujuan.SelectableListAdapter;

public class ViewUtils {
    /** 
     * 转换成圆形图片 
     * @param bitmap 传入Bitmap对象 
     * @return 圆形图片
     */  
    public static Bitmap toRoundBitmap(Bitmap bitmap) {  
        int width = bitmap.getWidth();  
        int height = bitmap.getHeight();  
        float roundPx;  
        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;  
        // Takes a square whose side is the smaller dimension: a tall image keeps its top square,
        // and a wide one keeps its horizontally centred square.
        if (width <= height) {  
            roundPx = width / 2;
            left = 0;  
            top = 0;  
            right = width;  
            bottom = width;  
            height = width;  
            dst_left = 0;  
            dst_top = 0;  
            dst_right = width;  
            dst_bottom = width;  
        } else {  
            roundPx = height / 2;  
            // For a 200x100 bitmap, clip is 50, so source (50,0,150,100) maps onto a 100x100
            // output with radius 50.
            float clip = (width - height) / 2; 
            left = clip;  
            right = width - clip;
            top = 0;  
            bottom = height;  
            width = height;  
            dst_left = 0;  
            dst_top = 0;  
            dst_right = height;  
            dst_bottom = height;  
        }  
         
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);  
         
        final int color = 0xff424242;  
        final Paint paint = new Paint();  
        final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);  
        final Rect dst = new Rect((int)dst_left, (int)dst_top , (int)dst_right, (int)dst_bottom);  
        final RectF rectF = new RectF(dst);
         
        paint.setAntiAlias(true);  
        canvas.drawARGB(0, 0, 0, 0);  
        paint.setColor(color);
        // A rounded rectangle whose radius is half its side is a filled circle, and it becomes the
        // mask for the next draw.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);  
         
        // SRC_IN keeps bitmap pixels only where the circle was drawn, which leaves the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
        canvas.drawBitmap(bitmap, src, dst, paint);  
        return output; 
    }
    
    public static void setListViewHeightBasedOnChildren(ListView listView) {   
        // 获取ListView对应的Adapter   
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null) {   
            return;   
        }   

        int totalHeight = 0;   
        // measure(0, 0) passes UNSPECIFIED specs, so each row reports the size it wants without a
        // width limit.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目   
            View listItem = listAdapter.getView(i, null, listView);   
            listItem.measure(0, 0); // 计算子项View 的宽高   
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度   
        }   

        ViewGroup.LayoutParams params = listView.getLayoutParams();   
        // Adds one divider fewer than the row count: three 40px rows with 2px dividers give 124.
        // getLayoutParams must be non-null here.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));   
        // listView.getDividerHeight()获取子项间分隔符占用的高度   
        // params.height最后得到整个ListView完整显示需要的高度   
        listView.setLayoutParams(params);   
    }
    
    public static void disabledView(View view){
    	view.setClickable(false);
    	// new Handler() binds to the calling thread's Looper, so this must run on a thread that
    	// has one, normally the main thread.
    	Handler handler = new Handler();
    	// After 3000 ms the runnable makes the view clickable again.
    	handler.postDelayed(new EnableClickRunnable(view), 3000);
    }
    
    
    /**
     * 在rl下方弹出可选列表
     * 
     * @param context
     * @param view
     * @param rl
     *            弹窗的锚点，弹窗宽度与其相同
     * @param iv_img
     *            箭头图标
     * @param adapter
     * @param listener
     */
 
    public static PopupWindow showPopupWindowWithGridView(final Context context,
            final View view, final View rl, View iv_img,
            final SelectableListAdapter adapter,
            final AdapterView.OnItemClickListener listener) {
        final View pop = LayoutInflater.from(context).inflate(
                R.layout.choose_paper_popwindow, null);
        ((ImageView) iv_img).setImageResource(R.drawable.up_icon);
        // The width copies the anchor's measured width, which is 0 if rl has not been measured
        // yet.
        PopupWindow popupWindow = new PopupWindow(pop, rl.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable with a background drawable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener gets the arrow icon that was switched to up_icon above.
        popupWindow.setOnDismissListener(new PopupDismissListener(iv_img));
        popupWindow.showAsDropDown(rl);
        ListView list_type = (ListView) pop
                .findViewById(R.id.paper_pop_list_type);
        list_type.setAdapter(adapter);
        // Scrolls the list to the adapter's current selectedPosition.
        list_type.setSelection(adapter.selectedPosition);
        list_type.setOnItemClickListener(new PopupItemClickListener(iv_img,
                popupWindow, adapter, view, listener));
        return popupWindow;
    }
}
