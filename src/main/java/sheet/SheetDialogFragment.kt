package sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheet dialogs (menus and lists that slide up from the bottom). */
open class SheetDialogFragment : BottomSheetDialogFragment()
