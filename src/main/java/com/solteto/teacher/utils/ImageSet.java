package com.solteto.teacher.utils;

import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.List;

/**
 * One photo album of the device: its name, how many pictures, the newest picture's time and the
 * pictures. Filled by ImageBucketHelper.
 */
public class ImageSet {
    public String title;
    /**
     * count is a separate field, not worked out from images, so the two are not kept equal here.
     */
    public int count;
    public long time;
    public List<ImageItem> images;
}
