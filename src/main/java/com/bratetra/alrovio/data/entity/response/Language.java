/*
 * Carries one language entry that Gson maps to and from JSON, with equality and hashing defined
 * over four fields. Only id, languageId, learningLevelId and _destroy decide identity; the other
 * fields are carried along and appear only in toString.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Language {

    public Long id;
    public Long languageId;
    public Long learningLevelId;
    /**
     * native is a reserved word in Java, so the JSON key has to map to a different field name.
     */
    @SerializedName("native")
    public boolean isNative;
    public long _destroy;

    @SerializedName("quality_point")
    public int qualityPoint;
    @SerializedName("quality_point_top_percentage")
    public float qualityPointTopPercentage;
    @SerializedName("related_language_ids")
    public List<Long> relatedLanguageIds;


    public Language() {
    }

    /**
     * Sets the four identity fields; the rest keep their defaults of false, 0, 0.0 and null.
     */
    public Language(Long id, Long languageId, Long learningLevelId, long _destroy) {
        this.id = id;
        this.languageId = languageId;
        this.learningLevelId = learningLevelId;
        this._destroy = _destroy;
    }

    /**
     * Leaves id null and _destroy at 0, so two entries built this way with the same two ids
     * compare equal.
     */
    public Language(Long languageId, Long learningLevelId) {
        this.languageId = languageId;
        this.learningLevelId = learningLevelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof keeps a subclass instance from equaling a Language.
        if (o == null || Language.class != o.getClass()) return false;

        Language language = (Language) o;

        if (_destroy != language._destroy) return false;
        // A null id matches only another null id; languageId and learningLevelId follow the same
        // pattern.
        if (id != null ? !id.equals(language.id) : language.id != null) return false;
        if (languageId != null ? !languageId.equals(language.languageId) : language.languageId != null)
            return false;
        return learningLevelId != null ? learningLevelId.equals(language.learningLevelId) : language.learningLevelId == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (languageId != null ? languageId.hashCode() : 0);
        result = 31 * result + (learningLevelId != null ? learningLevelId.hashCode() : 0);
        // Folds the 64-bit _destroy into an int by XORing its high half into its low half; for
        // _destroy 1 this adds 1.
        result = 31 * result + (int) (_destroy ^ (_destroy >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Language{" +
                "id=" + id +
                ", languageId=" + languageId +
                ", learningLevelId=" + learningLevelId +
                ", isNative=" + isNative +
                ", _destroy=" + _destroy +
                ", qualityPoint=" + qualityPoint +
                ", qualityPointTopPercentage=" + qualityPointTopPercentage +
                ", relatedLanguageIds=" + relatedLanguageIds +
                '}';
    }
}
