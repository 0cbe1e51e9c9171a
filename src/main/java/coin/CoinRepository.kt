package coin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coin side of the coin purchase screen (app.ralnoza.CoinBillingViewModel); its calls to the
 * server are made on [dispatcher].
 */
class CoinRepository(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
