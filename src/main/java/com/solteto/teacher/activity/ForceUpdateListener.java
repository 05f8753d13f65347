/*
 * Update action for the dialog that UpdateAppCallback builds: it starts the app update from the
 * URL in the bean's results, using the callback's activity.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.bean.UpdateAppBean;
import com.solteto.teacher.utils.ActivityUtils;

class ForceUpdateListener	implements UpdateDialog.UpdateListener {

		final UpdateAppCallback parent;
		final UpdateAppBean bean;

		ForceUpdateListener(UpdateAppCallback parent,UpdateAppBean bean) {
			this.parent = parent;
			this.bean = bean;
		}

		@Override
		public void updateAppListener() {
			ActivityUtils.updateApp(parent.activity,
					bean.getResults().getUrl());
		}
	}
