package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * ProfileEditInterestedCountry (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_ProfileEditInterestedCountryRealmProxyInterface {
    Long realmGet$id();
    void realmSet$id(Long id);
    Long realmGet$countryId();
    void realmSet$countryId(Long countryId);
    boolean realmGet$isAddedByUser();
    void realmSet$isAddedByUser(boolean isAddedByUser);
    long realmGet$destroy();
    void realmSet$destroy(long destroy);
}
