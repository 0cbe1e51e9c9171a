/*
 * Title-less, transparent, full-screen dialog fragment that shows one image, given as a URL, a
 * local file path or nothing. newInstance stores the path in the arguments and onCreate reads it
 * back. onCreateView picks the source and passes one of two callbacks. On success the callbacks
 * call e() on an existing mAttacher or create one around imageView. On failure they show an error
 * toast. The callbacks use imageView and loadingProgress, so onCreateView must have run before
 * either fires.
 */
package com.bratetra.alrovio.ui.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.e;

import java.io.File;

import uk.co.senab.photoview.d;

public class ImageShowingDialog extends DialogFragment {

    /**
     * Stays null when the dialog was built without arguments, and onCreateView then falls back to
     * the bundled icon.
     */
    private String mImgUrl;
    private d mAttacher;
    ImageView imageView;
    ProgressBar loadingProgress;

    public ImageShowingDialog() {
    }

    /**
     * The path goes through the arguments bundle rather than a field, so it survives fragment
     * re-creation; onCreate reads it back from there.
     */
    public static ImageShowingDialog newInstance(String imgUrl) {
        ImageShowingDialog frag = new ImageShowingDialog();
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            mImgUrl = getArguments().getString("imgUrl");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is logged every time the dialog is built, not once per newInstance call.
        FirebaseEvent.sendEvent("view_profile_photo");
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_show_image);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_show_image, null);

        imageView = (ImageView)rootView.findViewById(R.id.imageView);
        loadingProgress = (ProgressBar)rootView.findViewById(R.id.loadingProgress);

        loadingProgress.setVisibility(View.VISIBLE);

        // The literal missing_thumb.png is treated the same as no image. The spinner is hidden at
        // once and icon_h120 is shown with defaultImageCallback, which never touches the spinner.
        if (mImgUrl != null && !mImgUrl.equals("missing_thumb.png")) {
            // Any string containing http is passed on as a URL; anything else, such as
            // /sdcard/a.jpg, is wrapped in a File.
            if(mImgUrl.contains("http") || mImgUrl.contains("https")) {
                Picasso.a(getActivity()).a(mImgUrl).a(imageView, userImageCallback);
            }else{
                File photo = new File(mImgUrl);
                Picasso.a(getActivity()).a(photo).a(imageView, userImageCallback);
            }
        } else {
            loadingProgress.setVisibility(View.GONE);
            Picasso.a(getActivity()).a(R.drawable.icon_h120).a(imageView, defaultImageCallback);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    e defaultImageCallback =  new e() {
        @Override
        public void onSuccess() {
            // This guard skips the work once the fragment has left its activity, because the load
            // can finish after the dialog has closed.
            if(getActivity() != null && !isDetached()) {
                if(mAttacher != null){
                    mAttacher.e();
                }else{
                    mAttacher = new d(imageView);
                }
            }
        }

        @Override
        public void onError() {

        }
    };

    e userImageCallback =  new e() {
        @Override
        public void onSuccess() {
            if(getActivity() != null && !isDetached()) {
                loadingProgress.setVisibility(View.GONE);
                if(mAttacher != null){
                    mAttacher.e();
                }else{
                    mAttacher = new d(imageView);
                }
            }
        }

        @Override
        public void onError() {
            if(getActivity() != null && !isDetached()) {
                // isAdded is checked again before getString, which needs the fragment attached to
                // resolve the resource.
                if(isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_common_message), Toast.LENGTH_SHORT).show();
                }
                loadingProgress.setVisibility(View.GONE);
            }
        }
    };
}
