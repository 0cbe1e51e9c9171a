/*
 * Shows a popup profile for one user, passed as JSON in the fragment arguments. onAttach reads the
 * arguments and logs the open event, onCreateDialog and onCreateView build a title-less dialog
 * with a transparent window, and onStart sizes the window. onViewCreated then fills the name,
 * image, language and country lists and wires up the click listeners. The fragment is its own
 * coroutine scope on the main thread: onResume and onViewCreated launch work in it and onPause
 * cancels that work. DialogClickListener reads user and openFrom back from this fragment.
 */
package ui.holder

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter
import common.AppContextHolder
import app.analytics.PopupProfileLogs
import app.binding.AnswerDetailBinding
import com.bratetra.alrovio.ui.CountryInfoManager
import app.profile.CountryProfileItem
import app.profile2.QualityPointAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserEntity
import helper.AttachmentHelper
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import responserate.ResponseRate
import com.squareup.picasso.Picasso
import tracking.Analytics
import executors.ViewUtils

/**
 * ユーザープロフィールのポップアップダイアログ
 */
class InstantProfileDialogFragment : DialogFragment(), CoroutineScope {
    /**
     * Set in onAttach from the "user" argument and read both by the views in onViewCreated and by
     * DialogClickListener for the id it returns.
     */
    lateinit var user: UserEntity
    /**
     * onResume uses this as its switch: while it is null a load is launched on each resume, and
     * once it is set the progress bar is hidden instead.
     */
    var profile: ProfileEntity? = null
    /**
     * Assigned in onCreateView; onStart, onResume and onViewCreated use it, and a lateinit access
     * before inflation throws.
     */
    lateinit var binding: AnswerDetailBinding

    /**
     * SupervisorJob keeps one failed child from cancelling the others; children run on the main
     * thread and are cancelled in onPause.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * DialogClickListener checks this to decide whether to send the go_profile event.
     */
    var openFrom: String = ""  // ポップアップの表示元

    /**
     * All three animators are cancelled in onPause so that none keeps running once the dialog is
     * paused.
     */
    val fadeAnimator = ValueAnimator()
    val scaleAnimator = ValueAnimator()
    val sizeAnimator = ValueAnimator()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, user stays uninitialized and the first access in onViewCreated
        // throws.
        val args = arguments
        args?.let {
            // The "user" argument holds the user serialized as JSON, which Gson decodes into a
            // UserEntity.
            this.user = Gson().fromJson(it.getString("user"), UserEntity::class.java)
            // openFrom defaults to empty, which turns off all popup profile events.
            openFrom = it.getString("openFrom", "")
        }
        // enviando evento
        if (!openFrom.isNullOrBlank()) {
            // The "open" event carries the same openFrom value as the later go_profile event, so
            // the two can be matched.
            val params = PopupProfileLogs.Params("open", openFrom)
            val logs = PopupProfileLogs(params)
            Analytics.track(logs)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(requireContext())
        // Android requires requestFeature to be called before the window gets content, so it is
        // done here before the dialog is returned.
        builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return builder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background so only the inflated layout's own shape is visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated with attachToRoot true into the dialog container.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, container, true)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // アニメーション中の場合のキャンセル処理
        scaleAnimator.cancel()
        fadeAnimator.cancel()
        sizeAnimator.cancel()

        // アクティビティがバックグラウンドになったときにコルーチンをキャンセル
        coroutineContext.cancelChildren()
    }

    override fun onResume() {
        super.onResume()
        if (profile == null) {
            // Runs on Dispatchers.Main from coroutineContext, so loadProfile may touch views
            // directly.
            launch { loadProfile() }
        } else {
            // Once profile is set, onResume hides the spinner instead of loading again.
            ViewUtils.hide(binding.progressBar)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the window attributes must be set after the dialog
        // window exists.
        val window = dialog!!.window
        val layoutParams = window?.attributes
        val displayMetrics = resources.displayMetrics
        // 画面の幅の90%、高さの60%に合わせる
        val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
        val screenHeight = (displayMetrics.heightPixels * 0.6).toInt()
        layoutParams?.width = screenWidth
        layoutParams?.height = screenHeight

        // The changed attributes are assigned back to the window so that it applies the new size.
        dialog!!.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AttachmentHelper.attach(this, null)

        // set up click listener
        binding.answerImage.setOnClickListener(DialogClickListener(this, 0))
        // The answer image gets type 0, which closes the dialog, and the profile image gets type
        // 1, which returns the user id, following the when in DialogClickListener.
        binding.profileImage.setOnClickListener(DialogClickListener(this, 1))

        binding.userNameText.setText(user.name, TextView.BufferType.NORMAL)

        // プロフィール画像
        val imageUrl = user.imageUrl
        // These placeholder names mean the user has no image of their own, so the bundled default
        // is shown instead.
        if (imageUrl == null || imageUrl == "missing_large.png" || imageUrl == "missing_thumb.png") {
            // デフォルト画像を表示
            Picasso.get().load(2131231436).into(binding.profileImage, null)
        } else {
            // noFade turns off Picasso's fade-in, and the null callback means load failures are
            // not reported.
            val loadRequest = Picasso.get().load(imageUrl)
            loadRequest.noFade()
            loadRequest.into(binding.profileImage, null)
        }

        // 母国語のクオリティポイント
        val natives = user.nativelanguages()
        if (natives != null) {
            val languages = natives
            val commentListView = binding.commentList
            val adapter = QualityPointAdapter()
            val languagesList = ArrayList<LanguageEntity>()
            // Each kept entry is copied field by field into a new LanguageEntity; for example, ids
            // [5, null, 7] give a list of two items.
            for (language in languages) {
                // Languages with a null id are skipped, so the quality point list holds only
                // entries that have an id.
                val qualityLanguage = if (language.id == null) {
                    null
                } else {
                    LanguageEntity(
                        language.id, language.languageId, language.learningLevelId, language.isNative,
                        language._destroy, language.qualityPoint, language.qualityPointTopPercentage,
                        language.relatedLanguageIds
                    )
                }
                if (qualityLanguage != null) {
                    languagesList.add(qualityLanguage)
                }
            }
            // Items and fullWidth are set before the adapter is attached to the list.
            adapter.items = languagesList
            adapter.fullWidth = true
            commentListView.adapter = adapter
            commentListView.layoutManager = LinearLayoutManager(commentListView.context, RecyclerView.VERTICAL, false)
            // The gap between rows comes from a dimension resource, so it is in pixels for the
            // current display.
            val spaceHeight = commentListView.context.resources.getDimensionPixelSize(R.dimen.profile_quality_point_vertical_margin)
            // Direction 0 matches the vertical LinearLayoutManager above.
            val decoration = SpacingItemDecoration(0)
            decoration.spacing = spaceHeight
            commentListView.addItemDecoration(decoration)
            commentListView.setNestedScrollingEnabled(false)
        }

        // 出身国
        if (user.countryId == null || user.countryId == 0L) {
            // A null or 0 country id counts as no country of origin, so the label is cleared. This
            // check is what keeps the non-null assertion in loadCountry from failing.
            binding.answerAdapterHolder.labelText.text = ""
        } else {
            // 出身国を非同期で読み込み
            launch { loadCountry() }
        }

        // 母国語
        val reply = user.nativelanguages()
        // The same native language list used for the quality points is shown again here with
        // LanguageListAdapter in mode 0, while study languages use mode 1.
        reply?.let {
            val replyListView = binding.replyList
            replyListView.adapter = LanguageListAdapter(it, 0)
            replyListView.setNestedScrollingEnabled(false)
            replyListView.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }

        // 学習言語
        val tag = user.studylanguages()
        tag?.let {
            val tagListView = binding.tagList
            tagListView.adapter = LanguageListAdapter(it, 1)
            tagListView.setNestedScrollingEnabled(false)
            tagListView.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }

        // 居住経験のある国
        val countryListView = binding.answerList
        // When countryList is null the adapter stays null, and loadCountry then skips the list.
        var countryAdapter: ActivityListAdapter? = null
        val countryList = user.countryList
        if (countryList != null) {
            countryAdapter = ActivityListAdapter()
            val countriesList = ArrayList<CountryProfileItem>()
            for (country in countryList) {
                val countryId = country.countryId
                // Entries whose country id is not in CountryInfoManager are dropped.
                val countryInfo = CountryInfoManager.get(countryId?.toInt())
                val countryProfile = if (countryInfo != null) {
                    CountryProfileItem(
                        countryInfo,
                        AppContextHolder.instance().applicationComponent.provideCountryIconRepository()
                    )
                } else {
                    null
                }
                if (countryProfile != null) {
                    countriesList.add(countryProfile)
                }
            }
            // submitList hands the filtered list to the adapter; an empty list is submitted if no
            // entry matched.
            countryAdapter.submitList(countriesList)
        }
        // This may set a null adapter, which leaves the list empty.
        countryListView.adapter = countryAdapter
        binding.answerList.setNestedScrollingEnabled(false)
        binding.answerList.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
    }

    private suspend fun loadProfile() {
    }

    /**
     * 出身国を読み込み
     */
    private suspend fun loadCountry() {
        // 出身国検索
        val country = CountryInfoManager.get(user.countryId!!.toInt()) ?: return

        val repository = AppContextHolder.instance().applicationComponent.provideCountryIconRepository()
        // onViewCreated launches this only after checking countryId, and an unknown id returns
        // before any change. The cast below yields null when onViewCreated left the adapter unset,
        // so then nothing is submitted.
        val flag = CountryProfileItem(country, repository)

        // UI操作
        (binding.answerList.adapter as? ActivityListAdapter)?.submitList(listOf(flag))
    }

    /**
     * Fills the response rate area from a ResponseRate and only then makes the content layout
     * clickable.
     */
    fun updateResponseRate(responseRate: ResponseRate) {
        val iconResId = responseRate.iconResId

        // プレミアムアイコンが表示されていれば区切り線を表示
        if (ViewUtils.isVisible(binding.iconPremium)) {
            // The divider is shown only when the premium icon is visible at the time of this call.
            ViewUtils.show(binding.responseRateDivider)
        } else {
            ViewUtils.hide(binding.responseRateDivider)
        }

        // アイコンがなければ「なし」のテキストを表示
        if (iconResId > -1) {
            // Any id of 0 or more is treated as an icon resource; for example, -1 hides the icon
            // and shows the "none" text instead.
            ViewUtils.show(binding.responseRateIcon)

            binding.responseRateIcon.setImageResource(iconResId)
            ViewUtils.hide(binding.responseRateNone)
        } else {
            ViewUtils.hide(binding.responseRateIcon)
            ViewUtils.show(binding.responseRateNone)
        }

        // The click listener is set only after a response rate arrives; type 2 opens the
        // description dialog.
        binding.contentLayout.setOnClickListener(DialogClickListener(this, 2))

    }


}
