/*
 * Holds a user's profile as parsed from JSON by Gson, where @SerializedName maps snake_case keys
 * onto the fields. Profile$$Parcelable copies it into a Parcel field by field. The no-argument
 * constructor sets the quick-point defaults, and these stay in place for keys missing from the
 * JSON, because Gson builds objects through that constructor when it exists.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Profile {
    public static final int TREK_STUDENT = 1;
    public static final int PAST_TREK_STUDENT = 2;
    public String country;
    /**
     * The counts are boxed Long, so a missing or null value stays null instead of reading as 0.
     */
    @SerializedName("number_of_featured_answers")
    public Long numberOfFeaturedAnswers;
    public String timezone;
    @SerializedName("number_of_homework")
    public Long numberOfHomework;
    /**
     * This field is package-private, like quickPoint and quickPointLevel. Profile$$Parcelable
     * reads and writes it directly, so both classes must stay in the same package.
     */
    @SerializedName("next_quick_point_level_threshold_point")
    long nextQuickPointLevelThresholdPoint;
    @SerializedName("number_of_quick_responses")
    public Long numberOfQuickResponses;
    public Integer countryId;
    public String premium;
    public boolean teacher;
    @SerializedName("timezone_offset")
    public String timezoneOffset;
    @SerializedName("template_trial")
    public boolean templateTrial;
    @SerializedName("quick_point_level")
    QuickPointLevel quickPointLevel;
    @SerializedName("image_url")
    public String imageUrl;
    public String premiumPlatform;
    @SerializedName("restrict_template_target")
    public boolean restrictTemplateTarget;
    public String email;
    @SerializedName("number_of_bookmarks")
    public Long numberOfBookmarks;
    @SerializedName("restrict_template_trial_period")
    public String restrictTemplateTrialPeriod;
    @SerializedName("quick_point")
    long quickPoint;
    @SerializedName("big_image_url")
    public String bigImageUrl;
    @SerializedName("number_of_likes")
    public Long numberOfLikes;
    @SerializedName("premium_trial")
    public boolean premiumTrial;
    @SerializedName("self_introduction")
    public String selfIntroduction;
    @SerializedName("trek_course_code")
    public String trekCourseCode;
    public String url;
    /**
     * A plain int that stays 0 when the key is missing, because the constructor does not set it.
     */
    @SerializedName("paid_student")
    public int paidStudent;
    @SerializedName("quick_point_top_percentage")
    public double quickPointTopPercentage;
    @SerializedName("trek_platform")
    public String trekPlatform;
    @SerializedName("num_tickets")
    public Long numOfTickets;
    @SerializedName("number_of_questions")
    public Long numberOfQuestions;
    @SerializedName("user_attributes")
    public User user;
    @SerializedName("number_of_answers")
    public Long numberOfAnswers;

    public long getQuickPoint() {
        return quickPoint;
    }

    public void setQuickPoint(long quickPoint) {
        this.quickPoint = quickPoint;
    }

    public QuickPointLevel getQuickPointLevel() {
        return quickPointLevel;
    }

    public void setQuickPointLevel(QuickPointLevel quickPointLevel) {
        this.quickPointLevel = quickPointLevel;
    }

    public long getNextQuickPointLevelThresholdPoint() {
        return nextQuickPointLevelThresholdPoint;
    }

    public void setNextQuickPointLevelThresholdPoint(long nextQuickPointLevelThresholdPoint) {
        this.nextQuickPointLevelThresholdPoint = nextQuickPointLevelThresholdPoint;
    }

    public void setQuickPointTopPercentage(double quickPointTopPercentage) {
        this.quickPointTopPercentage = quickPointTopPercentage;
    }

    /**
     * Sets quick point and the level threshold to 0 and gives a non-null, empty QuickPointLevel.
     * The top percentage starts as NaN, which differs from every real value, including 0. Callers
     * must test it with Double.isNaN, because NaN never equals itself.
     */
    public Profile() {
        setQuickPoint(0);
        setQuickPointLevel(new QuickPointLevel());
        setNextQuickPointLevelThresholdPoint(0);
        setQuickPointTopPercentage(Double.NaN);
    }
}
