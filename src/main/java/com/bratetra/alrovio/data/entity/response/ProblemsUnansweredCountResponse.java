/*
 * Carries a single nullable unanswered count, serialized by its Parcelable wrapper.
 */
package com.bratetra.alrovio.data.entity.response;

public class ProblemsUnansweredCountResponse {
    public Long unanswered_count;
}
