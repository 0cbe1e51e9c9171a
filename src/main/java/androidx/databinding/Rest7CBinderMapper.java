package androidx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts of the dialogs that part rest7C brings
 * into the build, each bound by the binding class its dialog casts it to.
 */
public class Rest7CBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_email_permission_request) {
            // The no and yes buttons, in that order, as the first commit's mapper passes them.
            return new app.binding.EmailPermissionBinding(component, view,
                    (Button) view.findViewById(R.id.button_no), (Button) view.findViewById(R.id.button_yes));
        }
        if (layoutId == R.layout.dialog_permission_denied) {
            // text1 is the message and text2 the title; the first button opens the settings, the
            // second closes the dialog (the first commit's mapper order for this layout).
            return new app.binding.DialogConfirmBinding(view,
                    (TextView) view.findViewById(R.id.dialog_message), (TextView) view.findViewById(R.id.dialog_title),
                    (AppCompatButton) view.findViewById(R.id.yes_button), (AppCompatButton) view.findViewById(R.id.no_button),
                    component);
        }
        if (layoutId == R.layout.fragment_tutorial1) {
            // The tutorial page (app/tutorial2's pages inflate it through TutorialPageBinding): the first commit's mapper
            // mapped its nine ids and passed current_page_num, text_view, tutorial_back, tutorial_image, tutorial_next.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, null, app.binding.TutorialBinding2.sViewsWithIds);
            app.binding.TutorialBinding2 binding = new app.binding.TutorialBinding2(component, view,
                    (TextView) bindings[6], (TextView) bindings[7], (Button) bindings[8], (ImageView) bindings[2], (Button) bindings[9]);
            binding.dirtyFlags = -1L;
            ViewDataBindingAccess.setRootTag(binding, view);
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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
