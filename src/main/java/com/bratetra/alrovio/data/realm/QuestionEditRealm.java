/*
 * Stores a question draft as a Realm object: three text fields, a language id and a country id, a
 * list of KeywordRealm entries, and one ImageRealm and one AudioRealm attachment. Each typed
 * getter and setter goes through a realmGet$/realmSet$ method; on a plain instance these read and
 * write the fields, and a managed proxy overrides them, so callers should use the accessors. The
 * keyword list is raw at the realmGet$/realmSet$ level and typed only at the public getter and
 * setter.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.com_bratetra_alrovio_data_realm_QuestionEditRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

/**
 * Realm model for question edit table
 */
public class QuestionEditRealm extends RealmObject implements com_bratetra_alrovio_data_realm_QuestionEditRealmRealmProxyInterface {

    /**
     * The three text fields start null and are stored exactly as given.
     */
    public String content;
    public String prior;
    public String supplement;

    /**
     * Long ids, so a draft with no language or country chosen holds null rather than 0.
     */
    public Long languageId;
    public Long countryId;
    /**
     * Null until setKeywordRealmList assigns a list; the getter then returns that same list.
     */
    public RealmList<KeywordRealm> keywordRealmList;
    /**
     * Each attachment slot holds at most one object, and null means no image or audio.
     */
    public ImageRealm imageRealm;
    public AudioRealm audioRealm;

    public QuestionEditRealm() {
        // Calls b() only for RealmObjectProxy instances.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getPrior() {
        return realmGet$prior();
    }

    public void setPrior(String prior) {
        realmSet$prior(prior);
    }

    public String getSupplement() {
        return realmGet$supplement();
    }

    public void setSupplement(String supplement) {
        realmSet$supplement(supplement);
    }

    public Long getLanguageId() {
        return realmGet$languageId();
    }

    public void setLanguageId(Long languageId) {
        realmSet$languageId(languageId);
    }

    public Long getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(Long countryId) {
        realmSet$countryId(countryId);
    }

    public RealmList<KeywordRealm> getKeywordRealmList() {
        return realmGet$keywordRealmList();
    }

    public void setKeywordRealmList(RealmList<KeywordRealm> keywordRealmList) {
        realmSet$keywordRealmList(keywordRealmList);
    }

    /**
     * Returns the linked ImageRealm, whose own imageUrl and deleteFlag are read through its
     * accessors.
     */
    public ImageRealm getImageRealm() {
        return realmGet$imageRealm();
    }

    public void setImageRealm(ImageRealm imageRealm) {
        realmSet$imageRealm(imageRealm);
    }

    public AudioRealm getAudioRealm() {
        return realmGet$audioRealm();
    }

    public void setAudioRealm(AudioRealm audioRealm) {
        realmSet$audioRealm(audioRealm);
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$prior() {
        return this.prior;
    }

    @Override
    public void realmSet$prior(String prior) {
        this.prior = prior;
    }

    @Override
    public String realmGet$supplement() {
        return this.supplement;
    }

    @Override
    public void realmSet$supplement(String supplement) {
        this.supplement = supplement;
    }

    @Override
    public Long realmGet$languageId() {
        return this.languageId;
    }

    @Override
    public void realmSet$languageId(Long languageId) {
        this.languageId = languageId;
    }

    @Override
    public Long realmGet$countryId() {
        return this.countryId;
    }

    @Override
    public void realmSet$countryId(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * Raw RealmList to match the interface; the typed getter above calls this.
     */
    @Override
    public RealmList realmGet$keywordRealmList() {
        return this.keywordRealmList;
    }

    /**
     * Raw parameter type, so only setKeywordRealmList checks at compile time that the list holds
     * KeywordRealm entries.
     */
    public void realmSet$keywordRealmList(RealmList keywordRealmList) {
        this.keywordRealmList = keywordRealmList;
    }

    @Override
    public ImageRealm realmGet$imageRealm() {
        return this.imageRealm;
    }

    @Override
    public void realmSet$imageRealm(ImageRealm imageRealm) {
        this.imageRealm = imageRealm;
    }

    @Override
    public AudioRealm realmGet$audioRealm() {
        return this.audioRealm;
    }

    /**
     * Replaces the whole audio link; passing null drops it.
     */
    @Override
    public void realmSet$audioRealm(AudioRealm audioRealm) {
        this.audioRealm = audioRealm;
    }
}
