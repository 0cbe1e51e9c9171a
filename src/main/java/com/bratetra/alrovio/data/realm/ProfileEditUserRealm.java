/*
 * Stores the user part of a profile edit as a Realm object: an id, a name and three RealmLists,
 * two of ProfileEditLanguageRealm for native and study languages and one of
 * ProfileEditInterestedCountry. ProfileEditRealm points to one of these through its user field.
 * Typed public getters and setters wrap the realmGet$/realmSet$ methods, which use raw RealmList
 * to match the interface; on a plain instance the lists stay null until a setter assigns them.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.com_bratetra_alrovio_data_realm_ProfileEditUserRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class ProfileEditUserRealm extends RealmObject implements com_bratetra_alrovio_data_realm_ProfileEditUserRealmRealmProxyInterface {

    /**
     * id is a primitive long and starts at 0; name and the three lists start null.
     */
    public long id;
    public String name;
    public RealmList<ProfileEditLanguageRealm> nativeLanguages;
    public RealmList<ProfileEditLanguageRealm> studyLanguages;
    public RealmList<ProfileEditInterestedCountry> interestedCountries;

    public ProfileEditUserRealm() {
        // Calls realm$injectObjectContext() only for RealmObjectProxy instances.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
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

    public RealmList<ProfileEditLanguageRealm> getNativeLanguages() {
        return realmGet$nativeLanguages();
    }

    /**
     * Passes the list through unchanged, so on a plain instance later changes to that list show up
     * here.
     */
    public void setNativeLanguages(RealmList<ProfileEditLanguageRealm> languages) {
        realmSet$nativeLanguages(languages);
    }

    public RealmList<ProfileEditLanguageRealm> getStudyLanguages() {
        return realmGet$studyLanguages();
    }

    public void setStudyLanguages(RealmList<ProfileEditLanguageRealm> studyLanguages) {
        realmSet$studyLanguages(studyLanguages);
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object's list.
     */
    public RealmList<ProfileEditInterestedCountry> getInterestedCountries() {
        return realmGet$interestedCountries();
    }

    public void setInterestedCountries(RealmList<ProfileEditInterestedCountry> interestedCountries) {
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
     * Returns the raw RealmList type to match the interface; the getter above gives back the typed list.
     */
    @Override
    public RealmList realmGet$nativeLanguages() {
        return this.nativeLanguages;
    }

    /**
     * Accepts a raw RealmList, so only the typed setter above checks the element type at compile
     * time.
     */
    public void realmSet$nativeLanguages(RealmList nativeLanguages) {
        this.nativeLanguages = nativeLanguages;
    }

    @Override
    public RealmList realmGet$studyLanguages() {
        return this.studyLanguages;
    }

    public void realmSet$studyLanguages(RealmList studyLanguages) {
        this.studyLanguages = studyLanguages;
    }

    @Override
    public RealmList realmGet$interestedCountries() {
        return this.interestedCountries;
    }

    public void realmSet$interestedCountries(RealmList interestedCountries) {
        this.interestedCountries = interestedCountries;
    }
}
