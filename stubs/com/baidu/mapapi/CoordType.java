/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: its coordinate types.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
