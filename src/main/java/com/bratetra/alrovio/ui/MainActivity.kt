/*
 * Runs the launcher screen: it installs the splash screen, builds the view-model factories,
 * watches the billing view model's product and purchase LiveData, and starts
 * `LaunchViewModel.load()`. `checkUserAndFirstBoot` sends a user with no stored value to the
 * logged-out home, and otherwise starts a coroutine task. It also reports the install time once,
 * on first boot. The companion's `navigateToStartScreen` picks the home or tutorial screen from
 * the launch view model's update state and then finishes this activity. Coroutines run on the main
 * thread under one `SupervisorJob`, whose children are cancelled in `onDestroy`.
 */
package com.bratetra.alrovio.ui

import app.analytics.InstallAndPremiumRecognizeLogs
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import app.billing2.BillingViewModel
import app.camera.AppProviderFactory
import app.camera.FunctionObserver
import callbacks.SplashExitListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import app.messaging.ActivityWithToolbar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.ServiceProviderFactory
import app.dialog.ActivityViewModelSupplier
import app.dialog.MainActivityFactoryGetter
import app.dialog.MainActivityResultHandler
import app.dialog.UpdateDialogListener
import app.answer2.TaggedHolder
import injection.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.audio.AppPreferences
import io.reactivex.rxjava3.disposables.Disposable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import startup.AppInfoProvider
import startup.LaunchViewModel
import startup.UpdateState
import app.result.AppRouter
import app.coroutines.SuspendTaskLambda
import tracking.Analytics
import app.util.AppHelper
import viewmodel.ViewModelFactory

class MainActivity : ActivityWithToolbar(), CoroutineScope {

    /**
     * Assigned in `onCreate`; as a `lateinit`, reading it before that throws
     * `UninitializedPropertyAccessException`, and the same holds for `appInfo`.
     */
    lateinit var presenter: ViewModelFactory

    lateinit var appInfo: ViewModelFactory

    var isStarted = false

    /**
     * `ViewModelLazy` creates the view model on first read from the given store, factory and
     * extras producers, here at the first `observe` in `onCreate`, and reuses it after that.
     */
    @Suppress("UNCHECKED_CAST")
    val mainViewModel: BillingViewModel by ViewModelLazy(
        BillingViewModel::class,
        ActivityViewModelSupplier(this, 0) as () -> ViewModelStore,
        MainActivityFactoryGetter(this, 0),
        ActivityViewModelSupplier(this, 1) as () -> CreationExtras
    )

    @Suppress("UNCHECKED_CAST")
    val launchViewModel: LaunchViewModel by ViewModelLazy(
        LaunchViewModel::class,
        ActivityViewModelSupplier(this, 2) as () -> ViewModelStore,
        MainActivityFactoryGetter(this, 1),
        ActivityViewModelSupplier(this, 3) as () -> CreationExtras
    )

    var disposables: Disposable = Disposable.empty()

    /**
     * With a `SupervisorJob`, a failing child coroutine does not cancel its siblings or the job
     * itself.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash-screen library needs this call before `super.onCreate`.
        val splashScreen = installSplashScreen()
        splashScreen.setOnExitAnimationListener(SplashExitListener(1))

        super.onCreate(savedInstanceState)

        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        presenter = ViewModelFactory(
            TaggedHolder(
                AppProviderFactory(component, 15),
                ServiceProviderFactory(component, 16),
                13
            )
        )
        appInfo = ViewModelFactory(AppInfoProvider.INSTANCE)
        mainViewModel.productsLiveData.observe(
            this,
            FunctionObserver(17, MainActivityResultHandler(this, 0))
        )

        mainViewModel.purchaseStateLiveData.observe(
            this,
            FunctionObserver(17, MainActivityResultHandler(this, 1))
        )

        launchViewModel.load()
    }

    override fun onDestroy() {
        this.disposables.dispose()
        // `cancelChildren` stops running launches but leaves `job` active, so a later `launch` on
        // this scope would still start.
        this.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    fun checkUserAndFirstBoot() {
        val result = UserPref.user
        // An empty stored user means no one is signed in.
        if (result.isEmpty()) {
            navigateToLoggedOutHome()
        } else {
            // `launch` uses `coroutineContext`, so the task starts on the main dispatcher and is
            // cancelled with the other children in `onDestroy`.
            launch { SuspendTaskLambda(result, this@MainActivity, null, 19).invoke(this) }
        }
        if (InstallAndPremiumRecognizePref.firstBoot) {
            // The flag is cleared before the event is sent, so the event is built at most once for
            // as long as the preference stays false.
            InstallAndPremiumRecognizePref.firstBoot = false
            val info = packageManager.getPackageInfo(packageName, 0)
            // `firstInstallTime` is in milliseconds since the epoch; dividing by 1000 turns, for
            // example, 1700000123456 into 1700000123 seconds.
            val firstInstallTime = info.firstInstallTime
            Analytics.send(
                InstallAndPremiumRecognizeLogs(
                    InstallAndPremiumRecognizeLogs.Params(
                        "first_boot",
                        AppRouter.getUuid(this@MainActivity),
                        InstallAndPremiumRecognizeLogs.deviceModel,
                        (firstInstallTime / 1000)
                    )
                )
            )
        }
    }

    fun navigateToLoggedOutHome() {
        val intent = Intent(this, LoggedOutHomeActivity::class.java)
        // Unlike `navigateToStartScreen`, this does not finish `MainActivity`.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        /** The launcher's request code; the dialog and back-press handlers read it, none uses it. */
        const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        fun navigateToStartScreen(activity: MainActivity) {
            AppHelper.registerPushToken(activity, AppPreferences.getGcmRegId())
            // A null state, meaning no value has been posted yet, takes the same path as
            // `CheckURLUpdate`, which is the home screen.
            val intent = when (activity.launchViewModel.updateState.value) {
                UpdateState.CheckURLUpdate, null -> {
                    Intent(activity, HomeActivity::class.java).apply {
                        // `addFlags` keeps any flags already set, and `CLEAR_TOP` removes
                        // activities above an existing `HomeActivity` in its task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                UpdateState.NeedTutorial -> {
                    Intent(activity, TutorialActivity::class.java).apply {
                        // Assigning `flags` replaces them all, and `CLEAR_TASK` empties the target
                        // task before the tutorial starts.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
            }

            val opts = ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.fade_in_fast,
                R.anim.fade_out_fast
            )
            activity.startActivity(intent, opts.toBundle())
            // Finishing keeps Back from returning to the launcher screen.
            activity.finish()
        }

        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, showCancel: Boolean) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.update_notice_title)
            builder.setMessage(R.string.update_notice_body)
            // The dialog can only be left through its buttons
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.update_notice_positive_button, UpdateDialogListener(activity, 0))

            if (showCancel) {
                // With `showCancel` false and the dialog not cancelable, the positive button is
                // the only way to close it.
                builder.setNegativeButton(R.string.update_notice_negative_button, UpdateDialogListener(activity, 1))
            }
            builder.show()
        }
    }
}
