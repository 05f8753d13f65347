/*
 * Background task that fetches the blacklisted usernames from the Easemob contact manager, stores
 * them on the address fragment and refreshes it.
 */
package com.solteto.teacher.fragment;

import com.easemob.chat.EMContactManager;

import java.util.List;

class BlackListLoader implements Runnable {

	final ContactsLoadCallback contactFragment;

	BlackListLoader(ContactsLoadCallback contactFragment) {
		this.contactFragment = contactFragment;
	}

	public void run() {
		try {
			// 获取黑名单列表
			List<String> blackUsernames = EMContactManager.getInstance().getBlackListUsernames();
			// The list is assigned before refresh so the redraw sees it. An exception skips both
			// steps and keeps the old list.
			contactFragment.addressFragment.blackListUsernames = blackUsernames;
			contactFragment.addressFragment.refresh();
		} catch (Exception e) {
		}
	}
}
