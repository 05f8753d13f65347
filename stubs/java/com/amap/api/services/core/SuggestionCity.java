// Stands in for AMap's search SDK class com.amap.api.services.core.SuggestionCity. A plain
// stand-in (the app only counts them).
package com.amap.api.services.core;

public class SuggestionCity {
}
