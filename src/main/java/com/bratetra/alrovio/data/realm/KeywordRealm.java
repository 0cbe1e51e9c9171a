/*
 * Stores one keyword as a Realm object: an id, its name, an isAdded flag and a destroy value. The
 * public accessors pass through realmGet$/realmSet$ methods that read or write the fields on a
 * plain instance and that a managed proxy overrides. Only id can be null; isAdded starts false and
 * destroy starts at 0.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_KeywordRealmRealmProxyInterface;

/**
 * Realm model for keyword table
 */
public class KeywordRealm extends RealmObject implements com_bratetra_alrovio_data_realm_KeywordRealmRealmProxyInterface {

    public Long id;
    public String name;
    public boolean isAdded;
    public long destroy;

    public KeywordRealm() {
        // Only a proxy subclass passes this check; an object built with new stays unmanaged and
        // skips the call.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * The bean pair here is isAdded/setAdded, while the underlying accessors keep the field name
     * isAdded.
     */
    public boolean isAdded() {
        return realmGet$isAdded();
    }

    public void setAdded(boolean added) {
        realmSet$isAdded(added);
    }

    public long getDestroy() {
        return realmGet$destroy();
    }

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
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$isAdded() {
        return this.isAdded;
    }

    @Override
    public void realmSet$isAdded(boolean isAdded) {
        this.isAdded = isAdded;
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
