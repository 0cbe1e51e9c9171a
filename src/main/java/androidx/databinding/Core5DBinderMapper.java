package androidx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import app.binding.CameraVideoBinding;
import app.binding.CommentItemBinding;
import app.binding.HeroBannerBinding;
import app.binding.TitleImageBinding;
import databinding.SubsPlanBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper for the layouts that part core5D writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5DBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.view_subs_plan) {
            return new SubsPlanBinding(component, view);
        }
        if (layoutId == R.layout.row_lp_new_feature) {
            return new TitleImageBinding(component, view, view.findViewById(R.id.divider),
                    (TextView) view.findViewById(R.id.title_text), (ImageView) view.findViewById(R.id.icon_image),
                    (TextView) view.findViewById(R.id.subtitle_text), (TextView) view.findViewById(R.id.value_text));
        }
        if (layoutId == R.layout.row_lp_new_hero) {
            return new HeroBannerBinding(view, (ImageView) view.findViewById(R.id.logo_image),
                    (TextView) view.findViewById(R.id.title_text_view), (TextView) view.findViewById(R.id.description_text_view),
                    component);
        }
        if (layoutId == R.layout.activity_camera) {
            return new CameraVideoBinding(component, view);
        }
        if (layoutId == R.layout.row_activity) {
            return new CommentItemBinding(component, view, (ImageView) view.findViewById(R.id.activity_icon),
                    (TextView) view.findViewById(R.id.comment), (TextView) view.findViewById(R.id.content),
                    (TextView) view.findViewById(R.id.timeago), (CircleImageView) view.findViewById(R.id.userImage));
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
