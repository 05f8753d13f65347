package com.solteto.teacher.commom;

import java.util.ArrayList;

/**
 * Subject abbreviations in display order. The second entry appears twice, so positions and values
 * do not map one to one.
 */
final class CommonConfig$2 extends ArrayList<String> {
    CommonConfig$2() {
        add("语");
        add("数");
        add("数");
        add("英");
        add("物");
        add("化");
        add("生");
        add("政");
        add("史");
        add("地");
    }
}
