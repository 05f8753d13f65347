// Stands in for com.smart.pen.core.a.a_2, the smart-pen SDK's ProGuard-named holder of its two
// pen callbacks. A plain stand-in.
package com.smart.pen.core.a;

import com.smart.pen.core.symbol.ConnectState;

public class a_2 {

    private a_2() {
    }

    /** Connection state callback. */
    public interface a_3 {
        void stateChange(String address, ConnectState state);
    }

    /** Pen point callback. */
    public interface d {
        void change(com.smart.pen.core.b.d point);
    }
}
