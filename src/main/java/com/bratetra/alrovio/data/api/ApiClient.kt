package com.bratetra.alrovio.data.api

import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.param.SignInParams
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.entity.response.ProfileResponse
import com.bratetra.alrovio.data.entity.response.QuickPointLevelResponse
import com.bratetra.alrovio.data.entity.response.SignInResponse
import retrofit.Callback
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.PATCH
import retrofit.http.POST
import retrofit.http.Path
import rx.Observable

/**
 * The app's older REST client (Retrofit 1, RxJava 1 results), built per access token by
 * ApiClientManager. Endpoints are declared here as the code in the build calls them.
 */
interface ApiClient {
    /** Posts the user's answer (text, audio or image) to a course problem; the reply is the problem's homeworks. */
    @POST("/api/v1/problems/{problem_id}/homeworks")
    fun postProblem(@Path("problem_id") problemId: Long, @Body params: ProblemParams): Observable<HomeworksResponseEntity>

    /** A user's profile. */
    @GET("/api/v1/profiles/{id}")
    fun profile(@Path("id") userId: Long): Observable<ProfileResponse>

    /** Changes the fields of a user's profile that the params carry; the reply is the whole profile. */
    @PATCH("/api/v1/profiles/{id}")
    fun updateProfile(@Path("id") userId: Long, @Body params: ProfileParams): Observable<ProfileResponse>

    /** A user's quick point level (level and the points that reach the next one). */
    @GET("/api/v1/profiles/{id}/quick_point_level")
    fun getQuickPointLevel(@Path("id") userId: Long): Observable<QuickPointLevelResponse>

    /** The time zones a profile can take, each as a list of strings (name, zone id, offset in seconds). */
    @GET("/api/v1/timezones")
    fun getTimezones(): Observable<TimezonesEntity>

    /** E-mail sign-in; the reply carries the session token and the user's profile. */
    @POST("/api/v1/users/sign_in")
    fun signIn(@Body params: SignInParams, callback: Callback<SignInResponse>)
}
