/*
 * Compares two conversation pairs by their Long first value alone; the conversations themselves
 * never affect the order.
 */
package com.solteto.teacher.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 按 Pair 的 first 值降序排序
 */
class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {
	final NewFragment fragment;

	ConversationTimeComparator(NewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Pair<Long, EMConversation> con1,
					   Pair<Long, EMConversation> con2) {

		// Long is boxed, so == tests identity while equals tests value. Equal values reach the
		// inner branch, which returns 0.
		if (con1.first == con2.first || con1.first.equals(con2.first)) {
			// 比较时间
			if (con2.first > con1.first) {
				return 1;
			} else if (con2.first < con1.first) {
				return -1;
			} else {
				return 0;
			}
		} else {
			// Example: keys 100 and 200 return 1, which places the pair with 200 first.
			if (con2.first > con1.first) {
				return 1;
			} else {
				return -1;
			}
		}
	}
}
