package com.bratetra.alrovio.ui.profile

import android.os.Looper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ProfileResponse
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class ProfilePresenterTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(ProfileView::class.java.classLoader, arrayOf(ProfileView::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as ProfileView
    private var reply: Observable<ProfileResponse> = Observable.empty()
    private val client = Proxy.newProxyInstance(ApiClient::class.java.classLoader, arrayOf(ApiClient::class.java)) { _, method, _ ->
        if (method.name != "profile") throw UnsupportedOperationException(method.name)
        reply
    } as ApiClient

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        UserPref.putUser(UserPrefEntity(id = 7, name = "ann", session = SessionPrefEntity(userName = "ann", accessToken = "tok")))
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
    }

    private fun profileOf(id: Long, name: String) = ProfileResponse().apply {
        profile = Profile().apply {
            timezone = "Asia/Tokyo"
            numberOfQuestions = 3L
            user = User().apply { this.id = id; this.name = name }
        }
    }

    private fun load(id: Long, refresh: Boolean = false) {
        val presenter = ProfilePresenter(client)
        presenter.attachView(view)
        if (refresh) presenter.refreshProfile(id, false) else presenter.loadProfile(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun argsOf(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test
    fun loadingIsShownUntilTheProfileOrAnErrorMessageIsOnTheView() {
        reply = Observable.just(profileOf(9, "bob"))
        load(9)
        assertEquals(listOf(listOf<Any?>(true), listOf<Any?>(false)), argsOf("setLoadingShown"))
        assertEquals(listOf(listOf<Any?>("bob")), argsOf("showUserName"))
        assertEquals(listOf(listOf<Any?>("3")), argsOf("showUserQuestionCount"))
        // Another user's profile is not editable.
        assertEquals(listOf(listOf<Any?>(false)), argsOf("showProfileEditButton"))

        calls.clear()
        reply = Observable.error(RuntimeException("offline"))
        load(9)
        assertEquals(listOf(listOf<Any?>(true), listOf<Any?>(false)), argsOf("setLoadingShown"))
        assertEquals(listOf(listOf<Any?>(R.string.error_common_message)), argsOf("showMessage"))
        assertFalse(calls.any { it.first == "showUserName" })
    }

    @Test
    fun refreshingTheOwnProfileEndsTheRefreshAndStoresIt() {
        reply = Observable.just(profileOf(7, "annie"))
        load(7, refresh = true)
        assertEquals(1, argsOf("onFinishToRefresh").size)
        assertEquals(listOf(listOf<Any?>(true)), argsOf("showProfileEditButton"))
        assertEquals("annie", UserPref.user.name)
        assertEquals(3L, UserPref.user.numberOfQuestions)
    }
}
