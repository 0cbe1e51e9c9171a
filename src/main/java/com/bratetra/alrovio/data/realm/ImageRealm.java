/*
 * Stores one image record, made of an id, a URL and a delete flag, as a Realm object, matching the
 * audio model field for field. Public getters and setters delegate to the realmGet$/realmSet$
 * methods; on an unmanaged instance these just touch the fields, while a managed proxy overrides
 * them, so callers should use the accessors instead of the public fields.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_ImageRealmRealmProxyInterface;

/**
 * Realm model for image table
 */
public class ImageRealm extends RealmObject implements com_bratetra_alrovio_data_realm_ImageRealmRealmProxyInterface {

    /**
     * All three fields are reference types, so each starts as null until set.
     */
    public Long imageId;
    public String imageUrl;
    public Long deleteFlag;

    public ImageRealm() {
        // Calls b() only for RealmObjectProxy instances; plain objects do nothing here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public Long getDeleteFlag() {
        return realmGet$deleteFlag();
    }

    public void setDeleteFlag(Long deleteFlag) {
        realmSet$deleteFlag(deleteFlag);
    }

    public Long getImageId() {
        return realmGet$imageId();
    }

    public void setImageId(Long imageId) {
        realmSet$imageId(imageId);
    }

    @Override
    public Long realmGet$imageId() {
        return this.imageId;
    }

    @Override
    public void realmSet$imageId(Long imageId) {
        this.imageId = imageId;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Long realmGet$deleteFlag() {
        return this.deleteFlag;
    }

    @Override
    public void realmSet$deleteFlag(Long deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
