/*
 * Declares the Retrofit endpoints the app calls on its backend. They cover sign-in and accounts,
 * questions and answers, profiles, media uploads, bookmarks, follows, purchases, activities,
 * settings, gifts, payouts and missions. Retrofit builds the implementation from the annotations.
 * Each method maps one HTTP verb and path: @Path values fill the template, @Query values are
 * appended to the URL, and @Body objects are serialized by the converter set on the Retrofit
 * instance. The return type picks the calling style. Suspend functions run in coroutines, a Call
 * must be executed or enqueued, and Single or Completable need an RxJava3 call adapter. Several
 * endpoints are declared twice with different return styles, so a change to a path or parameter
 * must be made in each twin.
 */
package api

import com.bratetra.alrovio.data.entity.ActivityListResponseEntity
import com.bratetra.alrovio.data.entity.ActivityResponseEntity
import com.bratetra.alrovio.data.entity.ActivityUnreadResponseEntity
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.AnswerResponseEntity
import com.bratetra.alrovio.data.entity.AnswerTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.BookmarksHistoryEntity
import com.bratetra.alrovio.data.entity.ChangeEmailResponseEntity
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.data.entity.CheckListResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceResponseEntity
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.ContentCorrectionResponseEntity
import com.bratetra.alrovio.data.entity.CreateTokenParamsEntity
import com.bratetra.alrovio.data.entity.CreateTokenResponseEntity
import com.bratetra.alrovio.data.entity.CurrentPremiumResponseEntity
import com.bratetra.alrovio.data.entity.DeleteAudioParamEntity
import com.bratetra.alrovio.data.entity.DeleteImageParamEntity
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.DeleteVideoParamEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutParamEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import com.bratetra.alrovio.data.entity.DisagreersListEntity
import com.bratetra.alrovio.data.entity.EmailSignInParamEntity
import com.bratetra.alrovio.data.entity.EmailSignInResponseEntity
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.FollowedUsersResponseEntity
import com.bratetra.alrovio.data.entity.FollowersResponseEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.LikerListEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.data.entity.MyResidenceResponseEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueResponseEntity
import com.bratetra.alrovio.data.entity.OneTimeProductUnitsResponse
import com.bratetra.alrovio.data.entity.OneTimeProductsReceiptsResponseEntity
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.PostAnswerResponseEntity
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.entity.MissionsEntity
import com.bratetra.alrovio.data.entity.SavePaypalAccountResponseEntity
import com.bratetra.alrovio.data.entity.SendGiftParamEntity
import com.bratetra.alrovio.data.entity.SentGiftResponseEntity
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.data.entity.SignInResponseEntity
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpResponseEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.data.entity.StripesParamEntity
import com.bratetra.alrovio.data.entity.SubscriptionStateResponseEntity
import com.bratetra.alrovio.data.entity.UpdatePasswordParamEntity
import com.bratetra.alrovio.data.entity.VerifyOneTimeProductsReceiptsResponseEntity
import com.bratetra.alrovio.data.entity.VideoResponseEntity
import com.bratetra.alrovio.data.entity.params.ContentCorrectionParamEntity
import com.bratetra.alrovio.data.entity.params.PatchUserEmailParam
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.data.entity.params.ReportParams

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Main API Service. */
interface ApiService {

    /**
     * Returns Response, so an HTTP error status reaches the caller as a value with its error body
     * readable instead of being thrown; only network or conversion failures throw.
     */
    @POST("/api/v1/users/sign_in")
    suspend fun signIn(@Body params: SignInParamsEntity): Response<SignInResponseEntity>

    /**
     * Sends the same request as signIn but as a Call that the caller must execute or enqueue; the
     * two must keep the same path and body type.
     */
    @Deprecated(message = "use signIn")
    @POST("/api/v1/users/sign_in")
    fun signInCall(@Body params: SignInParamsEntity): Call<SignInResponseEntity>

    /**
     * Posts to the v1 users path but decodes the reply as a sign-in response; with a plain return
     * type, a non-2xx status throws HttpException.
     */
    @POST("/api/v1/users")
    suspend fun signUp(@Body params: SignUpParamsEntity): SignInResponseEntity

    /**
     * Reuses the sign-in params type as its body, and keeps the reply as a raw ResponseBody, so no
     * entity is parsed.
     */
    @POST("/api/v1/users/confirmation")
    fun sendConfirmation(@Body param: SignInParamsEntity): Call<ResponseBody>

    /**
     * The fixed Accept and Content-Type headers go out on every call of this method; unlike
     * signUp, this v2 create decodes into SignUpResponseEntity.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v2/users")
    suspend fun createUser(@Body params: SignUpParamsEntity): SignUpResponseEntity

    /**
     * Uses the same fixed headers as createUser; with no Response wrapper, a non-2xx status
     * throws.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v2/users/sessions")
    suspend fun createEmailSession(@Body params: EmailSignInParamEntity): EmailSignInResponseEntity

    /**
     * Rx twin of getAnswer: the Single emits one answer or an error, and the request runs only on
     * subscription, once more for each subscriber.
     */
    @GET("/api/v1/questions/{id}/answers/{answer_id}")
    fun observeAnswer(@Path("id") questionId: Long, @Path("answer_id") answerId: Long): Single<AnswerResponseEntity>

    /**
     * Call twin of observeAnswer; the template takes the question id first and the answer id
     * second, so swapping the arguments targets a different resource.
     */
    @GET("/api/v1/questions/{id}/answers/{answer_id}")
    fun getAnswer(@Path("id") questionId: Long, @Path("answer_id") answerId: Long): Call<AnswerResponseEntity>

    @DELETE("/api/v1/questions/{questionId}/answers/{id}")
    fun deleteAnswer(@Path("questionId") questionId: Long, @Path("id") answerId: Long): Single<ResponseBody>

    /**
     * Unlike observeQuestion on the same path, sends no limit query.
     */
    @GET("/api/v1/questions/{id}")
    fun getQuestion(@Path("id") questionId: Long): Call<QuestionResponseEntity>

    /**
     * Adds limit as a query on the getQuestion path; the Single repeats the request on each
     * subscription.
     */
    @GET("/api/v1/questions/{id}")
    fun observeQuestion(@Path("id") questionId: Long, @Query("limit") limit: Int): Single<QuestionResponseEntity>

    /**
     * The deletion result comes back as a raw body, so success is judged by the response status.
     */
    @DELETE("/api/v1/questions/{id}")
    fun deleteQuestion(@Path("id") questionId: Long): Call<ResponseBody>

    // Profiles
    @GET("/api/v2/profiles/{id}")
    fun getProfile(@Path("id") id: Long): Single<ProfileResponseEntity>

    /**
     * Hits the same endpoint as getProfile; a null streamerId drops the streamer_id key entirely,
     * which makes the request identical to getProfile's.
     */
    @GET("/api/v2/profiles/{id}")
    fun getProfileForStreamer(@Path("id") id: Long, @Query("streamer_id") streamerId: Long?): Call<ProfileResponseEntity>

    /**
     * Pages by a Long page number; the quick responses, likes and featured lists below share this
     * path shape and the QuestionsResponseEntity reply.
     */
    @GET("/api/v1/profiles/{id}/answers")
    fun listProfileAnswers(@Path("id") userId: Long, @Query("page") page: Long): Single<QuestionsResponseEntity>

    @GET("/api/v1/profiles/{id}/quick_responses")
    fun listQuickResponses(@Path("id") userId: Long, @Query("page") page: Long): Single<QuestionsResponseEntity>

    @GET("/api/v1/profiles/{id}/likes")
    fun listProfileLikes(@Path("id") userId: Long, @Query("page") page: Long): Single<QuestionsResponseEntity>

    @GET("/api/v1/profiles/{id}/featured_answers")
    fun listFeaturedAnswers(@Path("id") userId: Long, @Query("page") page: Long): Single<QuestionsResponseEntity>

    /**
     * PATCHes the featured_answer path of one answer; the body defaults to an empty string, so
     * callers pass only the two ids.
     */
    @PATCH("/api/v1/questions/{questionId}/answers/{id}/featured_answer")
    fun setCylaVan(@Path("questionId") questionId: Long, @Path("id") answerId: Long, @Body body: String = ""): Single<ResponseBody>

    /**
     * Accepts any object as body, so the fields sent are whatever the converter makes of the
     * passed value; updateProfileDetails below is the typed Call form of the same PATCH.
     */
    @PATCH("/api/v1/profiles/{id}")
    fun updateProfile(@Path("id") userId: Long, @Body params: Any): Single<ProfileResponseEntity>

    @PATCH("/api/v1/profiles/{id}")
    fun updateProfileDetails(@Path("id") userId: Long, @Body params: ProfileParamsEntity): Call<ProfileResponseEntity>

    /**
     * The part is unnamed in the annotation, which Retrofit allows only for MultipartBody.Part;
     * the part itself must carry the form field name and filename.
     */
    @Multipart
    @POST("/api/v1/profiles/{id}/upload_image")
    fun uploadProfileImage(@Path("id") userId: Long, @Part photo: MultipartBody.Part): Call<ProfileResponseEntity>

    /**
     * Uses a PATCH rather than a DELETE, with an empty string body by default.
     */
    @PATCH("/api/v1/profiles/{id}/delete_image")
    fun deleteProfileImage(@Path("id") userId: Long, @Body body: String = ""): Call<ResponseBody>

    /**
     * Takes no page parameter, so one call returns the whole list the server gives for the
     * language.
     */
    @GET("/api/v1/questions/not_helpful")
    fun listNotHelpfulQuestions(@Query("language_id") language_id: Long): Call<QuestionsResponseEntity>

    /**
     * Pages by prev_id and limit rather than by a page number, and decodes the reply as a question
     * response.
     */
    @GET("/api/v1/questions/{id}/answers")
    fun listAnswers(@Path("id") questionId: Long, @Query("prev_id") prevId: Long, @Query("limit") limit: Int): Single<QuestionResponseEntity>

    /**
     * The body comes before the path id here; Retrofit binds by annotation, so parameter order
     * matters only to callers.
     */
    @POST("/api/v1/questions/{id}/answers")
    fun postAnswer(@Body params: AnswerParamsEntity, @Path("id") questionId: Long): Call<PostAnswerResponseEntity>

    /**
     * Both values go into the query string, not a body; a null detail option leaves its key out.
     */
    @POST("/api/v1/answers/{id}/feedbacks")
    fun postAnswerFeedback(
        @Path("id") answerId: Long,
        @Query("helpfulness") helpfulness: String,
        @Query("not_helpful_detail_option") notHelpfulDetailOption: String?,
    ): Call<ResponseBody>

    /**
     * Has the same verb, path and body type as submitChecklist, so the two send identical
     * requests.
     */
    @POST("/api/v1/checklist")
    fun createChecklist(@Body params: CheckListParameterEntity): Call<ResponseBody>

    @GET("/api/v1/checklist")
    fun getChecklist(): Call<CheckListResponseEntity>

    @POST("/api/v1/checklist")
    fun submitChecklist(@Body params: CheckListParameterEntity): Call<ResponseBody>

    /**
     * Uploads to the user's media path with the same unnamed-part rule as uploadProfileImage; the
     * reply decodes into the stored audio's entity.
     */
    @Multipart
    @POST("/api/v1/users/{id}/upload_audio")
    fun uploadAudio(@Part voice: MultipartBody.Part, @Path("id") userId: Long): Call<AudioResponseEntity>

    /**
     * Image counterpart of uploadAudio; the part must name its own field and file.
     */
    @Multipart
    @POST("/api/v1/users/{id}/upload_image")
    fun uploadUserImage(@Part photo: MultipartBody.Part, @Path("id") userId: Long): Call<ImageResponseEntity>

    /**
     * Video counterpart of uploadAudio, decoded into VideoResponseEntity.
     */
    @Multipart
    @POST("/api/v1/users/{id}/upload_video")
    fun uploadVideo(@Part video: MultipartBody.Part, @Path("id") userId: Long): Call<VideoResponseEntity>

    /**
     * Suspend with a Response, so a failed deletion status is returned rather than thrown.
     */
    @DELETE("/api/v1/users")
    suspend fun deleteUser(): Response<ResponseBody>

    /**
     * Removes a media item with a PATCH whose typed body names what to remove; the video and audio
     * variants below follow the same pattern.
     */
    @PATCH("/api/v1/users/{id}/delete_image")
    fun deleteUserImage(@Path("id") userId: Long, @Body params: DeleteImageParamEntity): Call<ResponseBody>

    @PATCH("/api/v1/users/{id}/delete_video")
    fun deleteUserVideo(@Path("id") userId: Long, @Body params: DeleteVideoParamEntity): Call<ResponseBody>

    @PATCH("/api/v1/users/{id}/delete_audio")
    fun deleteUserAudio(@Path("id") userId: Long, @Body params: DeleteAudioParamEntity): Call<ResponseBody>

    /**
     * The body defaults to an empty string, so callers pass only the question id; reopenQuestion
     * does the same.
     */
    @PATCH("/api/v1/questions/{id}/close")
    fun closeQuestion(@Path("id") id: Long, @Body body: String = ""): Call<ResponseBody>

    @PATCH("/api/v1/questions/{id}/re_open")
    fun reopenQuestion(@Path("id") id: Long, @Body body: String = ""): Call<ResponseBody>

    /**
     * Unlike closeQuestion, the body has no default here, so every caller must supply a string;
     * unsubscribeQuestion and skipAnswerRequest share this rule.
     */
    @POST("/api/v1/questions/{id}/subscribe")
    fun subscribeQuestion(@Path("id") questionId: Long, @Body body: String): Call<ResponseBody>

    @POST("/api/v1/questions/{id}/unsubscribe")
    fun unsubscribeQuestion(@Path("id") questionId: Long, @Body body: String): Call<ResponseBody>

    /** Skips the answer request of a question for the signed-in user. */
    @POST("/api/v1/questions/{id}/skip_answer_request")
    fun skipAnswerRequest(@Path("id") questionId: Long, @Body body: String): Call<ResponseBody>

    /**
     * Sends the edited fields in a typed body and decodes the updated question in reply.
     */
    @PATCH("/api/v1/questions/{id}")
    fun updateQuestion(@Path("id") id: Long, @Body params: QuestionEditParamsEntity): Call<QuestionResponseEntity>

    /**
     * The relative URL already carries filter=unanswered, so Retrofit appends language_id and page
     * after it with an ampersand.
     */
    @GET("/api/v2/questions?filter=unanswered")
    suspend fun listUnansweredQuestions(
        @Query("language_id") languageId: Long,
        @Query("page") page: Int,
    ): FoldedQuestionsResponseEntity

    /**
     * The Int is sent under the with_all key; the four v2 list methods differ only in which id key
     * and which flag key they send, and they page by Long, unlike listUnansweredQuestions.
     */
    @GET("/api/v2/questions")
    suspend fun listQuestionsByCountryWithAll(
        @Query("country_id") countryId: Long,
        @Query("with_all") fromCountryOnly: Int,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
    ): FoldedQuestionsResponseEntity

    /**
     * Sends the same country query as above, but passes the Int under with_prior_and_audio_answer.
     */
    @GET("/api/v2/questions")
    suspend fun listQuestionsByCountryWithAudio(
        @Query("country_id") countryId: Long,
        @Query("with_prior_and_audio_answer") fromCountryOnly: Int,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
    ): FoldedQuestionsResponseEntity

    /**
     * Language-keyed form of listQuestionsByCountryWithAll; the Int goes out as with_all.
     */
    @GET("/api/v2/questions")
    suspend fun listQuestionsByLanguageWithAll(
        @Query("language_id") languageId: Long,
        @Query("with_all") fromOtherCountries: Int,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
    ): FoldedQuestionsResponseEntity

    /**
     * lua is the value sent under with_prior_and_audio_answer.
     */
    @GET("/api/v2/questions")
    suspend fun listQuestionsByLanguageWithAudio(
        @Query("language_id") languageId: Long,
        @Query("with_prior_and_audio_answer") lua: Int,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
    ): FoldedQuestionsResponseEntity

    /**
     * Returns a Single, so the request starts on subscription.
     */
    @GET("/api/v1/questions/{id}/chooser_list")
    fun getChooserList(@Path("id") questionId: Long): Single<ChooserListResponseEntity>

    /**
     * The id fills the questions/{id} slot of the path, and the body is any object, serialized as
     * the converter sees fit.
     */
    @POST("/api/v1/questions/{id}/choice")
    fun postChoice(@Body params: Any, @Path("id") choiceId: Long): Single<ChoiceResponseEntity>

    /**
     * The question id and the choice id fill separate path segments.
     */
    @DELETE("/api/v1/questions/{question_id}/choices/{id}")
    fun deleteChoice(@Path("question_id") questionId: Long, @Path("id") choiceId: Long): Single<ResponseBody>

    /**
     * Suspend with a Response, so an error status comes back as a value; the answer variant below
     * is a Call instead.
     */
    @GET(" /api/v1/questions/{id}/transliteration")
    suspend fun getQuestionTransliteration(@Path("id") questionId: Long): Response<QuestionTransliterationResponseEntity>

    @GET("/api/v1/answers/{id}/transliteration")
    fun getAnswerTransliteration(@Path("id") answerId: Long): Call<AnswerTransliterationResponseEntity>

    /**
     * Both ids are nullable, but they fill path segments, and Retrofit throws
     * IllegalArgumentException on a null path value, so callers must pass non-null ids; the liker
     * list, like and unlike methods share this rule.
     */
    @GET("/api/v2/questions/{questionId}/answers/{id}/disagreers")
    suspend fun listDisagreers(@Path("questionId") questionId: Long?, @Path("id") answerId: Long?): DisagreersListEntity

    @GET("/api/v1/questions/{questionId}/answers/{id}/liker_list")
    suspend fun listAnswerLikers(@Path("questionId") questionId: Long?, @Path("id") answerId: Long?): LikerListEntity

    // Bookmarks
    @POST("/api/v1/bookmarks")
    fun addBookmark(@Body params: Any): Single<BookMarkResponseEntity>

    /**
     * Completable reports only completion or error; any response body is discarded.
     */
    @DELETE("/api/v1/bookmarks/{id}")
    fun deleteBookmark(@Path("id") id: Long): Completable

    // Follow User
    @GET("/rest/users/{user_id}/followed_users")
    suspend fun listFollowedUsers(@Path("user_id") userId: Long, @Query("page") page: Int): FollowedUsersResponseEntity

    /**
     * Hits the same path as searchProfileBookmarks, but takes a Long page and emits questions
     * through a Single.
     */
    @Deprecated(message = "old")
    @GET("/api/v1/profiles/{id}/search")
    fun searchProfileQuestions(
        @Path("id") userId: Long,
        @Query("page") page: Long,
        @Query("type") type: String,
        @Query("q") keyword: String,
    ): Single<QuestionsResponseEntity>

    /**
     * Shares its path with searchProfileQuestions, but decodes the reply as
     * BookmarksHistoryEntity, so the type value sent must yield a reply of that shape.
     */
    @GET("/api/v1/profiles/{id}/search")
    fun searchProfileBookmarks(
        @Path("id") userId: Long,
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("q") keyword: String,
    ): Call<BookmarksHistoryEntity>

    /**
     * Like is a POST with an empty default body; unlike is a DELETE on the same path, and both
     * carry the null path-id rule.
     */
    @POST("/api/v1/questions/{questionId}/answers/{id}/like")
    fun likeAnswer(@Path("questionId") questionId: Long?, @Path("id") answerId: Long?, @Body body: String = ""): Call<ResponseBody>

    @DELETE("/api/v1/questions/{questionId}/answers/{id}/like")
    fun unlikeAnswer(@Path("questionId") questionId: Long?, @Path("id") answerId: Long?): Call<ResponseBody>

    /**
     * Verifies a subscription receipt; the result is a raw body judged by status.
     */
    @POST("/api/v1/android/subscriptions/receipts")
    fun verifySubscriptionReceipt(@Body params: ReceiptParams): Call<ResponseBody>

    /**
     * Takes the same ReceiptParams body as the two receipt calls around it, but decodes a
     * coin-status entity.
     */
    @POST("/api/v1/android/one_time_products/coin_status")
    fun verifyOneTimeProductCoins(@Body params: ReceiptParams): Call<VerifyOneTimeProductsReceiptsResponseEntity>

    @POST("/api/v1/android/one_time_products/receipts")
    fun verifyOneTimeProductReceipts(@Body params: ReceiptParams): Call<OneTimeProductsReceiptsResponseEntity>

    /**
     * The relative URL already holds platform=android, and product_type is appended after it.
     */
    @GET("/rest/one_time_product_units?platform=android")
    fun getOneTimeProductUnits(@Query("product_type") productType: String): Call<OneTimeProductUnitsResponse>

    @GET("/api/v1/me/android/subscriptions")
    fun getSubscriptions(): Call<SubscriptionStateResponseEntity>

    /**
     * PATCHes one answer with the same AnswerParamsEntity that postAnswer sends.
     */
    @PATCH("/api/v1/questions/{questionId}/answers/{id}")
    fun updateAnswer(@Path("questionId") questionId: Long, @Path("id") answerId: Long, @Body params: AnswerParamsEntity): Call<AnswerResponseEntity>

    /**
     * onboarding goes into the query string as true or false, while the question itself travels in
     * the body.
     */
    @POST("/api/v2/questions")
    fun postQuestion(@Query("onboarding") onboarding: Boolean, @Body params: QuestionPostParamsEntity): Call<QuestionResponseEntity>

    /**
     * fa is nullable, so a null leaves its key out and the other keys are always sent; language_id
     * is an Int here, while other methods use Long.
     */
    @GET("/api/v1/search/questions")
    fun searchQuestions(
        @Query("q") q: String,
        @Query("language_id") language_id: Int,
        @Query("page") page: Int,
        @Query("fa") fa: String?,
        @Query("purpose") purpose: String,
    ): Call<QuestionsResponseEntity>

    /**
     * Takes the same query set as searchQuestions but without fa, on a separate search path.
     */
    @GET("/api/v1/search/reliability_ranked_questions")
    fun searchReliabilityRankedQuestions(
        @Query("q") q: String,
        @Query("language_id") language_id: Int,
        @Query("page") page: Int,
        @Query("purpose") purpose: String,
    ): Call<QuestionsResponseEntity>

    /**
     * Returns the icon as a raw body rather than an entity; scale and type go out as query keys.
     */
    @GET("/api/v1/country_icons/{id}")
    fun getCountryIcon(@Path("id") resourceId: Int, @Query("scale") scale: Int, @Query("type") type: String): Call<ResponseBody>

    @GET("/api/v1/memberships/current_premium")
    fun getCurrentPremium(): Call<CurrentPremiumResponseEntity>

    /**
     * Suspend with a Response, so a failed translation status is returned rather than thrown.
     */
    @GET("/api/v2/questions/{id}/translation")
    suspend fun getQuestionTranslation(@Path("id") questionId: Long): Response<QuestionTranslationResultResponseEntity>

    /**
     * Call form for answers, on the v2 translation path like the question variant.
     */
    @GET("/api/v2/answers/{id}/translation")
    fun getAnswerTranslation(@Path("id") answerId: Long): Call<AnswerTranslationResultResponseEntity>

    /**
     * Suspend with a Response, so the caller checks isSuccessful before reading the body.
     */
    @GET("/rest/support_issues/new")
    suspend fun getNewSupportIssue(): Response<NewRestSupportIssueResponseEntity>

    /**
     * The GET and the PUT share this path; the PUT sends a whole MyResidenceEntity.
     */
    @GET("/rest/my/residences")
    suspend fun getMyResidences(): Response<MyResidenceResponseEntity>

    @PUT("/rest/my/residences")
    suspend fun updateMyResidence(@Body params: MyResidenceEntity): Response<ResponseBody>

    @GET("/rest/live_streaming/coin_products")
    fun getCoinProducts(): Call<CoinProductResponseEntity>

    /**
     * Posts the issue as a typed body; the reply stays a raw body inside a Response.
     */
    @POST("/rest/support_issues")
    suspend fun createSupportIssue(@Body params: NewRestSupportIssueRequestEntity): Response<ResponseBody>

    /**
     * With a plain return type, any non-2xx status throws HttpException.
     */
    @GET("/api/v2/master_data")
    suspend fun getMasterData(): MasterDataEntity

    @PATCH("/api/v1/question_filters")
    fun updateQuestionFilter(@Body params: QuestionFilterParamEntity): Call<ResponseBody>

    /**
     * A null page leaves the page key out of the query.
     */
    @GET("/api/v2/answers/{answer_id}/gifts")
    fun listAnswerGifts(@Path("answer_id") answerId: Long, @Query("page") page: Int?): Call<GiftResponseEntity>

    /**
     * Posts a gift for one answer; the reply decodes into SentGiftResponseEntity.
     */
    @POST("/api/v2/answers/{answer_id}/gifts")
    fun sendGift(@Path("answer_id") answerId: Long, @Body param: SendGiftParamEntity): Call<SentGiftResponseEntity>

    /**
     * With a Response<Unit>, success is judged by status alone.
     */
    @DELETE("/rest/users/{user_id}/followers/{id}")
    suspend fun removeFollower(@Path("user_id") userId: Long, @Path("id") id: Long): Response<Unit>

    /**
     * Pages followers by an Int page; a plain return type makes error statuses throw.
     */
    @GET("/rest/users/{user_id}/followers")
    suspend fun listFollowers(@Path("user_id") userId: Long, @Query("page") page: Int): FollowersResponseEntity

    @POST("/rest/users/{user_id}/followers")
    suspend fun addFollower(@Path("user_id") userId: Long): Response<Unit>

    /**
     * Returns a raw body, so callers parse or inspect it themselves.
     */
    @GET("/api/v1/activities/check")
    fun checkActivities(): Single<ResponseBody>

    /**
     * type and page both go into the query string; error statuses throw.
     */
    @GET("/api/v1/coin_histories")
    suspend fun getCoinHistories(
        @Query("type") type: String,
        @Query("page") page: Int,
    ): CoinHistoriesResponseEntity

    /**
     * Shares its path with disagreeAnswer; DELETE removes and POST adds, and each reports only
     * completion or error.
     */
    @DELETE("/api/v2/questions/{question_id}/answers/{id}/disagree")
    fun removeDisagree(@Path("question_id") questionId: Long, @Path("id") answerId: Long): Completable

    @POST("/api/v2/questions/{question_id}/answers/{id}/disagree")
    fun disagreeAnswer(@Path("question_id") questionId: Long, @Path("id") answerId: Long, @Body body: String = ""): Completable

    @DELETE("/api/v1/stripes")
    suspend fun deleteStripes(@Body stripesParams: DeleteStripesParams): Response<StripesResponseEntity>

    /**
     * Takes the same params type as createSessionToken on a different path; both throw on an error
     * status.
     */
    @POST("/api/v1/users/create_token")
    suspend fun createToken(@Body params: CreateTokenParamsEntity): CreateTokenResponseEntity

    @POST("/api/v1/users/sessions_create_token")
    suspend fun createSessionToken(@Body params: CreateTokenParamsEntity): CreateTokenResponseEntity

    /**
     * Each map entry becomes one key and value of the serialized body.
     */
    @POST("/api/v1/notifications")
    fun postNotification(@Body postNotificationParams: Map<String, String>): Completable

    /**
     * Returns a raw body, so the outcome is read from the status; observeUserNameValidation is the
     * Rx twin.
     */
    @GET("/api/v2/users/name/validate")
    fun validateUserName(@Query("name") userName: String): Call<ResponseBody>

    /**
     * Validates an email address through the query string; the result is read from the status.
     */
    @GET("/api/v2/users/email/validate")
    fun validateEmail(@Query("email") email: String): Call<ResponseBody>

    /**
     * Rx twin of validateUserName, sent again on each subscription.
     */
    @GET("/api/v2/users/name/validate")
    fun observeUserNameValidation(@Query("name") userName: String): Single<ResponseBody>

    /**
     * The getter returns the same entity type that updatePushSettings sends, so a fetched object
     * can be changed and sent back.
     */
    @GET("/api/v2/activity_settings")
    fun getPushSettings(): Call<PushSettingResponseEntity>

    @PATCH("/api/v2/activity_settings")
    fun updatePushSettings(@Body pushSettingRequestParamsEntity: PushSettingResponseEntity): Call<ResponseBody>

    /**
     * page and type both go into the query string, and the Single runs on subscription.
     */
    @GET("/api/v2/activities")
    fun listActivities(@Query("page") page: Long, @Query("type") type: String): Single<ActivityListResponseEntity>

    @GET("/api/v2/activities/{id}")
    fun getActivity(@Path("id") activityId: Long): Single<ActivityResponseEntity>

    /**
     * Mail settings follow the same pattern as the push settings: updateMailSettings sends back
     * the entity type that getMailSettings returns.
     */
    @PATCH("/api/v2/mail_settings")
    fun updateMailSettings(@Body mailSettingRequestParamsEntity: MailSettingResponseEntity): Call<ResponseBody>

    @GET("/api/v2/mail_settings")
    fun getMailSettings(): Call<MailSettingResponseEntity>

    @GET("/api/v2/activities/unread_count")
    fun getUnreadActivityCount(): Single<ActivityUnreadResponseEntity>

    /**
     * A POST with an empty default body; unblockUser uses a DELETE on the block path.
     */
    @POST("/api/v1/users/{user_id}/block")
    fun blockUser(@Path("user_id") userId: Long, @Body body: String = ""): Call<ResponseBody>

    @DELETE("api/v1/users/{user_id}/block")
    fun unblockUser(@Path("user_id") userId: Long): Call<ResponseBody>

    @GET("api/v1/blocked_users")
    fun getBlockedUsers(): Call<BlockListEntity>

    /**
     * The reply is decoded as ErrorResponseEntity on every outcome.
     */
    @POST("/api/v1/reports")
    fun reportContent(@Body params: ReportParams): Call<ErrorResponseEntity>

    /**
     * Shares the PATCH path with updatePassword; the body type decides which change is sent, and
     * each decodes a different reply.
     */
    @PATCH("/api/v1/users")
    fun updateEmail(@Body params: PatchUserEmailParam): Call<ChangeEmailResponseEntity>

    @PATCH("/api/v1/users")
    fun updatePassword(@Body params: UpdatePasswordParamEntity): Call<SignInResponseEntity>

    @POST("/api/v1/answers/{answer_id}/questioner_audio_playback_count_history")
    fun recordAudioPlayback(@Path("answer_id") answerId: Long): Call<ResponseBody>

    /**
     * Fetches a form for a new correction of the question; createContentCorrection then posts the
     * filled params.
     */
    @GET("/api/v1/questions/{id}/content_corrections/new")
    suspend fun getNewContentCorrection(@Path("id") questionId: Long): Response<QuestionContentCorrectionEntity>

    @POST("/api/v1/questions/{id}/content_corrections")
    fun createContentCorrection(@Path("id") questionId: Long, @Body params: ContentCorrectionParamEntity): Call<ResponseBody>

    /**
     * Takes the correction's own id, not a question id.
     */
    @GET("/api/v1/content_corrections/{id}/edit")
    suspend fun getContentCorrectionEdit(@Path("id") id: Long): Response<ContentCorrectionResponseEntity>

    /**
     * Needs both the question id and the correction id in the path.
     */
    @PATCH("/api/v1/questions/{question_id}/content_corrections/{id}")
    fun updateContentCorrection(
        @Path("question_id") questionId: Long,
        @Path("id") id: Long,
        @Body params: ContentCorrectionParamEntity,
    ): Call<ResponseBody>

    /**
     * With a plain return type, an error status throws.
     */
    @POST("/api/v2/paypal_account")
    suspend fun savePaypalAccount(@Body param: PaypalAccountEntity): SavePaypalAccountResponseEntity

    /**
     * The GET and the POST share this path and decode the same response type.
     */
    @GET("/api/v2/diamond_payouts")
    suspend fun getDiamondPayouts(): Response<DiamondPayoutResponseEntity>

    @POST("/api/v2/diamond_payouts")
    suspend fun requestDiamondPayout(@Body param: DiamondPayoutParamEntity): Response<DiamondPayoutResponseEntity>

    /**
     * Wrapped in a Response, so a failed retry status is returned to the caller.
     */
    @POST("/rest/ai/answers/{answer_id}/retry")
    suspend fun retryAiAnswer(@Path("answer_id") answerId: Long): Response<ResponseBody>

    /** The missions of the mission series with the user's status of each, and the rewards once all are done. */
    @GET("/api/v1/missions")
    fun getMissionList(): Call<MissionsEntity>

    /** Starts a mission for the user; the body carries the mission's id under "id". */
    @POST("/api/v1/missions/start")
    fun startMission(@Body params: Map<String, String>): Call<ResponseBody>

    /** The questions that a mission lists for the user to work on, page by page from 1. */
    @GET("/api/v1/missions/{id}/questions")
    fun getMissionFeed(@Path("id") missionId: Int, @Query("page") page: Int): Call<QuestionsResponseEntity>

    /** Starts the user's Trek course paid by the card of the given Stripe token. */
    @POST("/api/v1/stripes")
    suspend fun postStripes(@Body params: StripesParamEntity): StripesResponseEntity
}
