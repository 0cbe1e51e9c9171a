package app.question

import android.content.Context

import androidx.lifecycle.i1_2

import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.ChainCodeKonfig
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig
import com.bratetra.alrovio.data.remoteconfig.UpdateKonfig
import com.bratetra.alrovio.data.worker.follow.FollowWorker

import com.bratetra.alrovio.AppController as AppControllerHolder
import app.factory.FollowResultMapper
import com.bratetra.alrovio.util.CrashLogger

// One function per kind: error logging, follow work, config setup and vector conversions.
class KindedFunction(val kind: Int) : (Any) -> Any {
    /**
     * The kind picks the branch, and value must have the type that branch casts to, or the cast
     * throws. Kinds outside 0..28 fall to the last branch.
     */
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val e = value as Throwable
            // Throws if the logger instance was never set, before anything is logged.
            CrashLogger.instance!!
            CrashLogger.log(e)
            Unit
        }
        1 -> {
            // Expects (Context, user id as any Number, nullable label).
            val triple = value as Triple<*, *, *>
            val context = triple.component1() as Context
            val userId = (triple.component2() as Number).toLong()
            val label = triple.component3() as String?
            val user = UserPref.user
            val builder = k.d0_2(FollowWorker::class.java)
            val pair = "user_id" to userId
            val dataBuilder = ra.g_2(0)
            dataBuilder.d(pair.second, pair.first)
            val inputData = dataBuilder.b()
            (builder.p as za.p_2).e = inputData
            val request = builder.y()
            // enqueue the follow work, then map its state
            sa.s_2.b0(AppControllerHolder.instance).s(FollowWorker.TAG, request)
            val requestId = request.a
            i1_2.a(sa.s_2.b0(context).c0(requestId), FollowResultMapper(user, userId, label))
        }
        2 -> {
            val offset = value as x1.b_2
            val packed = offset.a
            // unspecified offsets map to the fallback value
            if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                // The high 32 bits hold the first float and the low 32 the second, as raw bits;
                // e.g. 1.0f and 2.0f pack to 0x3F800000_40000000.
                z.l(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.a and 0xffffffffL).toInt()))
            } else {
                w0.l0_2.a
            }
        }
        3 -> {
            val vector = value as z.l
            // Masking the low half stops sign extension of a negative second float from
            // overwriting the first.
            x1.b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        4 -> {
            value as h3.u_2
            Unit
        }
        5 -> {
            value as String
            Unit
        }
        6 -> {
            value as x0.y_2
            true
        }
        7 -> {
            value as x0.a0_2
            true
        }
        8 -> {
            val receiver = value as z2.y_2
            receiver.a(z2.u_2.m, true)
            Unit
        }
        9 -> {
            value as List<*>
            Unit
        }
        10 -> {
            value as List<*>
            Unit
        }
        11 -> {
            val settings = value as wb.b_2
            settings.a = 3600L
            // the remote config models
            arrayOf<wb.a_2>(RandomFeedKonfig, FeedKonfig, QuestionDetailKonfig, PremiumLPKonfig, DisagreeKonfig,
                    SignupKonfig, TutorialKonfig, SearchKonfig, UpdateKonfig, ChainCodeKonfig, LivestreamingKonfig)
            Unit
        }
        12 -> z.k_2(value as Float)
        13 -> z.k_2((value as Int).toFloat())
        // toInt truncates toward zero, e.g. 2.9f gives 2 and -2.9f gives -2.
        14 -> (value as z.k_2).a.toInt()
        15 -> z.k_2((value as u3.f_2).c)
        16 -> u3.f_2((value as z.k_2).a)
        17 -> {
            val packed = (value as u3.g_2).a
            z.l(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        18 -> {
            val vector = value as z.l
            u3.g_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        19 -> {
            val packed = (value as x1.e_2).a
            z.l(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        20 -> {
            val vector = value as z.l
            x1.e_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        21 -> {
            val packed = (value as x1.b_2).a
            z.l(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        22 -> {
            val vector = value as z.l
            x1.b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        23 -> {
            val packed = (value as u3.j_2).a
            // Each half is read as a signed Int, so a low half of 0xFFFFFFFF yields -1.0, not
            // 4294967295.0.
            z.l((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        24 -> {
            val vector = value as z.l
            // Each coordinate is rounded to nearest with halves going up, e.g. 2.5f gives 3 and
            // -2.5f gives -2.
            u3.j_2((Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xffffffffL))
        }
        25 -> {
            val packed = (value as u3.l).a
            z.l((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        26 -> {
            val vector = value as z.l
            val roundedWidth = Math.round(vector.a)
            // Negative sizes clamp to 0, e.g. (-3.2, 4.6) packs as width 0, height 5.
            val width = if (roundedWidth < 0) 0 else roundedWidth
            val roundedHeight = Math.round(vector.b)
            val height = if (roundedHeight >= 0) roundedHeight else 0
            u3.l((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        }
        27 -> {
            val rect = value as x1.c_2
            z.n_2(rect.a, rect.b, rect.c, rect.d)
        }
        28 -> {
            val vector = value as z.n_2
            x1.c_2(vector.a, vector.b, vector.c, vector.d)
        }
        else -> (value as z.k_2).a
    }
}
