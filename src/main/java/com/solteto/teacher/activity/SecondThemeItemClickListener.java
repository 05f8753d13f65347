/*
 * Picking an item in MyThemeActivity's second theme list saves theme number themeCount plus
 * position, so with themeCount 8, position 2 stores 10. The activity then returns RESULT_OK and
 * closes.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.ThemeManager;

class SecondThemeItemClickListener implements AdapterView.OnItemClickListener {
    
    final MyThemeActivity activity;
    
    SecondThemeItemClickListener(MyThemeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeManager.setMyTheme(activity, ThemeManager.themeCount + position);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
