/*
 * Holds one response item: text, media ids, date parts, counts, points, tags, keywords, answers
 * and a User, mapped from JSON by Gson. Fields marked with @SerializedName take snake_case keys
 * into camelCase fields; the rest use their own names as keys. The three lists start empty rather
 * than null.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Payload {

    public java.util.List<Keyword> keywords = new java.util.ArrayList<>();
    public java.util.List<String> tags = new java.util.ArrayList<>();
    public String featured_answer_id;
    public String year;
    public java.util.List<Answer> answers = new java.util.ArrayList<>();
    public String created_at;
    public Long language_id;
    public String timeago;
    public String type;
    public String content;
    public Long audio_id;
    public Long answers_count;
    /**
     * This field is package-private, so code outside this package can only read it through
     * getQualityPoint; it has no setter.
     */
    @SerializedName("quality_point") long qualityPoint;
    @SerializedName("quick_point_level") long quickPointLevel;
    public String activity_type;
    public Long id;
    public String views_count;
    public String day;
    @SerializedName("quick_point") long quickPoint;
    public String lanugage;
    public String image_url;
    @SerializedName("type_point") String typePoint;
    @SerializedName("homework_id") public long homeworkId;
    public String month;
    public Long image_id;
    public User user;
    public String supplement;
    public String audio_url;
    public Long country_id;

    /**
     * Sets both quick point fields to 0 through their setters at construction.
     */
    public Payload() {
        setQuickPoint(0);
        setQuickPointLevel(0);
    }

    public long getQuickPoint() {
        return quickPoint;
    }

    public void setQuickPoint(long quickPoint) {
        this.quickPoint = quickPoint;
    }

    public long getQuickPointLevel() {
        return quickPointLevel;
    }

    public void setQuickPointLevel(long quickPointLevel) {
        this.quickPointLevel = quickPointLevel;
    }

    public long getQualityPoint() {
        return qualityPoint;
    }

    public String getTypePoint() {
        return typePoint;
    }
}
