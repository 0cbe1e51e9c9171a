/*
 * Plain answer record that is filled from JSON by Gson and parcelled by Answer$$Parcelable.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Answer {

    public Long audio_id;
    public String content;
    public Long bookmark_id;
    public String created_at;
    /**
     * Primitive booleans default to false when a value is absent, while the Long fields stay null.
     */
    public boolean quick;
    public String stamp_id;
    public Long image_id;
    public String image_url;
    /**
     * Annotated fields take JSON keys that differ from the Java name, such as user for
     * answeredUser; the other fields match by field name.
     */
    @SerializedName("user")
    public AnsweredUser answeredUser;
    @SerializedName("disagrees_count")
    public Long disagreesCount;
    @SerializedName("disagreed")
    public boolean disagreed;
    @SerializedName("choiced_keyword")
    public ChoicedKeyword choicedKeyword;
    public Long id;
    public boolean liked;
    @SerializedName("likes_count")
    public Long likesCount;
    public String timeago;
    public String updated_at;
    public String audio_url;

}
