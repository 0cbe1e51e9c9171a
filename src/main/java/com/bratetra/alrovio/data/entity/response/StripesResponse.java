package com.bratetra.alrovio.data.entity.response;

/**
 * Holds three public, mutable strings that StripesResponse$$Parcelable writes and reads in a fixed
 * order.
 */
public class StripesResponse {
    public String last4;
    public String errorMessage;
    public String status;
}
