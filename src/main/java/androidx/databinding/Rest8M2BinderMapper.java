package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;

/**
 * The part of the app's data binding mapper that part rest8M2 adds until the app's own mapper replaces the part
 * mappers: layouts that screens in the build bind through DataBindingUtil and no other part maps. Each entry binds
 * the views the app's mapper case for that layout binds.
 */
public class Rest8M2BinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_question_composer_selector_header) {
            // The composer selectors' section header (question.composer.SymeRoSelectorHeader binds it as a
            // ViewImageTextBinding): the divider, the title and the help icon.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, app.binding.HeaderHelpBinding.headerIds);
            app.binding.HeaderHelpBinding binding = new app.binding.HeaderHelpBinding(component, view, (View) views[1],
                    (AppCompatImageView) views[3], (AppCompatTextView) views[2], (ConstraintLayout) views[0]);
            binding.layout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.empty_view) {
            // The empty state that fragment_unanswered_feed and fragment_user_qab include: the image and two texts.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, app.binding.EmptyStateBinding3.VIEW_IDS);
            app.binding.EmptyStateBinding3 binding = new app.binding.EmptyStateBinding3(component, view, (RelativeLayout) views[0]);
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.view_media_thumbnail_container) {
            // The attachment thumbnails (included in fragment_settings_contact's binding_1 column, which
            // ContactSettingFragment reads as categoryView): image and video frames with their delete marks, the audio.
            Object[] views = ViewDataBinding.mapBindings(component, view, 8, null, app.binding.MediaAttachmentBinding.viewIds);
            app.binding.MediaAttachmentBinding binding = new app.binding.MediaAttachmentBinding(component, view,
                    (RelativeLayout) views[0], (AudioThumbnailView) views[7], (ImageView) views[3], (ImageView) views[6],
                    (ImageView) views[2], (FrameLayout) views[1], (ImageView) views[5], (FrameLayout) views[4]);
            ((RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_question_composer_selector_header_0".equals(tag)) {
            return R.layout.item_question_composer_selector_header;
        }
        if ("layout/empty_view_0".equals(tag)) {
            return R.layout.empty_view;
        }
        if ("layout/view_media_thumbnail_container_0".equals(tag)) {
            return R.layout.view_media_thumbnail_container;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
