package app.coroutines3

import app.changepassword.AccountSettingActions
import com.bratetra.alrovio.data.preference.UserPref
import app.accountsetting.SyncSource
import kotlinx.coroutines.rx3.await

internal suspend fun fetchAccountProfile(viewModel: SyncSource, onError: AccountSettingActions) {
    runCatching {
        val profile = viewModel.repository.api.getProfile(UserPref.getUser().id).await().profile
        viewModel.accountSettingState.setValue(profile)
    }.onFailure {
        onError.invoke()
    }
}

