// Stands in for AMap's search SDK class com.amap.api.services.poisearch.PoiItemDetail (2014-15
// SDKs). A plain stand-in (the app reads nothing from it).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
