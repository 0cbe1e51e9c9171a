/*
 * Feeds the gift selection sheet its gift list, coin balance, loading flag and errors, each held
 * in a MutableLiveData and exposed as read-only LiveData. The single entry point,
 * onCoinsPurchased, builds the list either from master data or from the excluded-gift list
 * depending on the loading type, then fetches the user's coin balance. Loading is raised at the
 * start of each run and cleared at its end, whether the balance fetch succeeds or fails.
 */
package app.coin.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import app.coin.CoinProductType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.action.UserRepository

internal class GiftSelectionViewModel(
    private val currentUser: UserPrefEntity,
    private val userRepository: UserRepository,
    private val masterData: MasterDataEntity?,
    private val excludedGifts: List<CoinProductResponseEntity.CoinProductEntity.CoinProduct>?
) : ViewModel() {

    /**
     * Starts true so the sheet shows loading until a load finishes; it stays true when
     * onCoinsPurchased only ever gets null.
     */
    private val loadingState = MutableLiveData<Boolean>(true)
    val loadingData: LiveData<Boolean> = loadingState

    private val coinBalanceState = MutableLiveData<UserCoinEntity>()
    val coinBalanceData: LiveData<UserCoinEntity> = coinBalanceState

    val giftListState = MutableLiveData<List<GiftProductItem>>()
    val giftListData: LiveData<List<GiftProductItem>> = giftListState

    /**
     * Seeded with null, which the dialog's observer skips.
     */
    val errorState = MutableLiveData<Throwable?>(null)
    val errorData: LiveData<Throwable?> = errorState

    /**
     * Receives the exception when the coin balance fetch fails.
     */
    val resultState = MutableLiveData<Throwable>()
    val resultData: LiveData<Throwable> = resultState

    fun onCoinsPurchased(type: LoadingType?) {
        // A null type returns before anything is launched, so no state changes.
        if (type == null) return
        viewModelScope.launch {
            loadingState.value = true
            giftListState.value = when (type) {
                // Only products whose id matches a CoinProductType become items, and unmatched ids are
                // dropped. Missing master data gives an empty list.
                LoadingType.GIFT -> masterData?.common?.coinProducts
                    ?.mapNotNull { product ->
                        CoinProductType.values().firstOrNull { it.productId == product.id }
                            ?.let { GiftProductItem(it, product) }
                    } ?: emptyList()
                // Example: products with ids 1, 2 and 3, where 2 is hidden and 3 matches no
                // CoinProductType, give one item for id 1; each kept product is rewrapped as a
                // MasterDataEntity.CoinProduct with its id and price, so both branches build the
                // same item type.
                LoadingType.LIVESTREAMING -> excludedGifts
                    // Gifts hidden by remote config are not offered during livestreaming
                    ?.filter { !LivestreamingKonfig.hiddenGiftIds.contains(it.id) }
                    ?.mapNotNull { product ->
                        CoinProductType.values().firstOrNull { it.productId == product.id }
                            ?.let {
                                GiftProductItem(it, MasterDataEntity.CoinProduct(product.id, product.price))
                            }
                    } ?: emptyList()
            }
            // The list is published before the balance request; a failed request keeps the
            // previous balance, passes the exception to resultState and still lets loading be
            // cleared below.
            runCatching {
                coroutineScope { userRepository.getUserCoin(currentUser.id) }
            }.onSuccess { coinBalanceState.value = it }
                .onFailure { resultState.value = it }
            loadingState.value = false
        }
    }
}
