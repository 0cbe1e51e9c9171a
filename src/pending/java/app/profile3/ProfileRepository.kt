package app.profile3

import api.ApiService
import calls.CallAwaiter

class ProfileRepository(private val apiClient: ApiService) {

    suspend fun fetchProfile(id: Long): Profile3Entity? {
        val call = apiClient.getProfileForStreamer(id, null);
        // Returns null when the response carries no profile.
        return (CallAwaiter.await(call)).profile
    }
}
