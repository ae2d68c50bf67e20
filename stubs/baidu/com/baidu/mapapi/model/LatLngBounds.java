package com.baidu.mapapi.model;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The box around the points given to its Builder. The stand-in map draws nothing, so only whether
 * there is a box is kept, not its corners.
 */
public class LatLngBounds {

    private LatLngBounds() {
    }

    public static class Builder {
        private boolean mEmpty = true;

        public Builder include(LatLng point) {
            mEmpty = false;
            return this;
        }

        /**
         * Throws when no point was included, as there is no box to give.
         */
        public LatLngBounds build() {
            if (mEmpty) {
                throw new IllegalStateException("no point included");
            }
            return new LatLngBounds();
        }
    }
}
