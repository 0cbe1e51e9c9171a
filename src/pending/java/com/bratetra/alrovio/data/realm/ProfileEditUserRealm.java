package com.bratetra.alrovio.data.realm;

import h.d.A;
import h.d.Q;
import h.d.a.o_2;
import h.d.ca;

/**
 * Holds the three lists of rows being edited; each list field stays null until set.
 */
public class ProfileEditUserRealm extends ca implements A {

    public long id;
    public String name;
    /**
     * Both language lists use ProfileEditLanguageRealm; the isNative flag on each row marks which
     * it is.
     */
    public Q<ProfileEditLanguageRealm> nativeLanguages;
    public Q<ProfileEditLanguageRealm> studyLanguages;
    public Q<ProfileEditInterestedCountry> interestedCountries;

    public ProfileEditUserRealm() {
        // Calls b() only for o_2 instances.
        if (this instanceof o_2) {
            ((o_2) this).b();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Q<ProfileEditLanguageRealm> getNativeLanguages() {
        return realmGet$nativeLanguages();
    }

    public void setNativeLanguages(Q<ProfileEditLanguageRealm> languages) {
        realmSet$nativeLanguages(languages);
    }

    public Q<ProfileEditLanguageRealm> getStudyLanguages() {
        return realmGet$studyLanguages();
    }

    public void setStudyLanguages(Q<ProfileEditLanguageRealm> studyLanguages) {
        realmSet$studyLanguages(studyLanguages);
    }

    public Q<ProfileEditInterestedCountry> getInterestedCountries() {
        return realmGet$interestedCountries();
    }

    public void setInterestedCountries(Q<ProfileEditInterestedCountry> interestedCountries) {
        realmSet$interestedCountries(interestedCountries);
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Returns the raw Q type to match the interface; the getter above gives back the typed list.
     */
    @Override
    public Q realmGet$nativeLanguages() {
        return this.nativeLanguages;
    }

    public void realmSet$nativeLanguages(Q nativeLanguages) {
        this.nativeLanguages = nativeLanguages;
    }

    @Override
    public Q realmGet$studyLanguages() {
        return this.studyLanguages;
    }

    public void realmSet$studyLanguages(Q studyLanguages) {
        this.studyLanguages = studyLanguages;
    }

    @Override
    public Q realmGet$interestedCountries() {
        return this.interestedCountries;
    }

    public void realmSet$interestedCountries(Q interestedCountries) {
        this.interestedCountries = interestedCountries;
    }
}
