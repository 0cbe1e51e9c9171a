/*
 * Supplies values on demand for the profile fragment as a no-argument function, with the integer
 * type choosing the result. It can show the quality point description dialog and return Unit, or
 * report whether the profile belongs to the current user. It can also return the block or shared
 * view-model factory, or build a new ProfileMenuHandler for any other type.
 */
package app.profile2

import android.os.Bundle
import app.dialog.QuickPointDescriptionDialog
import com.bratetra.alrovio.R

class ProfileLazyProvider(val fragment: ProfileFragment, val type: Int): ()-> Any?{
    override fun invoke(): Any? {
        when(type){
            0->{
                QuickPointDescriptionDialog().apply {
                    // set values
                    arguments = Bundle().apply {
                        putInt("title", R.string.about_qualityPoint_title)
                        putInt("message", R.string.about_qualityPoint_description)
                        putInt("header_image_res", 2131231655)
                    }
                    show(fragment.requireActivity().supportFragmentManager, "QualityPointDescriptionDialog")
                }
                return Unit
            }
            1->{
                return fragment.userId == fragment.currentUserId
            }
            2->{
                return fragment.blockViewModelFactory
            }
            3->{
                return fragment.sharedViewModelFactory
            }
            else->{
                return  ProfileMenuHandler(fragment)
            }
        }
    }
}
