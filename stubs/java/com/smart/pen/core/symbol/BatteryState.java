// Stands in for the smart-pen SDK enum com.smart.pen.core.symbol.BatteryState. A plain stand-in.
package com.smart.pen.core.symbol;

public enum BatteryState {
    NORMAL,
    LOW
}
