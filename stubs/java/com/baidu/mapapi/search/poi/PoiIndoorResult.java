package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Search SDK's PoiIndoorResult (not served by any registry): the result of
 * an indoor search, which the stand-in PoiSearch never runs.
 */
public class PoiIndoorResult extends SearchResult {
}
