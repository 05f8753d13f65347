/*
 * Orders ImageItems by their long dateAdded field, largest first; getImagesBucketList sorts with
 * it before searching for its divide point.
 */
package com.solteto.teacher.utils;

import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.Comparator;

class ImageItemDateComparator implements Comparator<ImageItem> {

	final ImageBucketHelper helper;

	ImageItemDateComparator(ImageBucketHelper helper) {
		this.helper = helper;
	}

	@Override
	public int compare(ImageItem lhs, ImageItem rhs) {
		return ((Long)rhs.dateAdded).compareTo(lhs.dateAdded);
	}
}
