/*
 * Serves as a multi-role callback object whose integer kind selects its role. It can act as a
 * Provider that builds a payout repository or a sign-up presenter, an RxJava Consumer that stores
 * a fetched profile, a Picasso Callback that ends a shimmer, or a gift listener that opens a
 * gifters sheet. It can also resume a continuation once, keep showcase status in shared
 * preferences, or attach a lazily built overlay. Each constructor fills target and payload with
 * the objects its role later casts them to, so call a method only on an instance built for that
 * role.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import app.gift.GifterBottomSheetDialog
import app.mapping.AnswerItem
import app.ui.widget.GiftListener
import com.bratetra.alrovio.data.entity.AnswerEntity
import api.ApiService
import app.auth2.SignInRepository
import app.payout.DiamondPayoutRepository
import app.view.mvp.ViewHolderPresenter
import android.view.ViewGroup
import app.work2.SwitchSupplier
import billing.BillingException
import com.facebook.CallbackManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.StickerImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import app.signin.SessionStore
import io.reactivex.rxjava3.functions.Consumer
import signup.SignUpPresenterImpl
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlin.coroutines.Continuation

open class AnswerSelectListener : Provider<Any>, Consumer<Any>, Callback, GiftListener {
    // Selects which of the behaviours below this instance provides.
    @JvmField
    var kind: Int = 0
    /**
     * The object a role acts on, such as a ShimmerFrameLayout, Continuation, MainActivity,
     * ViewHolderPresenter or the preference key String.
     */
    @JvmField
    var target: Any? = null
    /**
     * The second object a role needs, such as a Provider, AnswerItem, AtomicBoolean, Lazy,
     * StickerImageView, UserPrefEntity or ProfileEditActivity.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int, payload: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Leaves target null, so it suits roles that read only payload, such as get with kind 1 or
     * onSentGiftClicked.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Unlike the (payload, kind) overload, target comes first here.
     */
    constructor(target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * The flag starts false and is set by whichever of resumeOnce or resumeWithException runs
     * first, because a Continuation may be resumed only once.
     */
    constructor(continuation: Continuation<Any?>) {
        kind = 15
        target = continuation
        payload = AtomicBoolean(false)
    }

    /**
     * The lazy creates the overlay view group on first access through attachOverlay or
     * getLazyViewGroup and returns that same instance afterwards.
     */
    constructor(activity: MainActivity) {
        kind = 19
        target = activity
        payload = lazy<Any?>(SwitchSupplier(this, 21))
    }

    /**
     * Kind 1 is also the answer row's gift view listener (payload: the row): a tap on the sent
     * gifts lists the answer's gifters.
     */
    override fun onSentGiftClicked(answer: AnswerEntity) {
        // The row's listener is used as the fragment whose childFragmentManager hosts the sheet.
        val fragment = (payload as AnswerItem).listener
        val dialog = GifterBottomSheetDialog()
        dialog.arguments = Bundle().apply { putLong("answer_id", answer.id) }
        dialog.show(fragment.childFragmentManager, GifterBottomSheetDialog::class.java.simpleName)
    }

    override fun onSuccess() {
        // On success Picasso has already set the image, so only the loading shimmer is stopped.
        val skip = target as ShimmerFrameLayout
        skip.stopShimmer()
    }

    override fun onError(e: Exception) {
        val skip = target as ShimmerFrameLayout
        skip.stopShimmer()
        // A width of 0 in resize lets Picasso keep the aspect ratio, so the error image is scaled
        // to the attached-image height.
        val request = Picasso.get().load(R.drawable.im_error)
        val maxHeight: Int =
            skip.getContext().getResources().getDimensionPixelSize(R.dimen.question_attached_image_height)
        request.resize(0, maxHeight)
        request.into(payload as StickerImageView, null)
    }

    override fun get(): Any {
        // Kind 1 builds a DiamondPayoutRepository, and every other kind builds a sign-up
        // presenter. Each call creates a new object and resolves the payload Provider again.
        when (kind) {
            1 -> {
                val apiClient = (payload as Provider<*>).get() as ApiService
                return DiamondPayoutRepository(apiClient)
            }
            else -> {
                val component = target as ViewHolderPresenter
                val useCase = (payload as Provider<*>).get() as SignInRepository
                // Each presenter gets its own CallbackManager.
                val callbackManager = CallbackManager.Factory.create()
                val locale = Locale.getDefault()
                return SignUpPresenterImpl(component.view, useCase, callbackManager, locale)
            }
        }
    }

    fun resumeOnce(value: Any?) {
        // Only the first call resumes the continuation, and later calls do nothing.
        if ((payload as AtomicBoolean).compareAndSet(false, true)) {
            @Suppress("UNCHECKED_CAST")
            (target as Continuation<Any?>).resumeWith(Result.success(value))
        }
    }

    /**
     * The key joins "status_" with the target string, so target "intro" gives "status_intro".
     */
    fun saveStatus(status: Int) {
        (payload as ProfileEditActivity).getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE)
            .edit()
            .putInt("status_" + (target as String), status)
            .apply()
    }

    fun getStatus() : Int {
        // Returns 0 when no status has been saved under the key.
        return (payload as ProfileEditActivity).getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE)
            .getInt("status_" + (target as String), 0)
    }

    fun attachOverlay() {
        // The safe cast means nothing is added when the root view is not a ViewGroup.
        val rootView = (target as MainActivity).findViewById<ViewGroup>(android.R.id.content).rootView
        val group = rootView as? ViewGroup
        if (group != null) {
            group.addView((payload as Lazy<*>).value as ViewGroup)
        }
    }

    fun getLazyViewGroup(): ViewGroup {
        // Creates the view group without attaching it.
        return (payload as Lazy<*>).value as ViewGroup
    }

    fun resumeWithException(exception: BillingException) {
        if ((payload as AtomicBoolean).compareAndSet(false, true)) {
            @Suppress("UNCHECKED_CAST")
            (target as Continuation<Any?>).resumeWith(Result.failure(exception))
        }
    }

    override fun accept(object_: Any) {
        when (kind) {
            0 -> {
                val response = object_ as ProfileResponseEntity
                val activity = target as MainActivity
                // The token is read from the stored session when accept runs, not when the
                // listener is built.
                val accessToken = (payload as UserPrefEntity).session.accessToken
                val profile = response.profile
                // Stores the fetched profile as the current user with its session token (the
                // launcher's store step), on the main thread: UserPref.putUser sets a
                // LiveData, which throws on any other thread.
                val disposable: Disposable = Single.fromCallable { SessionStore.save(accessToken, profile) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(oo.ProfileStoredConsumer(activity as Any, 10), no.ProfileStoreErrorConsumer(activity, 14))
                // Keeps the subscription on the activity so the activity can dispose it.
                activity.disposables = disposable
            }
            // Kind 3 and the fallback, which no own file passes, stand in
            // AnswerSelectListenerLibraryParts.kt.
            else -> throw NotImplementedError()
        }
    }

}
