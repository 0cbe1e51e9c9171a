package io.realm;

import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * RealmSuggestion (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_RealmSuggestionRealmProxyInterface {
    Long realmGet$id();
    void realmSet$id(Long id);
    String realmGet$suggestion();
    void realmSet$suggestion(String suggestion);
    String realmGet$type();
    void realmSet$type(String type);
    Date realmGet$updateDateTime();
    void realmSet$updateDateTime(Date updateDateTime);
}
