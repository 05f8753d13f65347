/*
 * List adapter for the visitor screen: each VisitorInfo row gets its avatar loaded by Universal
 * Image Loader into header_iv with the round avatar options, plus the visitor's nickname and visit
 * time.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.ImageView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.VisitorInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class VisitorListAdapter
  extends BaseListAdapter<VisitorInfo>
{
  final VistorActivity activity;

  VisitorListAdapter(VistorActivity activity, Context context, List list, int layoutId)
  {
    super(context, list, layoutId);
    this.activity = activity;
  }
  
  public void convert(ViewHolder holder, VisitorInfo visitor, int position)
  {
    // displayImage returns at once and fills the ImageView when the image is ready, so binding a
    // row does not wait for the network.
    ImageLoader.getInstance().displayImage(visitor.getPic(), (ImageView)holder.getView(R.id.header_iv), CommonConfig.roundAvatarOptions);
    holder.setText(R.id.name_tv, visitor.getNick());
    holder.setText(R.id.time_tv, visitor.getTime());
  }
}
