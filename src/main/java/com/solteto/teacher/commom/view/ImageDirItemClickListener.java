/*
 * Row click handler for the album popup. It records the tapped index as chosenPosition and passes
 * that row's ImageSet to the selection listener. With no listener set, a tap changes nothing.
 */
package com.solteto.teacher.commom.view;

import android.view.View;
import android.widget.AdapterView;

class ImageDirItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final ImageDirPopup popup;
	ImageDirItemClickListener(ImageDirPopup imagedirpopup)
	{
		popup = imagedirpopup;
	}

	public void onItemClick(AdapterView adapterview, View view, int i,
			long l)
	{
		if (popup.dirSelectedListener != null)
		{
			popup.chosenPosition = i;
			popup.dirSelectedListener.selected(popup.dataList.get(i));
		}
	}
}
