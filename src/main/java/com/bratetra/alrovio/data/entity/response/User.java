/*
 * A user record that Gson maps from JSON, where @SerializedName gives the JSON key for the list
 * and id fields. Each language list exists in two forms, a plain one and an _attributes one.
 * nativelanguages and studylanguages return the plain list, or the _attributes list when the plain
 * one is null.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    public String email;
    public String password;
    public String password_confirmation;
    @SerializedName(value = "study_languages_attributes")
    public List<Language> _studyLanguages_attributes;
    @SerializedName(value = "native_languages_attributes")
    public List<Language> _nativeLanguages_attributes;
    public String name;
    public String imageUrl;
    public Long id;
    @SerializedName(value = "native_languages")
    public List<Language> _nativeLanguages;
    @SerializedName(value = "study_languages")
    public List<Language> _studyLanguages;
    @SerializedName(value = "user_interested_countries_attributes")
    public List<Country> countryList;
    @SerializedName(value = "country_id")
    public Long countryId;

    /**
     * If both lists are null, the result is null.
     */
    public List<Language> nativelanguages() {
        if (_nativeLanguages == null) return _nativeLanguages_attributes;
        return _nativeLanguages;
    }

    public List<Language> studylanguages() {
        if (_studyLanguages == null) return _studyLanguages_attributes;
        return _studyLanguages;
    }

    /**
     * Uses nothing from this instance. It copies the AnsweredUser fields into a new User, leaving
     * email, both password fields and both _attributes lists null.
     */
    public User createUserFromAnswerer(AnsweredUser answeredUser) {
        User user = new User();
        user._nativeLanguages = answeredUser.native_languages;
        user._studyLanguages = answeredUser.study_languages;
        user.name = answeredUser.name;
        user.id = answeredUser.id;
        user.countryList = answeredUser.countryList;
        user.imageUrl = answeredUser.image_url;
        user.countryId = answeredUser.countryId;

        return user;
    }
}
