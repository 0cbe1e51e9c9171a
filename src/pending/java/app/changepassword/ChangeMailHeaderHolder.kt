package app.changepassword

import databinding.RowBlockListHeaderBinding
import j9.z0_2

/**
 * Used only at position 0, where the adapter attaches the header click listener.
 */
class ChangeMailHeaderHolder(val binding: RowBlockListHeaderBinding) : z0_2(binding.e)
