// Stands in for AMap's search SDK class com.amap.api.services.geocoder.RegeocodeResult. A plain
// stand-in.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    /** Null when the service found no address. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
