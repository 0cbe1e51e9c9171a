/*
 * Wraps a single long in a Realm object so a bare number can be stored where Realm needs an object
 * type.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.com_bratetra_alrovio_data_realm_RealmLongRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class RealmLong extends RealmObject implements com_bratetra_alrovio_data_realm_RealmLongRealmProxyInterface {

    /**
     * Primitive, so a RealmLong built with the no-argument constructor holds 0.
     */
    public long value;

    public RealmLong() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public long getValue() {
        return realmGet$value();
    }

    public void setValue(long value) {
        realmSet$value(value);
    }

    /**
     * Runs the same proxy check as the no-argument constructor first, then writes value through
     * realmSet$value rather than the field, so a proxy receives it too.
     */
    public RealmLong(long value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
    }

    @Override
    public long realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(long value) {
        this.value = value;
    }
}
