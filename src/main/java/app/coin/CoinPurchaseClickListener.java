/*
 * Click handler for a gift row that acts on its action code: it either shows a gift animation
 * dialog for the row's coin product or asks the row's listener to show the open-gift dialog for
 * the gifter.
 */
package app.coin;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gift.GiftAnimationDialog;
import app.gift.GifterBottomSheetDialog;

public final class CoinPurchaseClickListener implements View.OnClickListener {

    public final int action;
    public final GiftRowItem holder;

    public CoinPurchaseClickListener(GiftRowItem holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GiftRowItem holder = this.holder;
                // The same getListener() result is read as a Fragment here and as a
                // GifterBottomSheetDialog in the other branches, so the row's listener must be of
                // the type its action expects; a null listener makes the click do nothing.
                Fragment fragment = holder.getListener();
                if (fragment != null) {
                    int coinProductId = holder.gift.getCoinProductId();
                    GiftAnimationDialog dialog = new GiftAnimationDialog();
                    Bundle bundle = new Bundle();
                    // The dialog has to read the product id under this same key.
                    bundle.putInt("coin_product_id", coinProductId);
                    dialog.setArguments(bundle);
                    dialog.show(fragment.getParentFragmentManager(), GiftAnimationDialog.class.getSimpleName());
                }
                return;

            case 1:
                GiftRowItem holder2 = this.holder;
                GifterBottomSheetDialog listener = holder2.getListener();
                if (listener != null) {
                    listener.showOpenGiftDialog(holder2.gift.getGifter());
                }
                return;

            default:
                GiftRowItem holder3 = this.holder;
                GifterBottomSheetDialog listener2 = holder3.getListener();
                if (listener2 != null) {
                    listener2.showOpenGiftDialog(holder3.gift.getGifter());
                }
        }
    }
}
