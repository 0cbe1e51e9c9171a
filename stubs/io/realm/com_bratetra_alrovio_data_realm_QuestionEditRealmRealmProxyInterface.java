package io.realm;

import com.bratetra.alrovio.data.realm.AudioRealm;
import com.bratetra.alrovio.data.realm.ImageRealm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * QuestionEditRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_QuestionEditRealmRealmProxyInterface {
    String realmGet$content();
    String realmGet$prior();
    String realmGet$supplement();
    Long realmGet$languageId();
    Long realmGet$countryId();
    RealmList realmGet$keywordRealmList();
    ImageRealm realmGet$imageRealm();
    AudioRealm realmGet$audioRealm();
    void realmSet$content(String content);
    void realmSet$prior(String prior);
    void realmSet$supplement(String supplement);
    void realmSet$languageId(Long languageId);
    void realmSet$countryId(Long countryId);
    void realmSet$keywordRealmList(RealmList keywordRealmList);
    void realmSet$imageRealm(ImageRealm imageRealm);
    void realmSet$audioRealm(AudioRealm audioRealm);
}
