package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.binding.AudioPlayerBinding;
import app.binding.GifterBinding;
import app.binding.PlayerImagesBinding;
import app.binding.ShimmerMediaBinding;
import app.binding.TabTitleBinding;
import app.binding.TriangleTextAreaBinding;
import databinding.FilterDetailViewBinding;
import databinding.TextviewRemainingDateTimeBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper for the layouts that the custom views inflate through
 * DataBindingUtil (feed tab, image or video, audio player and thumbnail, sent gift, feed filter,
 * provide-answer hint, remaining time): each layout's views are mapped into the slots of its binding, as the
 * generated mapper does, so the views get their binding back.
 */
public class CustomViewBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding;
        if (layoutId == R.layout.layout_feed_tab_view) {
            Object[] b = slots(component, view, 4, TabTitleBinding.sViewsWithIds);
            binding = new TabTitleBinding(component, view, (View) b[3], (TextView) b[2]);
        } else if (layoutId == R.layout.view_image_or_video) {
            Object[] b = slots(component, view, 7, ShimmerMediaBinding.sViewsWithIds);
            binding = new ShimmerMediaBinding(component, view, (AppCompatImageView) b[2], (ConstraintLayout) view,
                    (ShimmerFrameLayout) b[1], (ShimmerFrameLayout) b[3], (AppCompatImageView) b[4], (AppCompatTextView) b[6]);
        } else if (layoutId == R.layout.view_audio_player) {
            Object[] b = slots(component, view, 5, AudioPlayerBinding.viewIdMap);
            binding = new AudioPlayerBinding(component, view, (ProgressBar) b[1], (AppCompatImageView) b[2],
                    (ConstraintLayout) view, (AppCompatTextView) b[4], (AppCompatImageView) b[3]);
        } else if (layoutId == R.layout.view_audio_thumbnail) {
            Object[] b = slots(component, view, 4, PlayerImagesBinding.sViewsWithIds);
            binding = new PlayerImagesBinding(component, view, (ImageView) b[1], (ImageView) b[3], (ImageView) b[2]);
        } else if (layoutId == R.layout.view_sent_gift) {
            Object[] b = slots(component, view, 3, GifterBinding.sViewsWithIds);
            binding = new GifterBinding(component, view, (TextView) b[2], (CircleImageView) b[1]);
        } else if (layoutId == R.layout.question_detail_provide_answer) {
            Object[] b = slots(component, view, 3, TriangleTextAreaBinding.triangleIds);
            binding = new TriangleTextAreaBinding(component, view, (LinearLayout) b[2], (View) b[1]);
        } else if (layoutId == R.layout.filter_detail_view) {
            return new FilterDetailViewBinding(component, view);
        } else if (layoutId == R.layout.textview_remaining_date_time) {
            return new TextviewRemainingDateTimeBinding(component, view);
        } else {
            return null;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    private static Object[] slots(DataBindingComponent component, View root, int count, SparseIntArray ids) {
        return ViewDataBinding.mapBindings(component, root, count, null, ids);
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
