/*
 * Splits a comma-separated image URL string into a list, so "a,b" becomes [a, b].
 */
package com.solteto.teacher.zuoyeguanli;

import java.util.ArrayList;
import java.util.List;

public class ImageListUtil {
    public static List<String> getImgList(String urlKey) {
        List<String> list = new ArrayList<>();
        if (urlKey!=null&&urlKey.contains(",")) {
            String[] imgArr = urlKey.split(",");
            for (String k : imgArr) {
                list.add(k);
            }
        }else{
            // A string without a comma becomes one entry, and null becomes one empty-string entry.
            // A lone "," splits to nothing and gives an empty list.
            list.add(urlKey==null?"":urlKey);
        }
        return list;
    }
}
