/*
 * Gives each upload kind a long id from 0 to 3.
 */
package com.bratetra.alrovio.enums;

public enum UploadType {

    NOTHING(0L),
    IMAGE(1L),
    AUDIO(2L),
    BOTH(3L);

    public final long id;

    UploadType(long id) {
        this.id = id;
    }

    /**
     * Any id outside 0 to 3, such as from(4L), returns null, so callers must handle that case.
     */
    public static UploadType from(long id) {
        for (UploadType questionsEntityUploadType : values()) {
            if (questionsEntityUploadType.id == id) {
                return questionsEntityUploadType;
            }
        }
        return null;
    }
}
