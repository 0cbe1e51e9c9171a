/*
 * Shows a compact profile of one user in a dialog: name, picture, well-known country, native and
 * study language lists, interested countries and a quick-point summary. newInstance stores the
 * user in the arguments under "profile", and the lazy user property reads it back on first use.
 * onViewCreated then fills each section from that user. The quick-point section takes one of two
 * paths. If the shown user is the current user, it animates local stats with a level progress bar;
 * otherwise it fetches the profile by id and animates the point and level counts. Three
 * ValueAnimator fields are shared by both paths, configured by the animate methods and cancelled
 * in onPause.
 */
package com.bratetra.alrovio.ui.Dialog

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.databinding.DialogInstantProfileBinding
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.view.adapter.profile.InterestedCountryRecyclerAdapter
import com.bratetra.alrovio.presentation.view.dialog.QuickPointDescriptionDialog
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.ProfileNativeLanguageAdapter
import com.bratetra.alrovio.ui.ProfileIxbeVoAdapter
import com.bratetra.alrovio.util.CircleTransform
import com.bratetra.alrovio.util.CrashLogger
import com.squareup.a.u

import java.util.ArrayList

import org.parceler.e

import rx.schedulers.Schedulers

/**
 * Title-less dialog sized relative to the screen. It reports a tapped profile back to the fragment
 * that opened it through onActivityResult.
 */
class InstantProfileDialog : android.support.v4.app.DialogFragment() {
    lateinit var binding: DialogInstantProfileBinding
    /**
     * Read once on first access, from the same "profile" key newInstance writes. Every section
     * below reads it again through null-safe calls, so a null user just leaves sections blank or
     * hidden.
     */
    val user: User? by lazy { e.a(arguments.getParcelable("profile")) as User? }

    companion object {
        /**
         * Request code 140 is what the profile image click later returns as targetRequestCode, so
         * the caller can tell this result apart from its other results.
         */
        fun newInstance(user: User, target: Fragment): InstantProfileDialog {
            val bundle = Bundle()
            val epf = InstantProfileDialog()
            bundle.putParcelable("profile", e.a(user))
            epf.arguments = bundle
            epf.setTargetFragment(target, 140)
            return epf
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned here, because onViewCreated and every setter below use it
        // without a null check.
        binding = android.databinding.e.a<DialogInstantProfileBinding>(inflater, R.layout.dialog_instant_profile, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }

        // Tapping the picture passes the user's id back as an "id" extra with RESULT_OK, then
        // dismisses. When the id is null, it only dismisses. IllegalStateException and
        // NullPointerException from this path are sent to CrashLogger instead of propagating.
        binding.profileImage.setOnClickListener {
            try {
                user?.id?.let {
                    val intent = Intent()
                    intent.putExtra("id", it)
                    targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
                dismiss()

            } catch (e: IllegalStateException) {
                CrashLogger.getInstance().send(e)
            } catch (e: NullPointerException) {
                CrashLogger.getInstance().send(e)
            }
        }

        // Name
        binding.userName.setText(user?.name, user?.id, TextView.BufferType.NORMAL)

        // Image
        setUserImage(user?.imageUrl)

        // Profile Content
        setWellKnowCountry()
        setUpNativeLanguage()
        setUpIxbeVo()
        setUpInterestedCountry()

        // Quick Point
        setQuickPointContents()
    }

    fun test() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // FEATURE_NO_TITLE must be requested before content is set, so it is done while the dialog
        // is being created.
        val dialog = Dialog(activity)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sizing is applied here, after the dialog window exists. The window is 90% of screen
        // width and 60% of height, e.g. 1080x1920 pixels gives 972x1152.
        val dialog = dialog
        val lp = dialog.window.attributes
        val metrics = resources.displayMetrics
        val width = (metrics.widthPixels * 0.9).toInt()
        val height = (metrics.heightPixels * 0.6).toInt()
        lp.width = width
        lp.height = height
        dialog.window.attributes = lp
    }

    /**
     * All three animators are cancelled together, so no update listener keeps writing into the
     * binding's views while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        animatorLevel.cancel()
        animatorPoint.cancel()
        animatorPointBar.cancel()
    }

    /**
     * "missing_thumb.png" and a null URL both fall back to the local icon_h120 drawable. Any other
     * string is passed on as the image source. Every branch applies CircleTransform into
     * profileImage.
     */
    private fun setUserImage(imageUrl: String?) {
        imageUrl?.let {
            if (imageUrl == "missing_thumb.png") {
                u.a(context)
                        .a(R.drawable.icon_h120)
                        .a(CircleTransform())
                        .a(binding.profileImage, null)
            } else {
                u.a(context)
                        .a(imageUrl)
                        .a(CircleTransform())
                        .a(binding.profileImage, null)
            }
        } ?: {
            // The null branch is a lambda invoked immediately, so it only runs when imageUrl is
            // null.
            u.a(context)
                    .a(R.drawable.icon_h120)
                    .a(CircleTransform())
                    .a(binding.profileImage, null)
        }()
    }

    /**
     * A null or 0 countryId leaves the text empty. Otherwise the id is looked up as an Int in
     * CountryInfoManager, and an unknown id also gives empty text.
     */
    private fun setWellKnowCountry() {
        if (user?.countryId == null || user?.countryId == 0L) {
            binding.wellKnownCountry.text = ""
        } else {
            binding.wellKnownCountry.text = CountryInfoManager.get(user?.countryId?.toInt())?.let { getString(it.resourceId) } ?: ""
        }
    }

    private fun setUpNativeLanguage() {
        // Returns early, leaving the list without an adapter, when the user or its native language
        // list is null.
        val userNativeLanguages = user?.nativelanguages() ?: return

        binding.nativeLanguageRecyclerView.adapter = ProfileNativeLanguageAdapter(userNativeLanguages)
        binding.nativeLanguageRecyclerView.isNestedScrollingEnabled = false
        binding.nativeLanguageRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setUpIxbeVo() {
        // Same pattern as the native languages, fed from studylanguages().
        val userStudyLanguages = user?.studylanguages() ?: return

        binding.ixbeVoRecyclerView.adapter = ProfileIxbeVoAdapter(userStudyLanguages)
        binding.ixbeVoRecyclerView.isNestedScrollingEnabled = false
        binding.ixbeVoRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setUpInterestedCountry() {
        // An adapter is set in every case. A null user or a null countryList gets an empty list,
        // so the view is never left without one.
        binding.interestedCountryRecyclerView.adapter = user?.let {
            user?.countryList?.let {
                InterestedCountryRecyclerAdapter(context!!, it)
            } ?: InterestedCountryRecyclerAdapter(context!!, ArrayList<User.Country>())
        } ?: InterestedCountryRecyclerAdapter(context!!, ArrayList<User.Country>())

        binding.interestedCountryRecyclerView.isNestedScrollingEnabled = false
        binding.interestedCountryRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * These are shared by the own and other-user paths and by onPause. Each animate call sets
     * their values, evaluator and duration before starting them.
     */
    val animatorPoint : ValueAnimator = ValueAnimator()
    val animatorLevel : ValueAnimator = ValueAnimator()
    val animatorPointBar : ValueAnimator = ValueAnimator()

    private fun setQuickPointContents() {
        // The own-profile view is chosen only when the current user's id equals the shown user's
        // id. Its stats come from the locally held current user, not from a request.
        val currentUser = UserModel.getCurrentUser()
        if (currentUser?.id == user?.id) {
            currentUser?.let {

                binding.quickPointInfoNotOwnContainer.visibility = View.GONE
                binding.quickPointInfoOwnContainer.visibility = View.VISIBLE

                binding.quickPointInfoOwnContainer.setOnClickListener {
                    QuickPointDescriptionDialog.newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description).show(activity.supportFragmentManager, "QuickPointDescriptionDialog")
                }

                // Double.MIN_VALUE is treated as "no percentage" and hides the text. Otherwise it
                // shows two decimals and a percent sign, e.g. 12.5 gives "12.50%".
                if (currentUser.quickPointTopPercentage != Double.MIN_VALUE) {
                    binding.quickPointTopPercentage.text = String.format("%.2f%%", currentUser.quickPointTopPercentage)
                } else {
                    binding.quickPointTopPercentage.visibility = View.GONE
                }

                // Totals of 1000 or more are shown in thousands with one decimal, e.g. 2500 gives
                // "2.5K"; smaller totals are shown as is.
                binding.totalQuickPoints.text = if (currentUser.quickPoint >= 1000) {
                    String.format("%.1fK", currentUser.quickPoint / 1000.0f)
                } else {
                    currentUser.quickPoint.toString()
                }

                animateQuickPointOwn(currentUser.quickPoint, currentUser.quickPointLevel, currentUser.quickPointThresholdPoint, currentUser.nextQuickPointLevelThresholdPoint)
            }
        } else if (user != null && user?.id != null) {
            binding.quickPointInfoNotOwnContainer.visibility = View.VISIBLE
            binding.quickPointInfoOwnContainer.visibility = View.GONE

            binding.quickPointInfoNotOwnContainer.setOnClickListener {
                QuickPointDescriptionDialog.newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description).show(activity.supportFragmentManager, "QuickPointDescriptionDialog")
            }
            ProfileModel.getProfileByUserId(userId = user?.id)
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .a({
                        animateQuickPoint(it.quickPoint, it.quickPointLevel.level)
                    }, { })
        } else {
            // Without a user id, both quick-point containers stay hidden.
            binding.quickPointInfoNotOwnContainer.visibility = View.GONE
            binding.quickPointInfoOwnContainer.visibility = View.GONE
        }
    }

    /**
     * Counts points and level up from 0 over 700 ms with deceleration. The evaluator interpolates
     * linearly and rounds to Int, e.g. fraction 0.5 from 0 to 301 gives round(150.5) = 151.
     */
    fun animateQuickPoint(quickPoint: Long, quickPointLevel: Long) {
        animatorPoint.interpolator = DecelerateInterpolator()
        animatorPoint.setObjectValues(0, quickPoint.toInt())
        animatorPoint.setEvaluator(object : TypeEvaluator<Int> {
            override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                    Math.round(startValue + (endValue - startValue) * fraction)
        })
        animatorPoint.addUpdateListener { animator -> binding.quickPointNotOwn.text = animator.animatedValue.toString() }
        animatorPoint.duration = 700

        animatorLevel.interpolator = DecelerateInterpolator()
        animatorLevel.setObjectValues(0, quickPointLevel.toInt())
        animatorLevel.addUpdateListener { animator -> binding.quickPointLevelNotOwn.text = animator.animatedValue.toString() }
        animatorLevel.setEvaluator(object : TypeEvaluator<Int> {
            override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                    Math.round(startValue + (endValue - startValue) * fraction)
        })
        animatorLevel.duration = 700

        animatorPoint.start()
        animatorLevel.start()
    }

    /**
     * Shows progress within the current level rather than the total. leveMax = |after - before|
     * and pointCurrent = |quickPoint - before|. For example, before 200, after 500 and points 350
     * give "150/300" and a 50% bar. Totals of 1000 or more go to the thousands variant.
     */
    fun animateQuickPointOwn(quickPoint: Long, level: Long, beforeThreshold: Long, afterThreshold: Long) {
        if (quickPoint >= 1000) {
           animationQuickPointOwnIfOverThousand(quickPoint, level, beforeThreshold, afterThreshold)
        } else {
            val leveMax = Math.abs(afterThreshold - beforeThreshold)
            val pointCurrent = Math.abs(quickPoint - beforeThreshold)

            animatorPoint.interpolator = DecelerateInterpolator()
            animatorPoint.setObjectValues(0, pointCurrent.toInt())


            val spanBuilder = SpannableStringBuilder()
            // The span objects and builder are created once and reused. Each frame clears the
            // builder and rebuilds "value/max", colouring the value seaweed and "/max"
            // warm_grey_two.
            val seaweedColorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.seaweed))
            val grayColorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.warm_grey_two))
            val pointMaxString = leveMax.toString()

            animatorPoint.addUpdateListener {
                spanBuilder.clear()
                val animatedValue = it.animatedValue.toString()
                spanBuilder.append(animatedValue)
                spanBuilder.setSpan(seaweedColorSpan, 0, animatedValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val start = animatedValue.length
                spanBuilder.append("/")
                spanBuilder.append(pointMaxString)
                spanBuilder.setSpan(grayColorSpan, start, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.quickPointOwn.text = spanBuilder
            }
            animatorPoint.setEvaluator(object : TypeEvaluator<Int> {
                override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                        Math.round(startValue + (endValue - startValue) * fraction)
            })
            animatorPoint.duration = 700

            // calculate the progress from the max value
            val progress = if (pointCurrent > 0) Math.round((pointCurrent.toFloat() / leveMax.toFloat()) * 100) else 0

            animatorPointBar.interpolator = DecelerateInterpolator()
            animatorPointBar.setObjectValues(0, progress.toInt())
            // The animated value is an Int; it is parsed from its string form to set the bar's
            // progress.
            animatorPointBar.addUpdateListener { animator -> binding.quickPointLevelBar.progress = Integer.parseInt(animator.animatedValue.toString()) }
            animatorPointBar.setEvaluator(object : TypeEvaluator<Int> {
                override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                        Math.round(startValue + (endValue - startValue) * fraction)
            })
            animatorPointBar.duration = 700

            animatorLevel.interpolator = DecelerateInterpolator()
            animatorLevel.setObjectValues(0, level.toInt())
            animatorLevel.addUpdateListener { animator ->
                val animatedValue = animator.animatedValue.toString()
                binding.quickPointLevelOwn.text = animatedValue
            }
            animatorLevel.setEvaluator(object : TypeEvaluator<Int> {
                override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                        Math.round(startValue + (endValue - startValue) * fraction)
            })
            animatorLevel.duration = 700

            // All three share the 700 ms duration and start together, so the number, level and bar
            // finish at the same time.
            animatorPoint.start()
            animatorLevel.start()
            animatorPointBar.start()
        }
    }

    /**
     * Keeps one decimal by truncating toward zero, not to nearest, e.g. 2.37 gives 2.3 and -1.25
     * gives -1.2.
     */
    fun round(d: Float): Float {
        return (d * 10).toInt() / 10.0f
    }

    /**
     * Thousands form of animateQuickPointOwn: both level span and progress are shown in K with one
     * truncated decimal. For example, before 1000, after 3000 and points 2250 give pointMax 2.0
     * and current 1.2, text "1.2K/2.0K" and progress 60.
     */
    fun animationQuickPointOwnIfOverThousand(quickPoint: Long, level: Long, beforeThreshold: Long, afterThreshold: Long) {
        val leveMax = Math.abs(afterThreshold - beforeThreshold)
        val pointMax = round(leveMax / 1000f)

        val quickPointOverThousand = Math.abs(quickPoint - beforeThreshold)
        val quickPointRound = round(quickPointOverThousand / 1000f)

        animatorPoint.interpolator = DecelerateInterpolator()
        // This animator animates Float values with a linear Float evaluator, so the listener casts
        // animatedValue to Float and truncates it to one decimal on each frame.
        animatorPoint.setObjectValues(0.0f, quickPointRound)

        val spanBuilder = SpannableStringBuilder()
        val seaweedColorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.seaweed))
        val grayColorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.warm_grey_two))
        val pointMaxString = pointMax.toString()

        animatorPoint.addUpdateListener {
            spanBuilder.clear()
            val animatedValue = round(it.animatedValue as Float).toString()
            spanBuilder.append(animatedValue)
            spanBuilder.append("K")
            // The seaweed span covers only the digits. The gray span starts right after them, so
            // it colours the first "K" as well as "/maxK".
            spanBuilder.setSpan(seaweedColorSpan, 0, animatedValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val start = animatedValue.length
            spanBuilder.append("/")
            spanBuilder.append(pointMaxString)
            spanBuilder.append("K")
            spanBuilder.setSpan(grayColorSpan, start, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.quickPointOwn.text = spanBuilder
        }
        animatorPoint.setEvaluator(object : TypeEvaluator<Float> {
            override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float =
                    startValue + (endValue - startValue) * fraction
        })
        animatorPoint.duration = 700

        // calculate the progress from the max value
        val progress = if (quickPointRound > 0) Math.round((quickPointRound.toFloat() / pointMax.toFloat()) * 100) else 0

        animatorPointBar.interpolator = DecelerateInterpolator()
        animatorPointBar.setObjectValues(0, progress.toInt())
        animatorPointBar.addUpdateListener { animator -> binding.quickPointLevelBar.progress = Integer.parseInt(animator.animatedValue.toString()) }
        animatorPointBar.setEvaluator(object : TypeEvaluator<Int> {
            override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                    Math.round(startValue + (endValue - startValue) * fraction)
        })
        animatorPointBar.duration = 700

        animatorLevel.interpolator = DecelerateInterpolator()
        animatorLevel.setObjectValues(0, level.toInt())
        animatorLevel.addUpdateListener { animator ->
            val animatedValue = animator.animatedValue.toString()
            binding.quickPointLevelOwn.text = animatedValue
        }
        animatorLevel.setEvaluator(object : TypeEvaluator<Int> {
            override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
                    Math.round(startValue + (endValue - startValue) * fraction)
        })
        animatorLevel.duration = 700

        animatorPoint.start()
        animatorLevel.start()
        animatorPointBar.start()
    }
}
