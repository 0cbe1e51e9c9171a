package com.bratetra.alrovio.presentation.presenter

import android.app.Activity
import android.os.Looper
import androidx.viewpager.widget.PagerAdapter
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.realm.CountryRealm
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase
import com.bratetra.alrovio.presentation.view.HomeFragmentView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class HomeFragmentPresenterImplTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(HomeFragmentView::class.java.classLoader, arrayOf(HomeFragmentView::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as HomeFragmentView
    private val feeds = mutableListOf(Feed(45, 0, false), Feed(81, 0, true), Feed(Feed.ID_PLUS, 0, false))
    private val useCase = object : HomeFragmentUseCase {
        override fun getFeedData(): Observable<MutableList<Feed>> = Observable.just(feeds)
        override fun updateProfileInformation(): Observable<Profile> = Observable.just(Profile())
        override fun getPromoteDialogShownFlag() = false
        override fun getNeverShowFlag(): Observable<Boolean> = Observable.just(false)
        override fun clearPriorQuestionFeedCache() {}
    }
    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() = 0
        override fun isViewFromObject(view: android.view.View, item: Any) = false
    }

    @Before
    fun setUp() {
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
    }

    private fun userIn(countryId: Long) = User().apply { wellknownCountry = CountryRealm().apply { this.countryId = countryId } }

    private fun argsOf(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test
    fun theLoadedFeedsBecomeTheTabsAndAnIdSelectsItsTab() {
        val presenter = HomeFragmentPresenterImpl(useCase)
        presenter.attachView(view)
        presenter.showTabsAndPager(userIn(81))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf<Any?>(feeds)), argsOf("showTabContent"))

        presenter.setTabByLanguageId(81, pagerAdapter, false)
        // The promotion's "ask" button opens the user's country tab and then the composer.
        presenter.onActivityResult(HomeFragmentPresenterImpl.REQUEST_ASK_COUNTRY_QUESTION, Activity.RESULT_OK, null, userIn(81), pagerAdapter)
        assertEquals(listOf(listOf<Any?>(1, false), listOf<Any?>(1, true)), argsOf("setTabByPosition"))
        assertEquals(1, argsOf("showQuestionComposeView").size)
    }

    @Test
    fun aUserWithoutACountryIsAskedForOneAndAUserWithOneIsShownThePromotion() {
        val presenter = HomeFragmentPresenterImpl(useCase)
        presenter.attachView(view)
        presenter.showTabsAndPager(userIn(0))
        presenter.showCountryRequirementDialogOrPromoteDialogIfNeeded()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, argsOf("showCountryRequirementDialog").size)
        assertEquals(0, argsOf("showCountryQuestionPromoteDialog").size)

        presenter.showTabsAndPager(userIn(81))
        presenter.showCountryRequirementDialogOrPromoteDialogIfNeeded()
        assertEquals(1, argsOf("showCountryRequirementDialog").size)
        assertEquals(1, argsOf("showCountryQuestionPromoteDialog").size)
    }
}
