package com.baidu.mapapi.search.route;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The ends of a cycling route search.
 */
public class BikingRoutePlanOption {
    PlanNode mFrom;
    PlanNode mTo;

    public BikingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}
