package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.FeedFooterBinding;
import com.bratetra.alrovio.databinding.DialogAdCloseBinding;
import com.bratetra.alrovio.databinding.ActivityUserQablistBinding;
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding;
import com.bratetra.alrovio.databinding.LayoutFeedTabCountryBinding;
import com.bratetra.alrovio.databinding.LayoutFeedTabPlusBinding;

/**
 * The part of the app's data binding mapper for the layouts of the core screens' sheets, rows and
 * tabs written for them: each binding maps its layout's views itself.
 */
public class CoreCBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.feed_footer) {
            return new FeedFooterBinding(component, view);
        } else if (layoutId == R.layout.dialog_ad_close) {
            return new DialogAdCloseBinding(component, view);
        } else if (layoutId == R.layout.activity_user_qablist) {
            return new ActivityUserQablistBinding(component, view);
        } else if (layoutId == R.layout.question_compose_text_view) {
            return new QuestionComposeTextViewBinding(component, view);
        } else if (layoutId == R.layout.layout_feed_tab_country) {
            return new LayoutFeedTabCountryBinding(component, view);
        } else if (layoutId == R.layout.layout_feed_tab_plus) {
            return new LayoutFeedTabPlusBinding(component, view);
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
    public String convertBrIdToString(int id) {
        return null;
    }
}
