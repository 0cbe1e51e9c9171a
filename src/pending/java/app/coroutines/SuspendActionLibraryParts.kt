package app.coroutines

import app.compose.node.ActionRequest
import app.contact.EditQuestionViewModel
import app.coroutines2.SwitchingSuspendLambda
import app.dispatch.ChannelDispatchTask
import app.editor.EditorSelectionState
import app.editor.ScopedExecutor
import app.migration.MigrationUtils
import app.migration.PreferenceMigration
import residence.ResidenceSettingsViewModel
import app.sync.SyncSource
import app.ui.lambda.TextConstants
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Library code that R8 merged into [SuspendAction]: DataStore's SharedPreferences migration
 * clean-up (branch 0) and a Compose text editor's pending selection (the fallback branch). No own
 * file passes these branches; they are moved here as they stand and stay out of the build.
 */
internal class SuspendActionLibraryParts(val input: Any?, val branch: Int) {
    suspend fun invoke(): Any? {
        when (branch) {
            0 -> {
                // Removes the migrated keys and deletes the preferences file once it is empty.
                val migration = input as PreferenceMigration
                val editor = migration.sharedPrefs.value.edit()
                val keys = migration.keySet
                // A null key set clears every entry in the file.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously. A false result fails the migration instead of
                // leaving migrated keys behind.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The file is deleted only when no keys are left, including ones this migration
                // did not own. It also needs both a context and a name.
                if (migration.sharedPrefs.value.all.isEmpty()) {
                    val context = migration.context
                    if (context != null) {
                        val name = migration.name
                        if (name != null) {
                            MigrationUtils.deleteSharedPreferences(context, name)
                        }
                    }
                }
                // The key set is emptied only after a successful commit.
                keys?.clear()
                return Unit
            }
            else -> {
                val state = input as EditorSelectionState
                // The pending selection is read only after the state is idle.
                state.awaitIdle()
                val pair = EditorSelectionState.pendingSelection(state)
                if (pair != null) {
                    val text = pair.component1() as String
                    val range = (pair.component2() as TextConstants).packedValue
                    val executor = state.executor
                    if (executor != null) {
                        val scoped = executor as ScopedExecutor
                        // Nothing to dispatch for empty text or an empty range.
                        if (!(text.length == 0 || TextConstants.isEmpty(range))) {
                            val request = ActionRequest(scoped, text, range, null, 7)
                            withContext(scoped.context, ChannelDispatchTask(scoped, request, null))
                        }
                    }
                }
                // Set on every normal return, even with nothing pending. It is not set if awaiting
                // or dispatching throws.
                state.closed = true
                return Unit
            }
        }
    }
}
