/*
 * Holds one question, with its fields filled by Gson or by the Parcelable wrapper in the same
 * package, which reads and assigns them directly. Getters and setters expose the fields, and a few
 * getters substitute defaults for nulls. createQuestionFromActivity builds a question from an
 * Activity's payload.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question {
    /**
     * These are the values used for the subscribed field. They are static but not final, so any
     * code can reassign them.
     */
    public static long SUBSCRIBED = 1;
    public static long UN_SUBSCRIBED = 0;
    /**
     * Fields are package-private, which lets the Parcelable wrapper in this package read and
     * assign them without accessors.
     */
    Long id;
    Long languageId;
    /**
     * Gson maps the JSON key country_id to this field. Unannotated fields use whatever naming Gson
     * is configured with.
     */
    @SerializedName("country_id")
    Long countryId;
    String type;
    String content;
    long prior;
    /**
     * Starts at 0L, the un-subscribed value, until something assigns it.
     */
    Long subscribed = 0L;   // 0: un-subscribed, 1: subscribed
    String supplement;
    Long cylaVanId;
    Long bookmarkId;
    Long viewsCount;
    String createdAt;
    String updatedAt;
    Long answersCount;
    Long imageId;
    String imageUrl;
    Long audioId;
    String audioUrl;
    String originalImageUrl;
    boolean close;
    String url;
    @SerializedName("has_audio_answer")
    public boolean hasAudioAnswer;

    User user;
    String timeago;
    Boolean firstQuestion;
    @SerializedName("pagination")
    Pagination pagination;
    List<Keyword> keywords;
    List<Keyword> questionKeywordsAttributes;
    /**
     * Starts as an empty list rather than null, so getAnswers returns a list unless setAnswers or
     * the parcel reader stores null.
     */
    List<Answer> answers = new ArrayList<>();

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public Long getId() {
        return id;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public Long getCountryId() {
        return countryId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getPrior() {
        return prior;
    }

    public Long getSubscribed() {
        return subscribed;
    }

    public String getSupplement() {
        return supplement;
    }

    public Long getCylaVanId() {
        return cylaVanId;
    }

    public Long getBookmarkId() {
        return bookmarkId;
    }

    public Long getViewsCount() {
        return viewsCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * A missing count reads as 0L, but the field itself stays null, so the Parcelable wrapper
     * still writes the null marker for it.
     */
    public Long getAnswersCount() {
        if (answersCount != null) {
            return answersCount;
        }
        return 0L;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getAudioId() {
        return audioId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public boolean getClose() {
        return close;
    }

    public String getUrl() {
        return url;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Keyword> getQuestionKeywordsAttributes() {
        return questionKeywordsAttributes;
    }

    public User getUser() {
        return user;
    }

    public String getTimeago() {
        return timeago;
    }

    /**
     * Unlike the other getters, this one stores false into the field when it is null. After one
     * call, the question parcels firstQuestion as a present false rather than as null.
     */
    public Boolean getFirstQuestion() {
        if (firstQuestion == null) {
            firstQuestion = false;
        }
        return firstQuestion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrior(long prior) {
        this.prior = prior;
    }

    public void setSubscribed(Long subscribed) {
        this.subscribed = subscribed;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setCylaVanId(Long cylaVanId) {
        this.cylaVanId = cylaVanId;
    }

    public void setBookmarkId(Long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setViewsCount(Long viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setAnswersCount(Long answersCount) {
        this.answersCount = answersCount;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAudioId(Long audioId) {
        this.audioId = audioId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setClose(Boolean close) {
        this.close = close;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKeywords(List<Keyword> keywords) {
        this.keywords = keywords;
    }

    public void setQuestionKeywordsAttributes(List<Keyword> questionKeywordsAttributes) {
        this.questionKeywordsAttributes = questionKeywordsAttributes;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setTimeago(String timeago) {
        this.timeago = timeago;
    }

    public void setFirstQuestion(Boolean firstQuestion) {
        this.firstQuestion = firstQuestion;
    }

    /**
     * Reads through pagination, which must be set; a question with no pagination throws
     * NullPointerException here.
     */
    public Long getPrevId() {
        return pagination.prevId;
    }

    /**
     * Copies the payload's id, language, type, content, supplement, answer count, creation time
     * and user. featured_answer_id, when present, becomes cylaVanId through Long.valueOf. Fields
     * the payload does not supply keep their defaults, such as subscribed 0L, an empty answers
     * list and a null pagination.
     */
    public static Question createQuestionFromActivity(Activity activity){
        Question question = new Question();

        question.id = activity.payload.id;
        question.languageId = activity.payload.language_id;
        question.type = activity.payload.type;
        question.content = activity.payload.content;
        question.supplement = activity.payload.supplement;
        question.answersCount = activity.payload.answers_count;
        if (activity.payload.featured_answer_id == null) {
            question.cylaVanId = null;
        } else {
            question.cylaVanId = Long.valueOf(activity.payload.featured_answer_id);
        }
        question.createdAt = activity.payload.created_at;
        question.user = activity.payload.user;
        // Keywords get a fresh list of new Keyword objects, so edits to the question's keywords do
        // not touch the payload's. payload.keywords must not be null, or the loop throws.
        question.keywords = new ArrayList<Keyword>();
        question.close = false;

        for (Keyword tmpKeyword : activity.payload.keywords) {
            Keyword keyword = new Keyword();
            keyword.id = tmpKeyword.id;
            keyword.name = tmpKeyword.name;
            keyword.choiced = tmpKeyword.choiced;
            keyword.count = tmpKeyword.count;
            question.keywords.add(keyword);
        }
        return question;
    }
}
