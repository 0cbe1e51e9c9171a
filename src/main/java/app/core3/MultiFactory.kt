package app.core3

import android.content.Context
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.preference.UserPrefEntity
import androidx.room.Room
import app.coroutines3.ToolbarConfigBuilder
import app.home.feed.FeedItemManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import javax.inject.Provider

/**
 * Each instance serves one role, chosen by the constructor and `kind`; `primary` and `secondary`
 * hold that role's two collaborators, so each method casts them to the types its role expects.
 */
class MultiFactory : Provider<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Builds a fresh object for `kind` on each call. Any kind not listed falls to the feed-cell
     * branch, which expects the feed's `ToolbarConfigBuilder` arguments in `primary`. Kinds 4, 7, 8, 11, 15, 16 and 20, which
     * no built file passes, stand in MultiFactoryLibraryParts.kt.
     */
    override fun get(): Any? {
        return when (kind) {
            9 -> {
                val context = (secondary as Provider<*>).get() as Context
                // The database name is fixed, so every call opens the same database.
                Room.databaseBuilder(
                    context,
                    AlroVioDatabase::class.java, "alrovio_database"
                ).build()
            }
            // The app's OkHttp client with the injected auth interceptor. The shrinker inlined
            // OkHttp's builder here: the read/write timeout value it set is not in this version's code
            // (so OkHttp's defaults stand), and its first interceptor (HeaderInterceptor(0), likely
            // OkHttp's logging interceptor, which is not served) is left out.
            10 -> {
                val interceptor = (secondary as Provider<*>).get() as Interceptor
                OkHttpClient.Builder().addInterceptor(interceptor).build()
            }
            else -> {
                val args = primary as ToolbarConfigBuilder
                val context = (secondary as Provider<*>).get() as Context
                FeedItemManager(
                    args.feedInfo,
                    args.flag,
                    context,
                    args.user,
                    args.fragment
                )
            }
        }
    }

    /**
     * Drops both references so the collaborators are no longer held by this instance.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context, user: UserPrefEntity) {
        this.kind = 3
        this.primary = context
        this.secondary = user
    }

}
