/*
 * Stores one suggestion as a Realm object: an id, the suggestion text, a type string and the time
 * it was last updated. Each public getter and setter calls a realmGet$/realmSet$ method that reads
 * or writes the field on a plain instance and that a managed proxy overrides. Every field is a
 * reference type, so each starts null.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_RealmSuggestionRealmProxyInterface;

import java.util.Date;

/**
 * Realm model for suggestion table
 */
public class RealmSuggestion extends RealmObject implements com_bratetra_alrovio_data_realm_RealmSuggestionRealmProxyInterface {

    public Long id;
    public String suggestion;
    public String type;
    /**
     * java.util.Date holds an instant in milliseconds with no time zone; a plain instance keeps
     * the very Date object passed in, so changing that object later changes this record.
     */
    public Date updateDateTime;

    public RealmSuggestion() {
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

    public String getSuggestion() {
        return realmGet$suggestion();
    }

    public void setSuggestion(String suggestion) {
        realmSet$suggestion(suggestion);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        // type is free text, and nothing here limits it to a fixed set of values.
        realmSet$type(type);
    }

    public Date getUpdateDateTime() {
        return realmGet$updateDateTime();
    }

    public void setUpdateDateTime(Date updateDateTime) {
        realmSet$updateDateTime(updateDateTime);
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
    public String realmGet$suggestion() {
        return this.suggestion;
    }

    @Override
    public void realmSet$suggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public Date realmGet$updateDateTime() {
        return this.updateDateTime;
    }

    @Override
    public void realmSet$updateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
