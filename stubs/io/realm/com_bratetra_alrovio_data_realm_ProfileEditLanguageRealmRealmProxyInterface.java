package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * ProfileEditLanguageRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_ProfileEditLanguageRealmRealmProxyInterface {
    Long realmGet$id();
    void realmSet$id(Long id);
    boolean realmGet$isAddedByUser();
    void realmSet$isAddedByUser(boolean isAddedByUser);
    boolean realmGet$isNative();
    void realmSet$isNative(boolean isNative);
    long realmGet$languageId();
    void realmSet$languageId(long languageId);
    long realmGet$level();
    void realmSet$level(long level);
    long realmGet$destroy();
    void realmSet$destroy(long destroy);
}
