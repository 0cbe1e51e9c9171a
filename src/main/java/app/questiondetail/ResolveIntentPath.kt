/*
 * Copies an intent's data URI into an upload file and writes that file's path into the caller's
 * reference; with no intent or URI the reference is left unchanged.
 */
package app.questiondetail

import android.content.Context
import android.content.Intent
import app.audio.BitmapLoader
import kotlin.jvm.internal.Ref

fun resolveIntentPath(intent: Intent?, imagePath: Ref.ObjectRef<String>, context: Context) =
    intent?.data?.let {
        imagePath.element = BitmapLoader.copyToUploadFile(context, it).path
    }
