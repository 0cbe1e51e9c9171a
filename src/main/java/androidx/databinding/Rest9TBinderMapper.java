package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.FragmentTrekLpBindingImpl;

/**
 * The part of the app's data binding mapper for the web Trek landing page (ui/setting/TrekLPFragment)
 * that part rest9T brings into the build (the first commit's app mapper lists no case for its layout).
 */
public class Rest9TBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_trek_lp) {
            return new FragmentTrekLpBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
