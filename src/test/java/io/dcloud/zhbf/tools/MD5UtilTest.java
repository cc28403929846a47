/*
 * Tests MD5Util.createSign, which turns either a sorted parameter map or a ready-made text into an
 * uppercase hex MD5 in UTF-8. The first test fixes what text the map form signs; the second shows
 * that each value takes part in the sign.
 */
package io.dcloud.zhbf.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

public class MD5UtilTest {

    /**
     * Builds a TreeMap from alternating keys and values, so the keys come out sorted whatever
     * order they are given in. An odd number of arguments throws an index error.
     */
    private static SortedMap<String, String> params(String... keysAndValues) {
        SortedMap<String, String> map = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void sameParamsInAnyOrderGiveTheSignOfTheSortedText() {
        String sign = MD5Util.createSign("UTF-8", params("timeStamp", "1700000000000", "serialNo", "SN01"));
        assertEquals(sign, MD5Util.createSign("UTF-8", params("serialNo", "SN01", "timeStamp", "1700000000000")));
        // The map form must equal signing the sorted key=value pairs joined by '&' with a final
        // key= part appended. Signing "abc" must give the well-known MD5 of "abc" in uppercase.
        assertEquals(sign, MD5Util.createSign("UTF-8", "serialNo=SN01&timeStamp=1700000000000&key=YOUR_SIGN_KEY"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Util.createSign("UTF-8", "abc"));
    }

    @Test
    public void aChangedValueChangesTheSign() {
        String sign = MD5Util.createSign("UTF-8", params("timeStamp", "1700000000000", "serialNo", "SN01"));
        assertNotEquals(sign, MD5Util.createSign("UTF-8", params("timeStamp", "1700000000001", "serialNo", "SN01")));
        assertNotEquals(sign, MD5Util.createSign("UTF-8", params("timeStamp", "1700000000000", "serialNo", "SN02")));
    }
}
