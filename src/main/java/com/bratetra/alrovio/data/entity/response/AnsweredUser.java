/*
 * Holds the profile of the user who gave an answer, including language and country lists, with
 * Gson annotations mapping JSON keys.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnsweredUser {

    @SerializedName("quick_point_level")
    long quickPointLevel;

    public String original_image_url;
    public String image_url;
    public List<Language> native_languages;
    public String audio_url;
    public List<Language> study_languages;
    public Long id;
    public String name;
    public Long countryId;
    @SerializedName("user_interested_countries_attributes")
    public List<Country> countryList;
    public long audio_id;

    public AnsweredUser() {

        // Starts the level at 0 explicitly; Gson can still overwrite it from JSON.
        setQuickPointLevel(0);

    }

    public long getQuickPointLevel() {
        return quickPointLevel;
    }

    public void setQuickPointLevel(long quickPointLevel) {
        this.quickPointLevel = quickPointLevel;
    }

}
