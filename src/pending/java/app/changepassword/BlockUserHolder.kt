package app.changepassword

import databinding.RowBlockUserBinding
import j9.z0_2

/**
 * Used for every position after 0, bound to userList[position - 1].
 */
class BlockUserHolder(val binding: RowBlockUserBinding) : z0_2(binding.e)
