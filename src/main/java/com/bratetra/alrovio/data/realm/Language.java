/*
 * A Realm model for a language entry with a nullable Long id, two int ids and a native-language
 * flag. Every public getter and setter calls the matching realmGet$ or realmSet$ method, so a
 * managed proxy subclass can override those methods and serve stored data. An unmanaged instance
 * reads and writes its own private fields through the same path.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bratetra_alrovio_data_realm_LanguageRealmProxyInterface;

public class Language extends RealmObject implements com_bratetra_alrovio_data_realm_LanguageRealmProxyInterface {
    /**
     * id is a Long and can be null, unlike the primitive fields below.
     */
    private Long id;
    /**
     * An unset languageId or learningLevelId reads back as 0, not null.
     */
    private int languageId;
    private int learningLevelId;
    /**
     * An unset flag reads back as false.
     */
    private boolean nativeLanguage;

    /**
     * Plain construction keeps the default field values, and a RealmObjectProxy instance has
     * realm$injectObjectContext called on it.
     */
    public Language() {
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

    public int getLanguageId() {
        return realmGet$languageId();
    }

    public void setLanguageId(int languageId) {
        realmSet$languageId(languageId);
    }

    public int getLearningLevelId() {
        return realmGet$learningLevelId();
    }

    public void setLearningLevelId(int learningLevelId) {
        realmSet$learningLevelId(learningLevelId);
    }

    /**
     * For a boolean, the getter is named isNativeLanguage, while the interface methods keep the
     * nativeLanguage spelling.
     */
    public boolean isNativeLanguage() {
        return realmGet$nativeLanguage();
    }

    public void setNativeLanguage(boolean nativeLanguage) {
        realmSet$nativeLanguage(nativeLanguage);
    }

    /**
     * In this class the interface methods read and write the private fields directly, so an
     * unmanaged Language behaves like a plain bean.
     */
    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$languageId() {
        return languageId;
    }

    @Override
    public int realmGet$learningLevelId() {
        return learningLevelId;
    }

    @Override
    public boolean realmGet$nativeLanguage() {
        return nativeLanguage;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$languageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    public void realmSet$learningLevelId(int learningLevelId) {
        this.learningLevelId = learningLevelId;
    }

    @Override
    public void realmSet$nativeLanguage(boolean nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }
}
