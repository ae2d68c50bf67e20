package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The position shown on the my-location layer; the stand-in map draws no such layer, so it keeps
 * nothing.
 */
public class MyLocationData {

    private MyLocationData() {
    }

    public static class Builder {

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
