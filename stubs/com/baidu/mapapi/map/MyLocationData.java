/*
 * Stand-in for the Baidu map SDK's MyLocationData (com.baidu.mapapi.map): the device's position
 * handed to the map.
 */
package com.baidu.mapapi.map;

public class MyLocationData {
    public float accuracy;
    public float direction;
    public double latitude;
    public double longitude;

    public static class Builder {
        private final MyLocationData data = new MyLocationData();

        public Builder accuracy(float accuracy) {
            data.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            data.direction = direction;
            return this;
        }

        public Builder latitude(double latitude) {
            data.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            data.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            // Returns the builder's own object, which later setters still change; the Baidu SDK
            // builds a new one.
            return data;
        }
    }
}
