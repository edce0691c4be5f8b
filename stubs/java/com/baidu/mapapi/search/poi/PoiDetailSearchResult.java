/* Stand-in for the Baidu map SDK: a place search answer of a kind the search stand-in never gives. */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
