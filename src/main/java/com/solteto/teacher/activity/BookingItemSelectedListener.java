/*
 * Selection listener for a booking wheel that enlarges and colours the chosen item, returns its
 * two neighbours to the smaller hint style, then lets the activity react and hides the hint view.
 * The item's index comes from the tag on its view and is used as a position among the wheel's
 * children.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.school.R;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextView;

class BookingItemSelectedListener
  implements TosAdapterView.OnItemSelectedListener
{
  final BookingClassActivity activity;

  BookingItemSelectedListener(BookingClassActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemSelected(TosAdapterView<?> adapterView, View view, int position, long id)
{
    ((WheelTextView)view).setTextSize(17.0F);
    ((WheelTextView)view).setTextColor(this.activity.getResources().getColor(R.color.orange_tv));
    int index = Integer.parseInt(view.getTag().toString());
    // The two bounds checks keep index + 1 and index - 1 inside 0..childCount-1; with 5 children,
    // index 4 restyles only child 3 and index 0 restyles only child 1.
    if (index < -1 + adapterView.getChildCount())
    {
      ((WheelTextView)adapterView.getChildAt(1 + index)).setTextSize(14.0F);
      ((WheelTextView)adapterView.getChildAt(index + 1)).setTextColor(this.activity.getResources().getColor(R.color.txt_hint_color));
    }
    if (index > 0)
    {
      ((WheelTextView)adapterView.getChildAt(-1 + index)).setTextSize(14.0F);
      ((WheelTextView)adapterView.getChildAt(index - 1)).setTextColor(this.activity.getResources().getColor(R.color.txt_hint_color));
    }
    this.activity.onWheelChanged();
    // INVISIBLE: the hint disappears but keeps its layout space.
    this.activity.hintView.setVisibility(View.INVISIBLE);
  }

  public void onNothingSelected(TosAdapterView<?> adapterView)
  {
    
  }
}
