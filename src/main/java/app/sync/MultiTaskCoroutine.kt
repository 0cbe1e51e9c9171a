/*
 * Runs one of several unrelated background jobs chosen by an integer code, so one suspend function
 * object can be handed to a coroutine launcher. The constructors store up to three untyped
 * arguments, and invoke casts them to the types the chosen branch needs, so a wrong argument order
 * shows up as a ClassCastException only when the block runs. Depending on the branch, the job
 * caches fetched data, pushes results into a view model's observable fields, or drives a sign-up
 * screen's progress indicator, buttons and toasts from a sign-in call's outcome. Every branch
 * returns from inside the when, and only the coin product branch returns something other than
 * Unit.
 */
package app.sync

import android.content.Context
import android.location.Address
import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.residence.ResidenceSettingsViewModel
import com.facebook.AccessToken
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.data.preference.CoinProductPref
import com.bratetra.alrovio.kotlin.showToast
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import credential.CredentialManagerHelper
import events.LoginEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import api.ApiService
import retrofit2.await
import signup.SignUpPresenterImpl
import app.util4.DeleteStripesTask
import executors.hide
import executors.show

/**
 * One suspend block per [type]; [first], [second] and [third] hold the values the
 * selected block works on: the coin products' fetch into CoinProductPref (2: API client), the
 * residence setting's save (6: view model, residence) and postcode
 * lookup (7: view model, context, postcode), the logged-out sign-up's Google (8: context, presenter)
 * and Facebook (9: presenter, context, token) sign-ins, whose result goes to the presenter's
 * handleSignUpResult.
 */
class MultiTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val type: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves first null, which fits the branches that read only second and third, such as the
     * residence save.
     */
    constructor(second: Any?, third: Any?, type: Int) : this(null, second, third, type)

    /**
     * Leaves first and second null; of the branches, only the coin product fetch reads third
     * alone.
     */
    constructor(third: Any?, type: Int) : this(null, null, third, type)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (type) {
            2 -> {
                val apiClient = third as ApiService
                // The Result from runCatching is returned as it is, so a failure is logged and
                // handed back rather than thrown, and the caller must unwrap it.
                return runCatching {
                    val entity: CoinProductResponseEntity = apiClient.getCoinProducts().await()
                    CoinProductPref.updateCachedCoinProducts(entity)
                }.onFailure { AppLogger.d(it.stackTraceToString()) }
            }

            6 -> {
                val viewModel = second as ResidenceSettingsViewModel
                val loading = viewModel._loading
                // Loading is raised before the save and cleared only after residenceResult is set,
                // so observers see the result before the flag drops.
                loading.value = true
                val target = viewModel.residenceResult
                val residence = third as MyResidenceEntity
                // The call's outcome as an ApiResult: a 2xx with its body, an HTTP error with its
                // error body, or the exception the call threw.
                val result: ApiResult = try {
                    val response = viewModel.saveResidence(residence)
                    if (response.isSuccessful) {
                        SuccessResult(response, response.body())
                    } else {
                        // A non-2xx response becomes an ErrorResult carrying its code, its message
                        // and the error body read with string().
                        ErrorResult(response, response.code(), response.message(), response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    FailureResult(e)
                }
                target.value = result
                // Because the catch turns each Exception into a FailureResult, a failing save
                // still reaches this reset.
                loading.value = false
                return Unit
            }

            7 -> {
                val viewModel = first as ResidenceSettingsViewModel
                val addressData = viewModel.address
                val context = second as Context
                val zipCode = third as String
                // The lookup runs on the IO dispatcher, and the address data is then written back
                // on the caller's context.
                val address: Address? = withContext(Dispatchers.IO) {
                    viewModel.findAddress(zipCode, context)
                }
                // A null lookup leaves the current address data unchanged.
                if (address != null) {
                    // A missing admin area or locality becomes an empty string, so AddressEntity
                    // never gets null parts. For example, when the feature name equals the entered
                    // zip code, street is empty while prefecture and city come from adminArea and
                    // locality.
                    val prefecture = address.adminArea ?: ""
                    val city = address.locality ?: ""
                    // a feature name that is only the zip code is not used as the street
                    val street = address.featureName
                        ?.takeUnless { viewModel.postalCodeRegex.matches(it) } ?: ""
                    // The current value's name is carried into the building field, so a lookup
                    // replaces only the other parts.
                    val building = addressData.value?.name ?: ""
                    addressData.value =
                        AddressEntity(AddressCountry.JAPAN, zipCode, prefecture, city, street, building)
                }
                return Unit
            }

            8 -> {
                val helper = CredentialManagerHelper
                val context = first as Context
                val handler = second as SignUpPresenterImpl
                val fragment = handler.view
                try {
                    // The credential is requested before the progress indicator is shown, so the
                    // cancel and no-credential handlers only re-enable buttons and have nothing to
                    // hide.
                    val credential = helper.getGoogleIdCredential(context)
                    fragment.binding.signInProgress.show()
                    val result = handler.usecase.signInWithGoogle(context, credential)
                    // LoginEvent is posted before the result is handled. A result that is not a
                    // DeleteStripesTask throws ClassCastException after the event has gone out,
                    // and that exception lands in the generic handler.
                    EventBus.getDefault().post(LoginEvent())
                    SignUpPresenterImpl.handleSignUpResult(handler, result as DeleteStripesTask)
                } catch (e: CancellationException) {
                    // cancellation ends the sign-in silently
                } catch (e: GetCredentialCancellationException) {
                    fragment.enableButtons()
                } catch (e: NoCredentialException) {
                    AppLogger.e(e)
                    fragment.enableButtons()
                    fragment.showToast(R.string.error_common_message)
                } catch (e: Exception) {
                    AppLogger.e(e)
                    fragment.binding.signInProgress.hide()
                    fragment.enableButtons()
                    fragment.showToast(R.string.error_common_message)
                } finally {
                    // Credentials are cleared on every exit path, including success and
                    // cancellation.
                    helper.clearCredentials(context)
                }
                return Unit
            }

            // Type 9; the other types (library internals, and types that no own file passes) stand in
            // MultiTaskCoroutineLibraryParts.kt.
            else -> {
                // Any type other than 2, 6, 7 and 8 runs this Facebook branch.
                val handler = first as SignUpPresenterImpl
                val fragment = handler.view
                try {
                    val result = handler.usecase.signInWithFacebook(
                        second as Context,
                        third as AccessToken
                    )
                    EventBus.getDefault().post(LoginEvent())
                    SignUpPresenterImpl.handleSignUpResult(handler, result as DeleteStripesTask)
                } catch (e: CancellationException) {
                    // cancellation ends the sign-in silently
                } catch (e: Exception) {
                    // This branch has no finally step, and any failure here hides the progress
                    // indicator before re-enabling the buttons and showing the error toast.
                    fragment.binding.signInProgress.hide()
                    fragment.enableButtons()
                    fragment.showToast(R.string.error_common_message)
                }
                return Unit
            }

        }
    }
}
