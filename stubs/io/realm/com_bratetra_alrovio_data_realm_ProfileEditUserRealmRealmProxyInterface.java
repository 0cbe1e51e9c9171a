package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * ProfileEditUserRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_ProfileEditUserRealmRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$name();
    void realmSet$name(String name);
    RealmList realmGet$nativeLanguages();
    void realmSet$nativeLanguages(RealmList nativeLanguages);
    RealmList realmGet$studyLanguages();
    void realmSet$studyLanguages(RealmList studyLanguages);
    RealmList realmGet$interestedCountries();
    void realmSet$interestedCountries(RealmList interestedCountries);
}
