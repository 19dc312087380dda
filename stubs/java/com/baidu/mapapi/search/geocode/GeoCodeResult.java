package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Search SDK's GeoCodeResult (not served by any registry): the result of
 * a forward geocode, which the stand-in GeoCoder never runs.
 */
public class GeoCodeResult extends SearchResult {
}
