/*
 * Lets Icepick save a Profile into a Bundle under the given key by storing the result of
 * Parcels.a, and get restores it by passing the stored Parcelable back to Parcels.a.
 */
package com.bratetra.alrovio.bundler;

import android.os.Bundle;

import com.bratetra.alrovio.data.entity.response.Profile;

import icepick.Bundler;

import org.parceler.Parcels;

public class ProfileBundler implements Bundler<Profile> {
    @Override
    public void put(String key, Profile value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.a(value));
    }

    @Override
    public Profile get(String key, Bundle bundle) {
        return Parcels.a(bundle.getParcelable(key));
    }
}
