/*
 * Holds two static arrays of image address strings for other code to read directly: one empty and
 * one filled with remote JPEG addresses. The class has no methods and no instance state, so every
 * use goes through the two fields. Both fields are public and not final, so any code in the
 * process can reassign them or overwrite single elements, and every reader sees the change. The
 * strings are only addresses; nothing here downloads, checks or caches them.
 */
package com.solteto.teacher.activity;

/**
 * With no constructor declared, Java supplies a public no-argument one, but an instance carries
 * nothing, since both members are static.
 */
public class BannerImageUrls {

    /**
     * Has length zero: a loop over it runs no iterations, and reading any index, even 0, throws
     * ArrayIndexOutOfBoundsException. Code that picks between this array and imageUrls must check
     * the length before indexing, not only for null, because the field is non-null unless
     * something reassigns it.
     */
    public static String[] emptyUrls = new String[]{

    };

    /**
     * Lists nine addresses and then repeats those same nine in the same order, block after block,
     * so each value occurs several times. Index i and index i + 9 name the same image: entry 9
     * equals entry 0, entry 10 equals entry 1, and entry 17 equals entry 8. A consumer that
     * removes duplicates by value ends with nine entries, so the array length is not the number of
     * distinct images. Editing one block leaves the others unchanged, so a change meant for one
     * image must be made in every block.
     */
    public static String[] imageUrls = new String[]{
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
            "http://imgsrc.baidu.com/baike/pic/item/a50f4bfbfbedab64d9546f70f436afc379311e5f.jpg",
            "http://img5.duitang.com/uploads/blog/201403/28/20140328232503_BSYBe.thumb.700_0.jpeg",
            "http://preview.quanjing.com/glow_foto001/gcr253519375.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr216039365.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr247140348.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr176878772.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr256340786.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr166572647.jpg",
            "http://preview.quanjing.com/glow_foto001/gcr187297458.jpg",
    };

}
