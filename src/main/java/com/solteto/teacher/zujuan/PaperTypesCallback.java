/*
 * Caches a fetched paper types response in preferences together with the interface version it was
 * fetched for.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.utils.PreferenceHelper;

final class PaperTypesCallback extends ResponseCallback {
	final Context targetContext;
	final VersionInfo version;

	/**
	 * The first context is passed to ResponseCallback, while targetContext is the one used to
	 * write preferences; callers may pass different contexts.
	 */
	PaperTypesCallback(final Context context, final Context targetContext,
			final VersionInfo version) {
		super(context);
		this.targetContext = targetContext;
		this.version = version;
	}

	@Override
	public void onSuccess(String result) {
		PreferenceHelper.setData(targetContext, "paperAllTypes", result);
		// The version is saved next to the data under a second key, pairing the cached types with
		// the interface version from the given VersionInfo.
		PreferenceHelper.setData(targetContext, "paperAllTypesVersion", version.getInterface_version());
	}
}
