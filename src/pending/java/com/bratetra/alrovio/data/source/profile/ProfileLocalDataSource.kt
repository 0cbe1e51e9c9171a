/*
 * Serves profiles from the local side behind the ProfileDataSource interface, holding the cache
 * policy it was built with.
 */
package com.bratetra.alrovio.data.source.profile

import com.bratetra.alrovio.data.entity.ProfileResponseEntity

import rx.Single

class ProfileLocalDataSource constructor(val policy: ProfileCachePolicy) : ProfileDataSource {
    /**
     * Returns false on every call, whatever the policy holds.
     */
    fun hasCache(): Boolean {
        return false
    }
    
    override fun getProfile(id: Long): Single<ProfileResponseEntity> {
        TODO("例えばdbキャッシュやメモリキャッシュを返す")
    }
}
