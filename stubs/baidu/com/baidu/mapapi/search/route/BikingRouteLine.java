package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * One cycling route: its ends, its steps (each a list of way points), its length in metres and its
 * duration in seconds.
 */
public class BikingRouteLine {
    private final RouteNode mStarting;
    private final RouteNode mTerminal;
    private final List<BikingStep> mSteps;
    private final int mDistance;
    private final int mDuration;

    BikingRouteLine(RouteNode starting, RouteNode terminal, List<BikingStep> steps, int distance, int duration) {
        mStarting = starting;
        mTerminal = terminal;
        mSteps = steps;
        mDistance = distance;
        mDuration = duration;
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public List<BikingStep> getAllStep() {
        return mSteps;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public static class BikingStep {
        private final List<LatLng> mWayPoints;

        BikingStep(List<LatLng> wayPoints) {
            mWayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }
    }
}
