/*
 * A Realm model that stores two nullable Long values. Its public getters and setters call the
 * realmGet$ and realmSet$ methods. A managed proxy subclass can override those methods to reach
 * stored data, while an unmanaged instance reads and writes its private fields.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_CountryRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CountryRealm extends RealmObject implements com_bratetra_alrovio_data_realm_CountryRealmRealmProxyInterface {

    private Long countryId;
    private Long id;

    /**
     * When the object is a RealmObjectProxy, the constructor calls realm$injectObjectContext on
     * it.
     */
    public CountryRealm() {
        // Managed proxies set up their realm context here.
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
     * In this class the accessor returns the field directly; proxy subclasses replace that
     * behaviour through the interface.
     */
    @Override
    public Long realmGet$countryId() {
        return countryId;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$countryId(Long countryId) {
        this.countryId = countryId;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

}
