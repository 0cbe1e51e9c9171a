/*
 * Gives SignInActivity lazy getters for its email extra (empty when absent), a coordinator binding
 * of the content view's first child and its view-model factory. Each one reads its value only when
 * invoked.
 */
package app.signin

import android.view.ViewGroup
import app.binding.CoordinatorBaseBinding
import com.bratetra.alrovio.ui.signin.SignInActivity
import viewmodel.ViewModelFactory

val SignInActivity.emailProvider: () -> String
    get() = { intent.getStringExtra("email") ?: "" }

val SignInActivity.contentViewProvider: () -> CoordinatorBaseBinding
    get() = {
        CoordinatorBaseBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

val SignInActivity.viewModelFactoryProvider: () -> ViewModelFactory
    get() = { viewModelFactory }
