package io.realm;


/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * AudioRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_AudioRealmRealmProxyInterface {
    Long realmGet$audioId();
    String realmGet$audioUrl();
    Long realmGet$deleteFlag();
    void realmSet$audioId(Long audioId);
    void realmSet$audioUrl(String audioUrl);
    void realmSet$deleteFlag(Long deleteFlag);
}
