/*
 * Resolves an integer product id to a CoinProductId constant. It first searches the coin products
 * held by CoinProductPref. If that list is null or has no match, it searches the coin products in
 * MasterDataPref's master data. The id of the entity found there is then matched against each
 * CoinProductId's id field.
 */
package app.gift;

import com.bratetra.alrovio.data.entity.CoinProductResponseEntity;
import com.bratetra.alrovio.data.entity.MasterDataEntity;
import com.bratetra.alrovio.data.preference.CoinProductPref;
import com.bratetra.alrovio.data.preference.MasterDataPref;

import java.util.Iterator;

public final class CoinProductFinder {
    /**
     * Returns null when num is null, when no stored product has that id, or when no CoinProductId
     * constant carries the id that was found.
     */
    public static CoinProductId findCoinProductById(Integer num) {
        Iterable coinProducts = CoinProductPref.INSTANCE.getCoinProducts();
        Integer foundId;
        // The stored coin products are searched first, the master data only as a fallback.
        lookup: {
            if (coinProducts != null) {
                Iterator it = coinProducts.iterator();
                Object t;
                int id;
                do {
                    if (!it.hasNext()) {
                        t = null;
                        break;
                    }
                    t = it.next();
                    id = ((CoinProductResponseEntity.CoinProductEntity.CoinProduct) t).getId();
                } while (num == null || id != num.intValue());
                CoinProductResponseEntity.CoinProductEntity.CoinProduct coinProduct = (CoinProductResponseEntity.CoinProductEntity.CoinProduct) t;
                if (coinProduct != null) {
                    foundId = coinProduct.getId();
                    // A match in the stored list skips the master data search entirely.
                    break lookup;
                }
            }
            // A null master data object, common section or product list leaves foundId null, and
            // so does finding no match.
            MasterDataEntity maserData = MasterDataPref.INSTANCE.getMaserData();
            if (maserData != null) {
                MasterDataEntity.Common common = maserData.getCommon();
                if (common != null) {
                    Iterable coinProducts2 = common.getCoinProducts();
                    if (coinProducts2 != null) {
                        Iterator it2 = coinProducts2.iterator();
                        Object t2;
                        int id2;
                        do {
                            if (!it2.hasNext()) {
                                t2 = null;
                                break;
                            }
                            t2 = it2.next();
                            id2 = ((MasterDataEntity.CoinProduct) t2).getId();
                        } while (num == null || id2 != num.intValue());
                        MasterDataEntity.CoinProduct coinProduct2 = (MasterDataEntity.CoinProduct) t2;
                        if (coinProduct2 != null) {
                            foundId = coinProduct2.getId();
                        } else {
                            foundId = null;
                        }
                    } else {
                        foundId = null;
                    }
                } else {
                    foundId = null;
                }
            } else {
                foundId = null;
            }
        }
        // Constants are checked in declaration order and the first one whose id equals foundId is
        // returned; for example, a stored product with id 5 returns the constant whose id is 5.
        for (CoinProductId coinProductId : CoinProductId.values()) {
            int id = coinProductId.id;
            if (foundId != null && foundId.intValue() == id) {
                return coinProductId;
            }
        }
        return null;
    }
}
