/*
 * Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map): a tapped point of interest (the
 * stand-in map has none to tap).
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
