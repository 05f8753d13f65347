package com.solteto.teacher.commom;

import java.util.ArrayList;

/**
 * Fixed list of three school stages in display order.
 */
final class CommonConfig$1 extends ArrayList<String> {
    CommonConfig$1() {
        add("小学");
        add("初中");
        add("高中");
    }
}
