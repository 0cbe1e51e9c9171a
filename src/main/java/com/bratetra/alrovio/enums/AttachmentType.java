/*
 * Maps a stored long id to an attachment state that tells existing from newly added image, audio
 * or both. from returns null for any id outside 0 to 6.
 */
package com.bratetra.alrovio.enums;

public enum AttachmentType {
    ALREADY_HAS_IMAGE(0L),
    ALREADY_HAS_AUDIO(1L),
    ALREADY_HAS_BOTH(2L),
    HAS_NEW_IMAGE(3L),
    HAS_NEW_AUDIO(4L),
    HAS_NEW_BOTH(5L),
    NOTHING(6L);

    public final long id;
    AttachmentType(long id) {
        this.id = id;
    }

    public static AttachmentType from(long id) {
        for(AttachmentType type : AttachmentType.values()){
            if(type.id == id){
                return type;
            }
        }
        return null;
    }
}
