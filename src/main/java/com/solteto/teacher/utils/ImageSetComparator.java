/*
 * Orders ImageSets newest first by time and, when times are equal, puts the set with the larger
 * count first; getImagesBucketList uses it to choose the leading set.
 */
package com.solteto.teacher.utils;

import java.util.Comparator;

class ImageSetComparator implements Comparator<ImageSet>{

	final ImageBucketHelper helper;

	ImageSetComparator(ImageBucketHelper helper) {
		this.helper = helper;
	}

	@Override
	public int compare(ImageSet lhs, ImageSet rhs) {
		boolean isLhsCameraBucket = helper.isCameraBucket(lhs.title);
		boolean isRhsCameraBucket = helper.isCameraBucket(rhs.title);
		if(rhs.time == lhs.time) {
			return ((Integer) rhs.count).compareTo(lhs.count);
		} else {
			return ((Long) rhs.time).compareTo(lhs.time);
		}
	}
}
