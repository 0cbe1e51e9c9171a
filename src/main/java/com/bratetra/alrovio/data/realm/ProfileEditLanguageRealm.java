/*
 * Stores one language entry of a profile as a Realm object: an id, whether the user added it,
 * whether it is native, the language id, a level and a destroy value. ProfileEditUserRealm keeps
 * two lists of this type, nativeLanguages and studyLanguages, so one class serves both and
 * isNative is also kept on each entry. Getters and setters go through realmGet$/realmSet$ so a
 * managed proxy can override them.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_ProfileEditLanguageRealmRealmProxyInterface;

public class ProfileEditLanguageRealm extends RealmObject implements com_bratetra_alrovio_data_realm_ProfileEditLanguageRealmRealmProxyInterface {

    /**
     * Only id is a reference type and starts null; languageId, level and destroy are primitive
     * longs that start at 0, so 0 cannot be told apart from unset.
     */
    public Long id;
    public boolean isAddedByUser;
    public boolean isNative;
    public long languageId;
    public long level;
    public long destroy;

    public ProfileEditLanguageRealm() {
        // Calls realm$injectObjectContext() only for RealmObjectProxy instances.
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

    public boolean isAddedByUser() {
        return realmGet$isAddedByUser();
    }

    public void setAddedByUser(boolean addedByUser) {
        realmSet$isAddedByUser(addedByUser);
    }

    /**
     * The bean getter isNative pairs with setNative, whose parameter is aNative because native is
     * a Java keyword.
     */
    public boolean isNative() {
        return realmGet$isNative();
    }

    public void setNative(boolean aNative) {
        realmSet$isNative(aNative);
    }

    public long getDestroy() {
        return realmGet$destroy();
    }

    public void setDestroy(long destroy) {
        realmSet$destroy(destroy);
    }

    public long getLanguageId() {
        return realmGet$languageId();
    }

    /**
     * Takes a primitive long, so a null language id cannot be stored and a null Long would fail on
     * unboxing.
     */
    public void setLanguageId(long languageId) {
        realmSet$languageId(languageId);
    }

    public long getLevel() {
        return realmGet$level();
    }

    public void setLevel(long level) {
        realmSet$level(level);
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
    public boolean realmGet$isAddedByUser() {
        return this.isAddedByUser;
    }

    @Override
    public void realmSet$isAddedByUser(boolean isAddedByUser) {
        this.isAddedByUser = isAddedByUser;
    }

    @Override
    public boolean realmGet$isNative() {
        return this.isNative;
    }

    @Override
    public void realmSet$isNative(boolean isNative) {
        this.isNative = isNative;
    }

    @Override
    public long realmGet$languageId() {
        return this.languageId;
    }

    @Override
    public void realmSet$languageId(long languageId) {
        this.languageId = languageId;
    }

    @Override
    public long realmGet$level() {
        return this.level;
    }

    @Override
    public void realmSet$level(long level) {
        this.level = level;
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
