/*
 * Holds one Problem, serialized through ProblemResponse$$Parcelable.
 */
package com.bratetra.alrovio.data.entity.response;

public class ProblemResponse {
    public Problem problem;
}
