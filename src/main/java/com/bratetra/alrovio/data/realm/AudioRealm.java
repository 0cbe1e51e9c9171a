/*
 * Stores one audio record, made of an id, a URL and a delete flag, as a Realm object. Each public
 * getter and setter calls the matching realmGet$ or realmSet$ method, which on a plain instance
 * reads or writes the field directly. A Realm-managed proxy overrides those methods, so callers
 * should use the getters and setters rather than the public fields.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.com_bratetra_alrovio_data_realm_AudioRealmRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm model for audio table
 */
public class AudioRealm extends RealmObject implements com_bratetra_alrovio_data_realm_AudioRealmRealmProxyInterface {

    /**
     * Long rather than long, so an unset id or flag reads as null instead of 0.
     */
    public Long audioId;
    public String audioUrl;
    public Long deleteFlag;

    public AudioRealm() {
        // Runs RealmObjectProxy.b() only when this object is of that subtype; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAudioUrl() {
        return realmGet$audioUrl();
    }

    public void setAudioUrl(String audioUrl) {
        realmSet$audioUrl(audioUrl);
    }

    public Long getDeleteFlag() {
        return realmGet$deleteFlag();
    }

    public void setDeleteFlag(Long deleteFlag) {
        realmSet$deleteFlag(deleteFlag);
    }

    public Long getAudioId() {
        return realmGet$audioId();
    }

    public void setAudioId(Long audioId) {
        realmSet$audioId(audioId);
    }

    @Override
    public Long realmGet$audioId() {
        return this.audioId;
    }

    @Override
    public void realmSet$audioId(Long audioId) {
        this.audioId = audioId;
    }

    @Override
    public String realmGet$audioUrl() {
        return this.audioUrl;
    }

    @Override
    public void realmSet$audioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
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
