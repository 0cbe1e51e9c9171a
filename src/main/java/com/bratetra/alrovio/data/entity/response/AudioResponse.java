/*
 * Holds a single Audio in its only field, named audio.
 */
package com.bratetra.alrovio.data.entity.response;

public class AudioResponse {

    public Audio audio;

}
