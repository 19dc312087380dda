package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MapPoi (not served by any registry): a place label tapped on
 * the map. The stand-in map draws no labels, so it never hands one out.
 */
public class MapPoi {
}
