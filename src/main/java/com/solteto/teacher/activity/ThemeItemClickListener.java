/*
 * Picking an item in MyThemeActivity's first theme list stores its position directly as the theme
 * number, then returns RESULT_OK to the caller and closes the activity.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.ThemeManager;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    
    final MyThemeActivity activity;
    
    ThemeItemClickListener(MyThemeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeManager.setMyTheme(activity, position);
        
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
