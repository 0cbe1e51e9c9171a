package io.realm;



/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * Language (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_LanguageRealmProxyInterface {
    Long realmGet$id();
    int realmGet$languageId();
    int realmGet$learningLevelId();
    boolean realmGet$nativeLanguage();
    void realmSet$id(Long id);
    void realmSet$languageId(int languageId);
    void realmSet$learningLevelId(int learningLevelId);
    void realmSet$nativeLanguage(boolean nativeLanguage);
}
