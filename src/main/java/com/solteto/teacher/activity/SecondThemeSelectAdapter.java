/*
 * Binds MyThemeActivity's second theme list. Each row shows the image resource id given as the
 * item and the title from ThemeManager.themeTitles at the same position. A selected marker appears
 * on the row that matches the current theme.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.ThemeManager;
import com.solteto.teacher.school.R;

import java.util.List;

class SecondThemeSelectAdapter extends BaseListAdapter<Integer> {
    
    final MyThemeActivity activity;
    
    SecondThemeSelectAdapter(MyThemeActivity activity, Context context, List<Integer> itemList, int mItemLayoutId) {
        super(context, itemList, mItemLayoutId);
        this.activity = activity;
    }
    
    @Override
    public void convert(ViewHolder helper, Integer item, int position) {
        
        helper.setImageResource(R.id.iv,
            item);
        // 是否选中状态
        View selectedIv = helper.getView(R.id.selected_tv);
        // 颜色名字
        helper.setText(R.id.name, ThemeManager.themeTitles[position]);
        // Themes from this list are stored offset by themeCount, so subtracting it maps the
        // current theme back to a row; a theme from the first list gives a negative number, and no
        // row is marked.
        if (position == ThemeManager
            .getCurMyTheme()
            - ThemeManager.themeCount) {
            selectedIv.setVisibility(View.VISIBLE);
        } else {
            selectedIv.setVisibility(View.GONE);
        }
    }
    
}
