package app.version

/** Reads one of the resource ids that VersionUpDialog.show put into the dialog's arguments. */
class ResourceLazyInitializer(private val dialog: VersionUpDialog, private val slot: Int) : () -> Any {
    override fun invoke(): Any = dialog.requireArguments().getInt(VersionUpDialog.RESOURCE_KEYS[slot])
}
