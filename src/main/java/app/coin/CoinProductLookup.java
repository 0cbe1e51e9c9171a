/*
 * Resolves a coin product id to a CoinProductType. It first confirms the id in the stored coin
 * product list, then in the master data, and then matches it to an enum constant's id. The result
 * is null when the id is null, appears in neither source, or matches no constant.
 */
package app.coin;

import com.bratetra.alrovio.data.entity.CoinProductResponseEntity;
import com.bratetra.alrovio.data.entity.MasterDataEntity;
import com.bratetra.alrovio.data.preference.CoinProductPref;
import com.bratetra.alrovio.data.preference.MasterDataPref;

public final class CoinProductLookup {

    public static CoinProductType fromCoinProductId(Integer coinProductId) {
        Integer productId = null;
        boolean found = false;
        Iterable coinProducts = CoinProductPref.INSTANCE.getCoinProducts();
        if (coinProducts != null) {
            for (Object item : coinProducts) {
                CoinProductResponseEntity.CoinProductEntity.CoinProduct product =
                        (CoinProductResponseEntity.CoinProductEntity.CoinProduct) item;
                // A null id never matches, so every loop runs to its end and the method returns
                // null.
                if (coinProductId != null && product.getId() == coinProductId.intValue()) {
                    productId = product.getId();
                    found = true;
                    break;
                }
            }
        }
        // Fall back to the master data when the product is not in the stored list.
        if (!found) {
            // A null master data, common section or product list skips this fallback and leaves
            // productId null.
            MasterDataEntity maserData = MasterDataPref.INSTANCE.getMaserData();
            if (maserData != null) {
                MasterDataEntity.Common common = maserData.getCommon();
                if (common != null) {
                    Iterable masterCoinProducts = common.getCoinProducts();
                    if (masterCoinProducts != null) {
                        for (Object item : masterCoinProducts) {
                            MasterDataEntity.CoinProduct product = (MasterDataEntity.CoinProduct) item;
                            if (coinProductId != null && product.getId() == coinProductId.intValue()) {
                                productId = product.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Example: for id 5 found only in the master data, productId becomes 5 and the first
        // constant whose id is 5 is returned; if neither source lists 5, the result is null even
        // when such a constant exists.
        for (CoinProductType coinProductType : CoinProductType.values()) {
            if (productId != null && productId.intValue() == coinProductType.id) {
                return coinProductType;
            }
        }
        return null;
    }
}
