/*
 * Stand-in for the Baidu map SDK (a renderer, not served here): where the map logo sits.
 */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionCenterBottom
}
