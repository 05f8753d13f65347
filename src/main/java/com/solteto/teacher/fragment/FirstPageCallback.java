/*
 * Parses the home page JSON reply and stores its first result both on the fragment and in the
 * application singleton. It then keeps at most five visitors for display.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonFirstPage;
import com.solteto.teacher.utils.JsonUtils;

class FirstPageCallback extends ResponseCallback {
	final HomeFragment fragment;

	FirstPageCallback(HomeFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String json) {
		// Does nothing when the fragment has no activity, so a reply that arrives after detaching
		// changes no state.
		if(fragment.getActivity() != null){
			JsonFirstPage obj = JsonUtils.getObject(json,
					JsonFirstPage.class);
			fragment.visitorInfo = obj.getResults().get(0);
			MyApplication.getInstance().setFirstPage(fragment.visitorInfo);
			fragment.visitors = fragment.visitorInfo.getVisitor();
			// Example: eight visitors become the first five. subList returns a view backed by the
			// visitor list, not a copy.
			if (fragment.visitors.size() > 5) {
				fragment.visitors = fragment.visitors.subList(0, 5);
			}
		}
		
	}
	
}
