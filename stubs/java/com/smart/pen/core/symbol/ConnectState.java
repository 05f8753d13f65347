// Stands in for the smart-pen SDK enum com.smart.pen.core.symbol.ConnectState. A plain stand-in.
package com.smart.pen.core.symbol;

public enum ConnectState {
    CONNECTING,
    CONNECTED,
    CONNECT_FAIL,
    DISCONNECTED,
    SERVICES_FAIL,
    PEN_READY,
    PEN_INIT_COMPLETE
}
