/*
 * Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map): what a map overlay is
 * made from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
