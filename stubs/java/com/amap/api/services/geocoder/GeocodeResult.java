// Stands in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeResult. A plain
// stand-in (the app reads nothing from it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
