/*
 * Gates the profile-image dialog of ProfileEditHeaderFragment behind storage and camera
 * permissions. showProfileImageDialogWithCheck does one of three things: it opens the dialog at
 * once, hands the fragment a rationale request, or asks the platform for the permissions under
 * request code 14. onRequestPermissionsResult then opens the dialog when that code comes back with
 * passing results. ShowProfileImageDialogPermissionRequest lets the rationale UI resume the same
 * request later.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import d.a.PermissionRequest;
import d.a.PermissionUtils;

import java.lang.ref.WeakReference;

final class ProfileEditHeaderFragmentPermissionsDispatcher {

    private static final int REQUEST_SHOWPROFILEIMAGEDIALOG = 14;

    private static final String[] PERMISSION_SHOWPROFILEIMAGEDIALOG = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private ProfileEditHeaderFragmentPermissionsDispatcher() {
    }

    static void showProfileImageDialogWithCheck(ProfileEditHeaderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPROFILEIMAGEDIALOG)) {
            target.showProfileImageDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWPROFILEIMAGEDIALOG)) {
            target.showRationaleForStorage(new ShowProfileImageDialogPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_SHOWPROFILEIMAGEDIALOG, REQUEST_SHOWPROFILEIMAGEDIALOG);
        }
    }

    static void onRequestPermissionsResult(ProfileEditHeaderFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWPROFILEIMAGEDIALOG:
                // For code 14 the dialog opens unless grantResults fail verifyPermissions, or the
                // app targets an SDK below 23 and the permissions are still not held. For example,
                // target 28 with passing results opens it, while target 22 without the permissions
                // does not.
                if (!((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPROFILEIMAGEDIALOG)) || !PermissionUtils.verifyPermissions(grantResults))) {
                    target.showProfileImageDialog();
                }
                break;
            default:
                break;
        }
    }

    private static final class ShowProfileImageDialogPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the fragment reachable; if the fragment
         * has been collected, proceed does nothing.
         */
        private final WeakReference<ProfileEditHeaderFragment> weakTarget;

        private ShowProfileImageDialogPermissionRequest(ProfileEditHeaderFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public final void proceed() {
            ProfileEditHeaderFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_SHOWPROFILEIMAGEDIALOG, REQUEST_SHOWPROFILEIMAGEDIALOG);
        }

        @Override
        public final void cancel() {
        }
    }
}
