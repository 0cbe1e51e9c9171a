package common

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Image loading through Picasso for the screens that show a single picture by URL. */
object CommonPicassoHelper {

    /** Loads url into imageView; an empty url loads nothing and leaves the view as it is. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String) {
        if (url.isEmpty()) return
        Picasso.get().load(url).into(imageView)
    }
}
