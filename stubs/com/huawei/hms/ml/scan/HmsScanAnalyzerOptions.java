/*
 * Stand-in for Huawei ScanKit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan): scan options; the
 * callers pass none (null).
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
