/*
 * Ties the image adapter's lock state to the grid's scroll state. The adapter is locked while the
 * user drags or the grid flings, and unlocked once scrolling stops.
 */
package com.solteto.teacher.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class PickPhotoGridScrollListener implements OnScrollListener {

		private final PickPhotoGridActivity activity;
		
		PickPhotoGridScrollListener(PickPhotoGridActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibileItem, int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Touch scroll and fling both lock the adapter. Only idle unlocks it, so a fling that
			// follows a drag keeps it locked all the way through.
			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				activity.imageAdapter.unlock();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				activity.imageAdapter.lock();
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				activity.imageAdapter.lock();
				break;
			// Any other state value leaves the lock unchanged.
			default:
				break;
			}
		}
	}
