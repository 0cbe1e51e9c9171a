package com.bratetra.alrovio.data.api

import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceResponseEntity
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.ProblemResponseEntity
import com.bratetra.alrovio.data.entity.ProblemsUnansweredCountResponseEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.data.entity.param.PostStripesParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.param.DeleteAudioParam
import com.bratetra.alrovio.data.entity.param.DeleteImageParam
import com.bratetra.alrovio.data.entity.param.DeleteStripesParams
import com.bratetra.alrovio.data.entity.param.PatchMembershipParams
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.param.SignInParams
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.entity.response.ProfileResponse
import com.bratetra.alrovio.data.entity.response.QuickPointLevelResponse
import com.bratetra.alrovio.data.entity.response.SignInResponse
import retrofit.Callback
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.Multipart
import retrofit.http.PATCH
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Part
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.RestMethod
import retrofit.mime.TypedFile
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

    /** Changes the fields of a course answer (homework) of a problem; the reply is the problem's homeworks. */
    @PATCH("/api/v1/problems/{problem_id}/homeworks/{id}")
    fun patchProblem(@Path("problem_id") problemId: Long, @Path("id") homeworkId: Long, @Body params: ProblemParams): Observable<HomeworksResponseEntity>

    /** Uploads an image of the user (part "photo", as the attachment upload names it); the reply carries its id. */
    @Multipart
    @POST("/api/v1/users/{id}/upload_image")
    fun uploadImage(@Part("photo") image: TypedFile?, @Path("id") userId: Long): Observable<ImageResponseEntity>

    /** Uploads a recording of the user (part "voice", as the attachment upload names it); the reply carries its id. */
    @Multipart
    @POST("/api/v1/users/{id}/upload_audio")
    fun uploadAudio(@Part("voice") audio: TypedFile?, @Path("id") userId: Long): Observable<AudioResponseEntity>

    /** Deletes an uploaded image of the user. */
    @PATCH("/api/v1/users/{id}/delete_image")
    fun deleteImage(@Path("id") userId: Long, @Body param: DeleteImageParam): Observable<retrofit.client.Response>

    /** Deletes an uploaded recording of the user. */
    @PATCH("/api/v1/users/{id}/delete_audio")
    fun deleteAudio(@Path("id") userId: Long, @Body param: DeleteAudioParam): Observable<retrofit.client.Response>

    /** The user's current course membership. */
    @get:GET("/api/v1/memberships/current_trek")
    val currentTrek: Observable<CurrentTrekEntity>

    /** Changes the user's membership (course plan); the reply is the user's card payments. */
    @PATCH("/api/v1/memberships")
    fun patchMembership(@Body params: PatchMembershipParams): Observable<StripesResponseEntity>

    /** Cancels the card payment of a plan; a DELETE that carries the params as its body. */
    @DeleteWithBody("/api/v1/stripes")
    fun deleteStripes(@Body params: DeleteStripesParams): Observable<StripesResponseEntity>

    /** A user's quick point level (level and the points that reach the next one). */
    @GET("/api/v1/profiles/{id}/quick_point_level")
    fun getQuickPointLevel(@Path("id") userId: Long): Observable<QuickPointLevelResponse>

    /** The time zones a profile can take, each as a list of strings (name, zone id, offset in seconds). */
    @GET("/api/v1/timezones")
    fun getTimezones(): Observable<TimezonesEntity>

    /** E-mail sign-in; the reply carries the session token and the user's profile. */
    @POST("/api/v1/users/sign_in")
    fun signIn(@Body params: SignInParams, callback: Callback<SignInResponse>)

    /** Replaces the card of the user's Trek course payment with the card of the given Stripe token. */
    @PUT("/api/v1/stripes")
    fun putStripes(@Body params: PostStripesParams): Observable<StripesResponseEntity>

    /** A page of the user's course problems grouped by theme; a null status asks for every status. */
    @GET("/api/v1/problems")
    fun getProblems(@Query("page") page: Long, @Query("status") status: String?): Observable<ProblemListResponseEntity>

    /** One course problem with its homeworks. */
    @GET("/api/v1/problems/{id}")
    fun getProblem(@Path("id") problemId: Long): Observable<ProblemResponseEntity>

    /** How many of the user's course problems are still unanswered. */
    @GET("/api/v1/problems/unanswered_count")
    fun getProblemsUnansweredCount(): Observable<ProblemsUnansweredCountResponseEntity>

    /** One question (the Trek problem detail's answers are posted on questions; same path as ApiService.getQuestion). */
    @GET("/api/v1/questions/{id}")
    fun getQuestion(@Path("id") questionId: Long): Observable<QuestionResponseEntity>

    /** Likes an answer (same path as ApiService.likeAnswer). */
    @POST("/api/v1/questions/{questionId}/answers/{id}/like")
    fun like(@Path("questionId") questionId: Long, @Path("id") answerId: Long, @Body body: String): Observable<retrofit.client.Response>

    /** Posts the chosen keyword of a question (same path as ApiService.postChoice). */
    @POST("/api/v1/questions/{id}/choice")
    fun postSelection(@Body params: ChoiceParams, @Path("id") questionId: Long): Observable<ChoiceResponseEntity>

    /** Marks an answer as the featured one (same path as ApiService.setCylaVan). */
    @PATCH("/api/v1/questions/{questionId}/answers/{id}/featured_answer")
    fun patchFeature(@Path("questionId") questionId: Long, @Path("id") answerId: Long, @Body body: String): Observable<retrofit.client.Response>

    /** Closes a question (same path as ApiService.closeQuestion). */
    @PATCH("/api/v1/questions/{id}/close")
    fun patchClose(@Path("id") questionId: Long, @Body body: String): Observable<retrofit.client.Response>

    /** Bookmarks a question or answer (same path as ApiService.addBookmark). */
    @POST("/api/v1/bookmarks")
    fun bookmark(@Body params: BookMarkParams): Observable<BookMarkResponseEntity>

    /** Removes a bookmark (same path as ApiService.deleteBookmark). */
    @DELETE("/api/v1/bookmarks/{id}")
    fun deleteBookmark(@Path("id") bookmarkId: Long): Observable<retrofit.client.Response>
}

/** A Retrofit 1 DELETE whose request has a body (Retrofit 1's own @DELETE takes none). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@RestMethod(value = "DELETE", hasBody = true)
annotation class DeleteWithBody(val value: String)
