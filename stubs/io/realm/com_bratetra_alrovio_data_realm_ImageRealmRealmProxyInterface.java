package io.realm;


/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * ImageRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_ImageRealmRealmProxyInterface {
    Long realmGet$imageId();
    String realmGet$imageUrl();
    Long realmGet$deleteFlag();
    void realmSet$imageId(Long imageId);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$deleteFlag(Long deleteFlag);
}
