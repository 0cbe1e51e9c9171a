/*
 * Checks runtime permissions before a QuestionDetailFragment launches the camera, opens the album
 * or starts the voice recorder. Each ...WithCheck method runs the action when
 * PermissionUtils.hasSelfPermissions returns true, and otherwise has the fragment request the
 * permission set with code 4, 5 or 6. onRequestPermissionsResult turns a returned code back into
 * the same action. There is no rationale branch, so a missing permission always leads straight to
 * a system request.
 */
package com.bratetra.alrovio.presentation.view.fragment;

import d.a.PermissionUtils;

final class QuestionDetailFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_LAUNCHCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_LAUNCHCAMERA = 4;
    private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_OPENALBUM = 5;
    /**
     * Recording also needs both storage permissions, so a user who granted RECORD_AUDIO but not
     * storage still has the whole three-permission array requested.
     */
    private static final String[] PERMISSION_LAUNCHVOICERECORDER = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_LAUNCHVOICERECORDER = 6;

    private QuestionDetailFragmentPermissionsDispatcher() {
    }

    static void launchCameraWithCheck(QuestionDetailFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA)) {
            target.launchCamera();
        } else {
            target.requestPermissions(PERMISSION_LAUNCHCAMERA, 4);
        }

    }

    static void openAlbumWithCheck(QuestionDetailFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENALBUM)) {
            target.openAlbum();
        } else {
            target.requestPermissions(PERMISSION_OPENALBUM, 5);
        }

    }

    static void launchVoiceRecorderWithCheck(QuestionDetailFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHVOICERECORDER)) {
            target.launchVoiceRecorder();
        } else {
            target.requestPermissions(PERMISSION_LAUNCHVOICERECORDER, 6);
        }

    }

    /**
     * Codes other than 4, 5 and 6 are ignored. For a matching code, the action runs only after
     * verifyPermissions accepts grantResults, with an extra hasSelfPermissions check when the
     * target SDK is under 23.
     */
    static void onRequestPermissionsResult(QuestionDetailFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 4:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.launchCamera();
                break;
            case 5:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENALBUM) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.openAlbum();
                break;
            case 6:
                if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHVOICERECORDER) || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }

                target.launchVoiceRecorder();
        }

    }
}
