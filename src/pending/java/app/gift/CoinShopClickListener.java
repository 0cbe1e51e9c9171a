/*
 * One click listener class serves three actions on a GiftRowItem, chosen by the id given at
 * construction. Id 0 opens a CoinProductDialog for the gift's coin product. Id 1 and every other
 * id pass the gift's gifter to the row's GiftClickListener. In each case nothing happens when the
 * row's listener is null.
 */
package app.gift;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import gift2.CoinProductDialog;
import gift2.GiftClickListener;

public final class CoinShopClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final GiftRowItem owner;

    public CoinShopClickListener(GiftRowItem giftRowItem, int i) {
        this.$r8$classId = i;
        this.owner = giftRowItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        GiftRowItem giftRowItem = this.owner;
        switch (i) {
            case 0:
                Fragment fragment = giftRowItem.listener;
                if (fragment != null) {
                    int coinProductId = giftRowItem.gift.getCoinProductId();
                    CoinProductDialog coinProductDialog = new CoinProductDialog();
                    Bundle bundle = new Bundle();
                    // The gift's coin product id travels to the dialog in its argument bundle
                    // under the "coin_product_id" key.
                    bundle.putInt("coin_product_id", coinProductId);
                    coinProductDialog.setArguments(bundle);
                    // The dialog is shown through the listener fragment's parent FragmentManager,
                    // with the simple class name as its fragment tag, so the dialog can be looked
                    // up by that tag.
                    coinProductDialog.show(fragment.getParentFragmentManager(), CoinProductDialog.class.getSimpleName());
                    return;
                }
                return;
            case 1:
                GiftClickListener giftClickListener = giftRowItem.listener;
                if (giftClickListener != null) {
                    giftClickListener.onGifterClicked(giftRowItem.gift.getGifter());
                    return;
                }
                return;
            // Any id other than 0 or 1 lands here and behaves exactly like id 1.
            default:
                GiftClickListener giftClickListener2 = giftRowItem.listener;
                if (giftClickListener2 != null) {
                    giftClickListener2.onGifterClicked(giftRowItem.gift.getGifter());
                    return;
                }
                return;
        }
    }
}
