/*
 * Exposes one process-wide Otto event bus so every caller shares the same instance.
 */
package com.solteto.teacher.utils;

import com.squareup.otto.Bus;

public class BusHolder {

    private static final Bus BUS = new Bus();

    public static Bus getBusInstance() {
        return BUS;
    }
}
