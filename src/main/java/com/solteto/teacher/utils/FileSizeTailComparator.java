/*
 * Same descending fileSize order as FileSizeComparator; getImagesBucketList applies it to the
 * items after its divide point.
 */
package com.solteto.teacher.utils;

import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.Comparator;

class FileSizeTailComparator implements Comparator<ImageItem> {

	final ImageBucketHelper helper;

	FileSizeTailComparator(ImageBucketHelper helper) {
		this.helper = helper;
	}

	@Override
	public int compare(ImageItem lhs, ImageItem rhs) {
		return ((Long)rhs.fileSize).compareTo(lhs.fileSize);
	}

}
