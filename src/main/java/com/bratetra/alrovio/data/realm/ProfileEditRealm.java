/*
 * Stores the edited profile as a Realm object: a country id, a self-introduction text and a link
 * to one ProfileEditUserRealm holding the name and the language and country lists. Each getter and
 * setter delegates to a realmGet$/realmSet$ method that a managed proxy can override, while on a
 * plain instance they read and write the fields.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_ProfileEditRealmRealmProxyInterface;

public class ProfileEditRealm extends RealmObject implements com_bratetra_alrovio_data_realm_ProfileEditRealmRealmProxyInterface {

    /**
     * countryId is a String here, while ProfileEditInterestedCountry and QuestionEditRealm use
     * Long country ids, so values need converting when passed between them.
     */
    public String countryId;
    public String selfIntroduction;
    public ProfileEditUserRealm user;

    public ProfileEditRealm() {
        // Calls realm$injectObjectContext() only for RealmObjectProxy instances.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(String countryId) {
        realmSet$countryId(countryId);
    }

    public String getSelfIntroduction() {
        return realmGet$selfIntroduction();
    }

    public void setSelfIntroduction(String selfIntroduction) {
        realmSet$selfIntroduction(selfIntroduction);
    }

    public ProfileEditUserRealm getUser() {
        return realmGet$user();
    }

    /**
     * On a plain instance this stores the given reference itself, not a copy, and null clears the
     * link.
     */
    public void setUser(ProfileEditUserRealm user) {
        realmSet$user(user);
    }

    @Override
    public String realmGet$countryId() {
        return this.countryId;
    }

    @Override
    public void realmSet$countryId(String countryId) {
        this.countryId = countryId;
    }

    @Override
    public String realmGet$selfIntroduction() {
        return this.selfIntroduction;
    }

    @Override
    public void realmSet$selfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    @Override
    public ProfileEditUserRealm realmGet$user() {
        return this.user;
    }

    @Override
    public void realmSet$user(ProfileEditUserRealm user) {
        this.user = user;
    }
}
