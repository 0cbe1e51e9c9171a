package io.realm;

import com.bratetra.alrovio.data.realm.*;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * ProfileEditRealm (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_ProfileEditRealmRealmProxyInterface {
    String realmGet$countryId();
    void realmSet$countryId(String countryId);
    String realmGet$selfIntroduction();
    void realmSet$selfIntroduction(String selfIntroduction);
    ProfileEditUserRealm realmGet$user();
    void realmSet$user(ProfileEditUserRealm user);
}
