package io.realm;


/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * KeywordRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_KeywordRealmRealmProxyInterface {
    Long realmGet$id();
    String realmGet$name();
    boolean realmGet$isAdded();
    long realmGet$destroy();
    void realmSet$id(Long id);
    void realmSet$name(String name);
    void realmSet$isAdded(boolean isAdded);
    void realmSet$destroy(long destroy);
}
