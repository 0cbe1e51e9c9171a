/*
 * Shows one image full screen in a borderless, transparent dialog, loading it from a bundled
 * drawable, a remote address or a local file depending on the imgUrl argument. onCreate reads the
 * argument, onCreateDialog logs a view event and sizes the window, and onCreateView inflates the
 * layout and starts the load through u with one of two callbacks. Both callbacks share mAttacher
 * and the views found in onCreateView. On success they create a d_2 on the image, or call e() on
 * the existing one.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.squareup.a.e;
import com.squareup.a.u;

import java.io.File;

import uk.co.senab.photoview.d_2;

public class ImageShowingDialog extends DialogFragment {
    /**
     * Both views are assigned in onCreateView and used by the load callbacks, so the callbacks
     * rely on that method having run.
     */
    ImageView imageView;
    ProgressBar loadingProgress;
    private String mImgUrl;
    /**
     * Created on the first successful load and kept, so later successes call e() on it instead of
     * creating another.
     */
    private d_2 mAttacher;

    public static ImageShowingDialog newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        ImageShowingDialog dialog = new ImageShowingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImgUrl = getArguments().getString("imgUrl");
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        FirebaseEvent.sendEvent("view_profile_photo");
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_show_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_image, null);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loadingProgress);
        loadingProgress.setVisibility(View.VISIBLE);
        // A null argument or the placeholder name "missing_thumb.png" loads the bundled icon, and
        // the progress bar is hidden at once because nothing is fetched.
        if (mImgUrl == null || mImgUrl.equals("missing_thumb.png")) {
            loadingProgress.setVisibility(View.GONE);
            u.a(getActivity())
                    .a(R.drawable.icon_h120)
                    .a(imageView, defaultImageCallback);
        } else if (mImgUrl.contains("http") || mImgUrl.contains("https")) {
            u.a(getActivity())
                    .a(mImgUrl)
                    .a(imageView, userImageCallback);
        } else {
            // not a URL: treat as a local file path
            u.a(getActivity())
                    .a(new File(mImgUrl))
                    .a(imageView, userImageCallback);
        }
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    e userImageCallback = new e() {
        @Override public void onSuccess() {
            // Loads finish asynchronously, so the callback returns early when the fragment has
            // lost its activity or been detached, before it touches any views.
            if (getActivity() == null || isDetached()) {
                return;
            }
            loadingProgress.setVisibility(View.GONE);
            if (mAttacher != null) {
                mAttacher.e();
            } else {
                mAttacher = new d_2(imageView);
            }
        }

        @Override public void onError() {
            if (getActivity() == null || isDetached()) {
                return;
            }
            // The toast text comes from getString, which needs the fragment to be added.
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.error_common_message), Toast.LENGTH_SHORT).show();
            }
            loadingProgress.setVisibility(View.GONE);
        }
    };

    e defaultImageCallback = new e() {
        @Override public void onSuccess() {
            if (getActivity() == null || isDetached()) {
                return;
            }

            if (mAttacher != null) {
                mAttacher.e();
            } else {
                mAttacher = new d_2(imageView);
            }
        }

        // Failures for the bundled icon are ignored; the progress bar was already hidden before
        // that load began.
        @Override public void onError() {

        }
    };

}
