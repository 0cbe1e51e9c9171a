/*
 * Checks GiftSelectionViewModel's livestream gift list and coin balance. Kotpref is bound to the
 * test application and the ApiService proxy throws on every call, so the data comes from the
 * product list passed in and from CoinPref. A second test round-trips a GiftProductItem through a
 * Parcel.
 */
package coin.gift

import android.os.Looper
import android.os.Parcel
import api.ApiService
import app.action.UserRepository
import app.coin.CoinProductType
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.chibatching.kotpref.Kotpref
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftSelectionViewModelTest {
    /**
     * Any API call throws UnsupportedOperationException naming the method.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as ApiService

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun livestreamGiftsKeepOnlyKnownProductsAndUseTheStoredCoinWithoutTheFlag() {
        // Stores coins with 30 as the first value; the test later reads that 30 back as
        // totalCoins.
        CoinPref.putCoin(UserCoinEntity(30, 10, 20))
        // Id 99 has no CoinProductType and is expected to be dropped; the GIFT_QA_NUTS product
        // with 10 is kept.
        val products = listOf(
            CoinProductResponseEntity.CoinProductEntity.CoinProduct(99, 5, null, null),
            CoinProductResponseEntity.CoinProductEntity.CoinProduct(CoinProductType.GIFT_QA_NUTS.id, 10, null, null)
        )
        val viewModel = GiftSelectionViewModel(UserPrefEntity(), UserRepository(AppCoroutineDispatchers.DEFAULT, api), null, products)

        viewModel.loadGifts(GiftSource.LIVESTREAMING)
        // Idling the main looper delivers the loaded values before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The gift items are read from balance.
        val gifts = viewModel.balance.value!!
        assertEquals(listOf(CoinProductType.GIFT_QA_NUTS), gifts.map { it.type })
        // The kept product becomes a MasterDataEntity.CoinProduct with the same id and the same
        // 10.
        assertEquals(MasterDataEntity.CoinProduct(CoinProductType.GIFT_QA_NUTS.id, 10), gifts[0].product)
        // The coin total is the 30 stored in CoinPref above.
        assertEquals(30L, viewModel.userCoin.value!!.totalCoins)
        // loading is false once the load has finished.
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun giftProductItemSurvivesAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(GiftProductItem(CoinProductType.GIFT_QA_NUTS, MasterDataEntity.CoinProduct(1, 25)), 0)
        // Rewinds the parcel so the read starts where the write began.
        parcel.setDataPosition(0)

        // The class's own loader is passed so the parcel can find the item's creator.
        val read = parcel.readParcelable<GiftProductItem>(GiftProductItem::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(CoinProductType.GIFT_QA_NUTS, read.type)
        assertEquals(MasterDataEntity.CoinProduct(1, 25), read.product)
    }
}
