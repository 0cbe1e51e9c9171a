/*
 * Puts ProfileFragment.openImageDialog behind a check on the storage and camera permission array.
 * When c_2.a returns true for the activity and that array, the dialog opens at once. Otherwise an
 * OpenImageDialogPermissionRequest is saved in a static field, and the fragment either gets
 * showRationaleForStorage or calls requestPermissions with code 3. The fragment must pass its
 * permission results to onRequestPermissionsResult, which for code 3 may call grant on the saved
 * request and then clears it.
 */
package com.bratetra.alrovio.ui.Profile;

import android.content.Context;

import com.bratetra.alrovio.data.entity.response.Profile;

import d.a.a_2;
import d.a.c_2;

import java.lang.ref.WeakReference;

final class ProfileFragmentPermissionsDispatcher {
    /**
     * The same array is used for the check, the request and proceed, so all three always refer to
     * the same permission set.
     */
    private static final String[] PERMISSION_OPENIMAGEDIALOG = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_OPENIMAGEDIALOG = 3;
    /**
     * Because the field is static, one pending request is shared by all fragment instances, and a
     * newer call overwrites an older one.
     */
    private static a_2 PENDING_OPENIMAGEDIALOG;

    private ProfileFragmentPermissionsDispatcher() {
    }

    static void openImageDialogWithCheck(ProfileFragment target, Profile profile) {
        if (c_2.a((Context) target.getActivity(), PERMISSION_OPENIMAGEDIALOG)) {
            target.openImageDialog(profile);
        } else {
            // The request is stored before branching, so both the rationale path and the
            // direct-request path find it when the result comes back.
            PENDING_OPENIMAGEDIALOG = new OpenImageDialogPermissionRequest(target, profile);
            if (c_2.a(target.getActivity(), PERMISSION_OPENIMAGEDIALOG)) {
                target.showRationaleForStorage(PENDING_OPENIMAGEDIALOG);
            } else {
                target.requestPermissions(PERMISSION_OPENIMAGEDIALOG, 3);
            }
        }
    }

    static void onRequestPermissionsResult(ProfileFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Request code 3 matches the literal passed to requestPermissions in both
            // openImageDialogWithCheck and proceed; results with any other code are ignored.
            case 3:
                if (c_2.a(target.getActivity()) >= 23 || c_2.a((Context) target.getActivity(), PERMISSION_OPENIMAGEDIALOG)) {
                    // grant runs only when c_2.a(grantResults) returns true and a request is still
                    // pending; in either case the field is then set to null, so a later result
                    // cannot reuse it.
                    if (c_2.a(grantResults) && PENDING_OPENIMAGEDIALOG != null) {
                        PENDING_OPENIMAGEDIALOG.grant();
                    }

                    PENDING_OPENIMAGEDIALOG = null;
                }
            default:
        }
    }

    private static final class OpenImageDialogPermissionRequest implements a_2 {
        /**
         * With a weak reference, the fragment can be collected while the request waits, and
         * proceed and grant then do nothing.
         */
        private final WeakReference<ProfileFragment> weakTarget;
        /**
         * This is the profile captured at check time, so the dialog opened by grant shows the
         * profile the user originally acted on.
         */
        private final Profile profile;

        private OpenImageDialogPermissionRequest(ProfileFragment target, Profile profile) {
            this.weakTarget = new WeakReference<>(target);
            this.profile = profile;
        }

        @Override
        public final void proceed() {
            ProfileFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(ProfileFragmentPermissionsDispatcher.PERMISSION_OPENIMAGEDIALOG, 3);
            }

        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void grant() {
            ProfileFragment target = this.weakTarget.get();
            if (target != null) {
                target.openImageDialog(this.profile);
            }

        }
    }
}
