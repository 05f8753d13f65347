/*
 * Toggles the tapped parent's checked flag in the activity's parentList, then syncs the select-all
 * checkbox, ticking it only when isAllSelect reports true.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.AdapterView;

class NotificParentItemClickListener implements AdapterView.OnItemClickListener {
   private final NotificParentActivity activity;

   NotificParentItemClickListener(NotificParentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position indexes parentList directly, so that list must be in the same order as the rows
      // shown.
      activity.parentList.get(position).setIsCheck(!activity.parentList.get(position).isCheck());
      if (activity.isAllSelect()) {
         activity.allCheckBox.setChecked(true);
      } else {
         activity.allCheckBox.setChecked(false);
      }
   }
}
