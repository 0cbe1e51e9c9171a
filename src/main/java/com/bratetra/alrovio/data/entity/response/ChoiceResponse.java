/*
 * Holds a single numeric count, a primitive long that defaults to 0.
 */
package com.bratetra.alrovio.data.entity.response;

public class ChoiceResponse {

    public long count;

}
