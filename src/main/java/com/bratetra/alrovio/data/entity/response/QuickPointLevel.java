package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * A quick point level and the points needed to reach it.
 */
public class QuickPointLevel {

    public long level;
    @SerializedName("threshold_point")
    public long thresholdPoint;

    public long getLevel() {
        return level;
    }

    public long getThresholdPoint() {
        return thresholdPoint;
    }
}
