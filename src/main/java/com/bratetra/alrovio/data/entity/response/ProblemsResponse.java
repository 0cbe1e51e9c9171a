/*
 * Holds one page of problem themes plus pagination; the SerializedName keys name the JSON fields
 * for Gson.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProblemsResponse {
    @SerializedName("pagination")
    public Pagination pagination = new Pagination();
    @SerializedName("problem_themes")
    public List<ProblemTheme> problemThemes = new ArrayList<>();
}
