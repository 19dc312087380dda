package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions (not served by any registry): what is drawn
 * over the map.
 */
public abstract class OverlayOptions {
}
