package dialogs

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's plain dialogs; each builds its own dialog and content view.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment()
