/*
 * Deprecated permission flags filled by Gson; the SerializedName keys, not the Java field names,
 * decide which JSON entries populate each field.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class UserPermission {

    @SerializedName("can_answer_study_language_questions")
    public boolean canAnswerIxbeVoQuestions;
    @SerializedName("can_answer_study_language_questions_required_points")
    public int canAnswerIxbeVoQuestionsRequiredPoints;
}
