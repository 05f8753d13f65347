/*
 * Opens StudentDetailsActivity for a tapped visitor, passing its id under the extra key "id". The
 * row position indexes the visitor list of MyApplication.getFirstPage() directly, and a visitor
 * whose id is null opens nothing.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.VisitorInfo;

class VisitorItemClickListener
  implements AdapterView.OnItemClickListener
{
  final VistorActivity activity;

  VisitorItemClickListener(VistorActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, StudentDetailsActivity.class);
    if (((VisitorInfo)MyApplication.getFirstPage().getVisitor().get(position)).getId() != null)
    {
      intent.putExtra("id", ((VisitorInfo)MyApplication.getFirstPage().getVisitor().get(position)).getId());
      this.activity.startActivity(intent);
    }
  }
}
