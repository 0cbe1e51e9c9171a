/*
 * Reads one value from the dialog's arguments, selected by index: 0 the required type, 1 userName
 * or empty, 2 userId, any other isBlock. requireArguments throws when no arguments are set.
 */
package app.menu

import app.util.AbstractAppHelper

class ArgumentReader(
    val fragment: ProfileOptionDialog,
    val index: Int
) : () -> Any?{
    override fun invoke(): Any? {
        when(index){
            0->{
                val serializable = AbstractAppHelper.getSerializableCompat(fragment.requireArguments(), "type", ProfileActionType::class.java)
                return serializable!! as ProfileActionType
            }

            1->{
                return fragment.requireArguments().getString("userName").orEmpty()
            }
            2->{
                return fragment.requireArguments().getLong("userId")
            }
        }
        return fragment.requireArguments().getBoolean("isBlock")
    }

}
