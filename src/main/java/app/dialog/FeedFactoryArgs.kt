package app.dialog

import androidx.fragment.app.Fragment
import com.bratetra.alrovio.data.entity.UserEntity

/**
 * What LevelUpDialogFragment does when it closes: [fragment] opens [user]'s profile.
 */
class FeedFactoryArgs(val fragment: Fragment, val user: UserEntity)
