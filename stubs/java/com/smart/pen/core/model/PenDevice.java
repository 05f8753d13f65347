// Stands in for the smart-pen SDK class com.smart.pen.core.model.PenDevice. A plain stand-in.
package com.smart.pen.core.model;

public class PenDevice {

    /** The pen's Bluetooth address. */
    public String address;
}
