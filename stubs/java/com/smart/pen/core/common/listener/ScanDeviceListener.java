// Stands in for the smart-pen SDK interface
// com.smart.pen.core.common.listener.ScanDeviceListener. A plain stand-in.
package com.smart.pen.core.common.listener;

import com.smart.pen.core.model.PenDevice;

import java.util.HashMap;

public interface ScanDeviceListener {

    /** A pen was found during the scan. */
    void find(PenDevice device);

    /** The scan ended; the map holds the pens found, by address. */
    void complete(HashMap<String, PenDevice> devices);
}
