/*
 * Stand-in for the Baidu map SDK (a renderer, not served here): what BaiduMap.addOverlay keeps.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
