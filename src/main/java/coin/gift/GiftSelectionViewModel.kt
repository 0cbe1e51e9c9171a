/*
 * Loads the gift list for a source, plus the user's coin balance, and exposes both as LiveData for
 * the dialog. loadGifts turns products into GiftProductItem values by matching ids to
 * CoinProductType entries and publishes them. It then fetches coins. loading is true from the
 * start of a load until the coin fetch succeeds or fails. A fetch failure goes to purchase.
 */
package coin.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.UserRepository
import app.coin.CoinProductType
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GiftSelectionViewModel(
    private val currentUser: UserPrefEntity,
    private val userRepository: UserRepository,
    private val masterData: MasterDataEntity?,
    private val products: List<CoinProductResponseEntity.CoinProductEntity.CoinProduct>?
) : ViewModel() {
    /**
     * Starts as true, so the buy button stays disabled before the first load finishes.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    private val _userCoin = MutableLiveData<UserCoinEntity?>()
    val userCoin: LiveData<UserCoinEntity?> = _userCoin

    private val _balance = MutableLiveData<List<GiftProductItem>?>()
    val balance: LiveData<List<GiftProductItem>?> = _balance

    private val _error = MutableLiveData<Throwable?>(null)
    val error: LiveData<Throwable?> = _error

    /**
     * The gift picked in the list, once the balance covers its price; null while none is picked.
     */
    val selectedItem = MutableLiveData<GiftProductItem?>()

    private val _purchase = MutableLiveData<Throwable?>()
    val purchase: LiveData<Throwable?> = _purchase

    fun loadGifts(
        source: GiftSource?
    ) {
        // A null source returns at once and leaves loading unchanged.
        source ?: return
        viewModelScope.launch {
            _loading.value = true
            val giftItems = when (source) {
                // For example, with product ids 5, 7 and 9, where 7 is hidden and only 5 has a
                // CoinProductType, this yields one item. A null products list gives an empty list.
                GiftSource.LIVESTREAMING -> products?.filter {
                    it.id !in LivestreamingKonfig.hiddenGiftIds
                }?.mapNotNull { coinProduct ->
                    val giftProduct = CoinProductType.values().find {
                        it.productId == coinProduct.id
                    } ?: return@mapNotNull null
                    GiftProductItem(
                        giftProduct,
                        MasterDataEntity.CoinProduct(coinProduct.id, coinProduct.price)
                    )
                } ?: emptyList()

                // Answer gifts come from master data, with the same id match against
                // CoinProductType.
                GiftSource.ANSWER -> masterData?.common?.coinProducts?.mapNotNull { coinProduct ->
                    val giftProduct = CoinProductType.values().find {
                        it.productId == coinProduct.id
                    } ?: return@mapNotNull null
                    GiftProductItem(giftProduct, coinProduct)
                } ?: emptyList()
            }
            // Gifts are published before the coin fetch, so pages appear while the balance is
            // still loading.
            _balance.value = giftItems
            runCatching {
                coroutineScope {
                    // Only an explicit true fetches through fetchUserCoin. getOrThrow turns that
                    // call's failure into a throw so it reaches onFailure. false or null uses
                    // getMyUserCoin.
                    if (currentUser.enableGiftCoin == true) {
                        userRepository.fetchUserCoin().getOrThrow()
                    } else {
                        userRepository.getMyUserCoin()
                    }
                }
            }.onSuccess {
                _userCoin.value = it
            }.onFailure {
                _purchase.value = it
            }
            // Reached after either success or failure, which re-enables the buy button.
            _loading.value = false
        }
    }
}
