package androidx.databinding;

import android.view.View;
import android.widget.Button;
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
