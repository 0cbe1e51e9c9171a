package io.realm;


/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * RealmLong (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_RealmLongRealmProxyInterface {
    long realmGet$value();
    void realmSet$value(long value);
}
