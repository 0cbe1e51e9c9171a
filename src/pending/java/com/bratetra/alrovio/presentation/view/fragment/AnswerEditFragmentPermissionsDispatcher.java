/*
 * Gates three media actions of an AnswerEditFragment (camera, album and voice recording) behind
 * Android runtime permissions. Each ...WithCheck method either calls the fragment's action at once
 * or has the fragment request the matching permission set under request code 11, 12 or 13. After a
 * request, the action runs only if the fragment's permission result is passed to
 * onRequestPermissionsResult, which maps the code back to the action. For album and recorder, a
 * rationale step can come first: a PermissionRequest wrapper goes to the fragment, and its proceed
 * method issues the same request later.
 */
package com.bratetra.alrovio.presentation.view.fragment;

import d.a.PermissionRequest;
import d.a.PermissionUtils;

import java.lang.ref.WeakReference;

final class AnswerEditFragmentPermissionsDispatcher {
    /**
     * The camera set holds both storage permissions as well as CAMERA, so all three must be held
     * before launchCamera runs directly.
     */
    private static final String[] PERMISSION_LAUNCHCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_LAUNCHCAMERA = 11;
    private static final String[] PERMISSION_LAUNCHALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_LAUNCHALBUM = 12;
    private static final String[] PERMISSION_LAUNCHRECORDER = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_LAUNCHRECORDER = 13;

    private AnswerEditFragmentPermissionsDispatcher() {
    }

    static void launchCameraWithCheck(AnswerEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA)) {
            target.launchCamera();
        } else {
            // Camera has no rationale branch, unlike album and recorder, so a missing permission
            // always goes straight to requestPermissions.
            target.requestPermissions(PERMISSION_LAUNCHCAMERA, 11);
        }

    }

    static void launchAlbumWithCheck(AnswerEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHALBUM)) {
            target.launchAlbum();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_LAUNCHALBUM)) {
            target.showRationaleForStorage$app_productionRelease((PermissionRequest)(new AnswerEditFragmentPermissionsDispatcher.LaunchAlbumPermissionRequest(target)));
        } else {
            target.requestPermissions(PERMISSION_LAUNCHALBUM, 12);
        }

    }

    static void launchRecorderWithCheck(AnswerEditFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHRECORDER)) {
            target.launchRecorder();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_LAUNCHRECORDER)) {
            target.showRationaleForAudioRecord$app_productionRelease((PermissionRequest)(new AnswerEditFragmentPermissionsDispatcher.LaunchRecorderPermissionRequest(target)));
        } else {
            target.requestPermissions(PERMISSION_LAUNCHRECORDER, 13);
        }

    }

    /**
     * Any code other than 11, 12 or 13 matches no case and has no effect. For a matching code, the
     * action runs only if grantResults pass verifyPermissions and, when the target SDK is below
     * 23, hasSelfPermissions also returns true.
     */
    static void onRequestPermissionsResult(AnswerEditFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 11:
                // && binds tighter than ||, so this reads (sdk < 23 and not held) or not verified;
                // for example, code 11 with a target SDK of 28 depends on verifyPermissions alone.
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.launchCamera();
                break;
            case 12:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHALBUM) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.launchAlbum();
                break;
            case 13:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHRECORDER) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.launchRecorder();
        }

    }

    /**
     * Holds the fragment weakly, so a pending rationale does not keep it reachable; proceed
     * re-issues the recorder request with code 13.
     */
    private static final class LaunchRecorderPermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerEditFragment> weakTarget;

        private LaunchRecorderPermissionRequest(AnswerEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            AnswerEditFragment target = (AnswerEditFragment)this.weakTarget.get();
            // If the fragment has been garbage-collected, get() returned null and proceed does
            // nothing.
            if(target != null) {
                target.requestPermissions(AnswerEditFragmentPermissionsDispatcher.PERMISSION_LAUNCHRECORDER, 13);
            }

        }

        public void cancel() {
        }
    }

    private static final class LaunchAlbumPermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerEditFragment> weakTarget;

        private LaunchAlbumPermissionRequest(AnswerEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            AnswerEditFragment target = (AnswerEditFragment)this.weakTarget.get();
            if(target != null) {
                target.requestPermissions(AnswerEditFragmentPermissionsDispatcher.PERMISSION_LAUNCHALBUM, 12);
            }

        }

        public void cancel() {
        }
    }
}
