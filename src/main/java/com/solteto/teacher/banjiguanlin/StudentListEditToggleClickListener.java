/*
 * Flips the activity between normal mode and selection mode. reloadPending is inverted and the
 * toolbar swapped: selection mode shows select-all and delete and turns the arrange button into
 * "取消", while leaving it restores the normal set.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class StudentListEditToggleClickListener implements View.OnClickListener {
   private final StudentListActivity activity;

   StudentListEditToggleClickListener(StudentListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.reloadPending = !activity.reloadPending;
      if (activity.reloadPending) {
         activity.titleBackIcon.setVisibility(View.GONE);
         activity.selectAllView.setVisibility(View.VISIBLE);
         activity.addView.setVisibility(View.GONE);
         activity.deleteView.setVisibility(View.VISIBLE);
         activity.arrangeView.setText("取消");
         activity.operationLayout.setVisibility(View.GONE);
      } else {
         activity.operationLayout.setVisibility(View.VISIBLE);
         activity.editView.setText("编辑");
         activity.arrangeView.setText("布置作业");
         activity.titleBackIcon.setVisibility(View.VISIBLE);
         activity.selectAllView.setVisibility(View.GONE);
         activity.addView.setVisibility(View.VISIBLE);
         activity.deleteView.setVisibility(View.GONE);
      }
      // Ticks are cleared and the list redrawn in both directions, so rows show or hide their
      // checkboxes through the adapter and no stale ticks remain.
      activity.listView.clearChoices();
      activity.adapter.notifyDataSetChanged();
   }
}
