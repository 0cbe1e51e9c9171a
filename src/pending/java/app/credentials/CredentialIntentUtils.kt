/*
 * Groups static helpers that Java code can call. Two of them read credential-service extras from
 * an Intent and turn them into the app's credential error and response types. The rest pass their
 * arguments one-to-one to platform calls for accessibility, velocity, fling limits, text line
 * height and activity options.
 */
package app.credentials

import android.app.ActivityOptions
import android.content.Intent
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.graphics.Rect
import android.support.v4.media.session.GeneralUtils
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import credentialerrors.CredentialError
import credentials.CredentialResponse
import helpers.CredentialFactory

object CredentialIntentUtils {
    @JvmStatic
    fun getCredentialException(intent: Intent): CredentialError? {
        val exception =
            intent.getSerializableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
                GetCredentialException::class.java
            ) ?: return null
        return GeneralUtils.V(exception.message, exception.type)
    }

    @JvmStatic
    fun getCredentialResponse(intent: Intent): CredentialResponse? {
        val response =
            intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                GetCredentialResponse::class.java
            ) ?: return null
        val credential = response.credential
        val credentialData = CredentialFactory.createFrom(credential.data, credential.type)
        return CredentialResponse(credentialData)
    }

    @JvmStatic
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction =
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    /**
     * The tracker reports the velocity from its last computeCurrentVelocity call for the given
     * motion axis.
     */
    @JvmStatic
    fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int): Float =
        velocityTracker.getAxisVelocity(axis)

    @JvmStatic
    fun getBoundsInWindow(node: AccessibilityNodeInfo, outBounds: Rect) {
        node.getBoundsInWindow(outBounds)
    }

    @JvmStatic
    fun getContainerTitle(node: AccessibilityNodeInfo): CharSequence? = node.containerTitle

    /**
     * The device id, axis and source let the platform choose the limit for that input device
     * rather than one fixed value.
     */
    @JvmStatic
    fun getScaledMaxFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        axis: Int,
        source: Int
    ): Int = viewConfiguration.getScaledMaximumFlingVelocity(deviceId, axis, source)

    @JvmStatic
    fun getScaledMinFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        axis: Int,
        source: Int
    ): Int = viewConfiguration.getScaledMinimumFlingVelocity(deviceId, axis, source)

    @JvmStatic
    fun isAccessibilityDataSensitive(node: AccessibilityNodeInfo): Boolean =
        node.isAccessibilityDataSensitive

    @JvmStatic
    fun isRequestFromAccessibilityTool(accessibilityManager: AccessibilityManager): Boolean =
        accessibilityManager.isRequestFromAccessibilityTool

    @JvmStatic
    fun setEventDataSensitive(event: AccessibilityEvent, accessibilityDataSensitive: Boolean) {
        event.setAccessibilityDataSensitive(accessibilityDataSensitive)
    }

    @JvmStatic
    fun setNodeDataSensitive(node: AccessibilityNodeInfo, accessibilityDataSensitive: Boolean) {
        node.setAccessibilityDataSensitive(accessibilityDataSensitive)
    }

    /**
     * The Int is passed to the platform's unit parameter, a TypedValue unit constant, and the
     * Float is the height in that unit.
     */
    @JvmStatic
    fun setTextLineHeight(view: TextView, lineHeightValue: Int, lineHeight: Float) {
        view.setLineHeight(lineHeightValue, lineHeight)
    }

    /**
     * Turns off sharing of the launching app's identity with the activity started using these
     * options.
     */
    @JvmStatic
    fun disableShareIdentity(activityOptions: ActivityOptions) {
        activityOptions.isShareIdentityEnabled = false
    }
}
