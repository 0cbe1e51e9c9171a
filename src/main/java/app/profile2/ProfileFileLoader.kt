/*
 * Copies an Intent's data URI into an upload file and stores it in the given ref; without data,
 * the ref is untouched and null is returned.
 */
package app.profile2

import android.content.Intent
import app.audio.BitmapLoader
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun ProfileFragment.loadProfileFile(it: Intent, file: Ref.ObjectRef<File?>): Unit?{
    return it.data?.let{
        file.element = BitmapLoader.copyToUploadFile(requireContext(), it)
    }
}
