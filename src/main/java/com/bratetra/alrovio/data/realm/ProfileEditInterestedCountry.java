/*
 * Stores one interested-country entry as a Realm object: its own id, the country's id, whether the
 * user added it, and a destroy value. ProfileEditUserRealm holds these in its interestedCountries
 * list. Accessors route through realmGet$/realmSet$ so a managed proxy can serve them, while on a
 * plain instance they touch the fields.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_ProfileEditInterestedCountryRealmProxyInterface;

public class ProfileEditInterestedCountry extends RealmObject implements com_bratetra_alrovio_data_realm_ProfileEditInterestedCountryRealmProxyInterface {

    /**
     * id and countryId are Long and start null; isAddedByUser starts false and destroy at 0 until
     * set.
     */
    public Long id;
    public Long countryId;
    public boolean isAddedByUser;
    public long destroy;

    public ProfileEditInterestedCountry() {
        // Calls realm$injectObjectContext() only when the object is a RealmObjectProxy; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public Long getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(Long countryId) {
        realmSet$countryId(countryId);
    }

    /**
     * The bean pair isAddedByUser/setAddedByUser maps to the accessors named after the
     * isAddedByUser field.
     */
    public boolean isAddedByUser() {
        return realmGet$isAddedByUser();
    }

    public void setAddedByUser(boolean addedByUser) {
        realmSet$isAddedByUser(addedByUser);
    }

    public long getDestroy() {
        return realmGet$destroy();
    }

    /**
     * Writes through realmSet$destroy, so on a managed proxy the stored value changes rather than
     * only this field.
     */
    public void setDestroy(long destroy) {
        realmSet$destroy(destroy);
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public Long realmGet$countryId() {
        return this.countryId;
    }

    @Override
    public void realmSet$countryId(Long countryId) {
        this.countryId = countryId;
    }

    @Override
    public boolean realmGet$isAddedByUser() {
        return this.isAddedByUser;
    }

    @Override
    public void realmSet$isAddedByUser(boolean isAddedByUser) {
        this.isAddedByUser = isAddedByUser;
    }


    @Override
    public long realmGet$destroy() {
        return this.destroy;
    }

    @Override
    public void realmSet$destroy(long destroy) {
        this.destroy = destroy;
    }
}
