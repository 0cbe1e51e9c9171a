package io.realm;



/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * Session (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_SessionRealmProxyInterface {
    long realmGet$userId();
    void realmSet$userId(long userId);
    String realmGet$userName();
    void realmSet$userName(String userName);
    String realmGet$accessToken();
    void realmSet$accessToken(String accessToken);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String imageUrl);
}
