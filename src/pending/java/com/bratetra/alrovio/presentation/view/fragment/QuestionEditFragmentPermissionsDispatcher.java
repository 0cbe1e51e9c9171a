/*
 * Puts the camera, album and microphone actions of a QuestionEditFragment behind runtime
 * permission checks. openCameraWithCheck, openAlbumWithCheck and focusToMicButtonWithCheck each
 * run the action at once when the permissions are already held, and otherwise request them with
 * code 7, 8 or 9. Album and microphone can first offer the fragment a rationale through a
 * PermissionRequest whose proceed sends the same request. When the result comes back through
 * onRequestPermissionsResult, the code selects which action to retry.
 */
package com.bratetra.alrovio.presentation.view.fragment;

import d.a.PermissionRequest;
import d.a.PermissionUtils;

import java.lang.ref.WeakReference;

final class QuestionEditFragmentPermissionsDispatcher {
    /**
     * Camera access here also requires both storage permissions; if any one of the three is
     * missing, the whole array is sent to requestPermissions.
     */
    private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_OPENCAMERA = 7;
    private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_OPENALBUM = 8;
    private static final String[] PERMISSION_FOCUSTOMICBUTTON = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_FOCUSTOMICBUTTON = 9;

    private QuestionEditFragmentPermissionsDispatcher() {
    }

    static void openCameraWithCheck(QuestionEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            target.requestPermissions(PERMISSION_OPENCAMERA, 7);
        }

    }

    static void openAlbumWithCheck(QuestionEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENALBUM)) {
            target.openAlbum();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_OPENALBUM)) {
            // Only reached when permissions are missing and shouldShowRequestPermissionRationale
            // returns true; the system request waits until the wrapper's proceed is called, which
            // then asks with code 8.
            target.showRationaleForStorage$app_productionRelease((PermissionRequest)(new QuestionEditFragmentPermissionsDispatcher.OpenAlbumPermissionRequest(target)));
        } else {
            target.requestPermissions(PERMISSION_OPENALBUM, 8);
        }

    }

    static void focusToMicButtonWithCheck(QuestionEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_FOCUSTOMICBUTTON)) {
            target.focusToMicButton();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_FOCUSTOMICBUTTON)) {
            target.showRationaleForAudioRecord$app_productionRelease((PermissionRequest)(new QuestionEditFragmentPermissionsDispatcher.FocusToMicButtonPermissionRequest(target)));
        } else {
            target.requestPermissions(PERMISSION_FOCUSTOMICBUTTON, 9);
        }

    }

    /**
     * Dispatch mirrors the three request codes. For example, code 8 with grantResults that
     * verifyPermissions accepts, on a target SDK of 23 or more, calls openAlbum, while code 10
     * does nothing.
     */
    static void onRequestPermissionsResult(QuestionEditFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 7:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENCAMERA) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.openCamera();
                break;
            case 8:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENALBUM) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.openAlbum();
                break;
            case 9:
                // The last case needs no break since it ends the switch; a rejected result simply
                // leaves the method without calling focusToMicButton.
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_FOCUSTOMICBUTTON) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.focusToMicButton();
        }

    }

    /**
     * Because the fragment is held weakly, once it is collected proceed finds null and sends no
     * request; otherwise it repeats the code-9 request for the microphone set.
     */
    private static final class FocusToMicButtonPermissionRequest implements PermissionRequest {
        private final WeakReference<QuestionEditFragment> weakTarget;

        private FocusToMicButtonPermissionRequest(QuestionEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            QuestionEditFragment target = (QuestionEditFragment)this.weakTarget.get();
            if(target != null) {
                target.requestPermissions(QuestionEditFragmentPermissionsDispatcher.PERMISSION_FOCUSTOMICBUTTON, 9);
            }

        }

        public void cancel() {
        }
    }

    /**
     * Same pattern for the album: when proceed is called and the fragment is still reachable, it
     * re-requests the storage pair under code 8.
     */
    private static final class OpenAlbumPermissionRequest implements PermissionRequest {
        private final WeakReference<QuestionEditFragment> weakTarget;

        private OpenAlbumPermissionRequest(QuestionEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            QuestionEditFragment target = (QuestionEditFragment)this.weakTarget.get();
            if(target != null) {
                target.requestPermissions(QuestionEditFragmentPermissionsDispatcher.PERMISSION_OPENALBUM, 8);
            }

        }

        public void cancel() {
        }
    }
}
