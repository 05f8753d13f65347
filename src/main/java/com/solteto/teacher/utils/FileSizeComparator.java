/*
 * Orders ImageItems by their long fileSize field, largest value first, by comparing rhs's boxed
 * value with lhs's.
 */
package com.solteto.teacher.utils;

import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.Comparator;

class FileSizeComparator implements Comparator<ImageItem> {

	final ImageBucketHelper helper;

	FileSizeComparator(ImageBucketHelper helper) {
		this.helper = helper;
	}

	@Override
	public int compare(ImageItem lhs, ImageItem rhs) {
		return ((Long)rhs.fileSize).compareTo(lhs.fileSize);
	}
}
