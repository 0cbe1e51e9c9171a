package androidx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetra.alrovio.R;

import app.binding.GiftDialogBinding;
import app.binding.GiftDialogBinding2;
import databinding.FragmentCoinBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper for the gift animation and gift receive dialogs and
 * the coin screen: each layout's views are mapped into the slots of its binding, as the generated
 * mapper does.
 */
public class GiftAndCoinBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding;
        if (layoutId == R.layout.dialog_gift_animation) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, GiftDialogBinding.viewIds);
            binding = new GiftDialogBinding(component, view, (TextView) b[2], (LottieAnimationView) b[1], (Button) b[3]);
        } else if (layoutId == R.layout.dialog_gift_receive) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 8, null, GiftDialogBinding2.sViewIds);
            binding = new GiftDialogBinding2(component, view, (LottieAnimationView) b[7], (Button) b[4], (ImageView) b[5],
                    (Button) b[3], (CircleImageView) b[6], (TextView) b[2]);
        } else if (layoutId == R.layout.fragment_coin) {
            return new FragmentCoinBinding(component, view);
        } else {
            return null;
        }
        view.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The root tag that aapt leaves on each of these layouts, as DataBindingUtil.bind(view) reads
     * it to find the layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/dialog_gift_animation_0":
                return R.layout.dialog_gift_animation;
            case "layout/dialog_gift_receive_0":
                return R.layout.dialog_gift_receive;
            case "layout/fragment_coin_0":
                return R.layout.fragment_coin;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
