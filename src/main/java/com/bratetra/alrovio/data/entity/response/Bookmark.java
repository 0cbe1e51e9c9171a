/*
 * Bookmark record whose snake_case JSON keys are mapped to camelCase fields by Gson annotations.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Bookmark {

    /**
     * id and bookmarkableId are primitives that default to 0 when absent; questionId and problemId
     * are nullable.
     */
    public long id;
    @SerializedName(value = "bookmarkable_type")
    public String bookmarkableType;
    @SerializedName(value = "bookmarkable_id")
    public long bookmarkableId;
    @SerializedName(value = "created_at")
    public String createdAt;
    @SerializedName(value = "question_id")
    public Long questionId;
    @SerializedName(value = "problem_id")
    public Long problemId;
    public Question question;
    public Answer answer;

    public Bookmark() {
    }

}
