/*
 * Gates three ComposerFragment actions, showRecorder, launchCamera and openAlbum, behind Android
 * permissions. Each entry point runs its action at once when c_2.a(activity, array) returns true;
 * otherwise the fragment requests that array with code 0, 1 or 2. The recorder and album paths
 * have a middle branch that hands the fragment a request object for a rationale, whose proceed
 * issues the same request. The fragment must pass its permission result to
 * onRequestPermissionsResult, which maps the code back to the action.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.content.Context;

import d.a.b_2;
import d.a.c_2;

import java.lang.ref.WeakReference;

final class ComposerFragmentPermissionsDispatcher {
    /**
     * Camera needs both storage permissions plus CAMERA, the album only storage, and the recorder
     * RECORD_AUDIO plus storage.
     */
    private static final String[] PERMISSION_LAUNCHCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String[] PERMISSION_OPENALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_SHOWRECORDER = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_LAUNCHCAMERA = 1;
    private static final int REQUEST_OPENALBUM = 2;
    private static final int REQUEST_SHOWRECORDER = 0;

    /**
     * Deferred album request given to showRationaleForStorage; holding the fragment weakly means
     * proceed does nothing once the fragment is gone.
     */
    private static final class OpenAlbumPermissionRequest implements b_2 {
        private final WeakReference<ComposerFragment> weakTarget;

        private OpenAlbumPermissionRequest(ComposerFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ComposerFragment target = this.weakTarget.get();
            if (target != null) {
                // Code 2 must match case 2 below so that a grant opens the album.
                target.requestPermissions(ComposerFragmentPermissionsDispatcher.PERMISSION_OPENALBUM, 2);
            }
        }

        @Override
        public void cancel() {
        }
    }

    private static final class ShowRecorderPermissionRequest implements b_2 {
        private final WeakReference<ComposerFragment> weakTarget;

        private ShowRecorderPermissionRequest(ComposerFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ComposerFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(ComposerFragmentPermissionsDispatcher.PERMISSION_SHOWRECORDER, 0);
            }
        }

        @Override
        public void cancel() {
        }
    }

    private ComposerFragmentPermissionsDispatcher() {
    }

    static void showRecorderWithCheck(ComposerFragment target) {
        if (c_2.a((Context) target.getActivity(), PERMISSION_SHOWRECORDER)) {
            target.showRecorder();
        } else if (c_2.a(target.getActivity(), PERMISSION_SHOWRECORDER)) {
            // Reached when the Context-cast check fails but the other c_2.a overload returns true;
            // the fragment decides when to call proceed.
            target.showRationaleForAudioRecord(new ShowRecorderPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_SHOWRECORDER, 0);
        }
    }

    /**
     * Unlike the other two entry points, there is no rationale branch: it launches or requests
     * with code 1.
     */
    static void launchCameraWithCheck(ComposerFragment target) {
        if (c_2.a((Context) target.getActivity(), PERMISSION_LAUNCHCAMERA)) {
            target.launchCamera();
        } else {
            target.requestPermissions(PERMISSION_LAUNCHCAMERA, 1);
        }
    }

    static void openAlbumWithCheck(ComposerFragment target) {
        if (c_2.a((Context) target.getActivity(), PERMISSION_OPENALBUM)) {
            target.openAlbum();
        } else if (c_2.a(target.getActivity(), PERMISSION_OPENALBUM)) {
            target.showRationaleForStorage(new OpenAlbumPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_OPENALBUM, 2);
        }
    }

    static void onRequestPermissionsResult(ComposerFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // The action runs only if c_2.a(grantResults) is true and, when c_2.a(activity) is
                // below 23, the permission recheck also passes; cases 1 and 2 repeat this with
                // their arrays.
                if ((c_2.a(target.getActivity()) < 23 && !c_2.a((Context) target.getActivity(), PERMISSION_SHOWRECORDER)) || !c_2.a(grantResults)) {
                    return;
                }
                target.showRecorder();
                return;
            case 1:
                if ((c_2.a(target.getActivity()) < 23 && !c_2.a((Context) target.getActivity(), PERMISSION_LAUNCHCAMERA)) || !c_2.a(grantResults)) {
                    return;
                }
                target.launchCamera();
                return;
            case 2:
                if ((c_2.a(target.getActivity()) < 23 && !c_2.a((Context) target.getActivity(), PERMISSION_OPENALBUM)) || !c_2.a(grantResults)) {
                    return;
                }
                target.openAlbum();
                return;
            // Codes other than 0, 1 and 2 are ignored.
            default:
                return;
        }
    }
}
