/*
 * Describes one problem from a JSON response: its content, media ids and sizes, dates, counts, and
 * nested theme, homework and sample Answer. Boxed types let any field be missing as null.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Problem {
    public Long year;
    public ProblemTheme problem_theme;
    public String created_at;
    public Long language_id;
    public String content;
    public Long audio_id;
    public Long image_height;
    public String updated_at;
    public Long answers_count;
    public Long id;
    public Long day;
    public Homework homework;
    public String image_url;
    /**
     * new is a Java keyword, so the JSON key "new" is mapped into isNew.
     */
    @SerializedName("new") public Boolean isNew;
    public Long image_width;
    public Answer sample_answer;
    public Long month;
    public Long student_native_language_id;
    public String trek_course_code;
    public String supplement;
    public String problem_type;
    public String audio_url;
    public Long image_id;
    public String publish_date;
    public String status;
}
