package com.bratetra.alrovio.ui.correction

import android.os.Bundle
import android.view.Menu
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.d2_2
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData as i0_2
import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import app.camera.AppProviderFactory
import app.camera.FunctionObserver
import contentpaste.BookmarkAdapter
import app.core.MultiHolder
import app.core.ServiceProviderFactory
import app.correction.CorrectionActivityClickListener
import app.correction.CorrectionActivityLazyGetter
import correction.CorrectionActivityStoreProducer
import app.correction.CorrectionEditViewModel
import app.correction.CorrectionUiUpdater
import app.correction.QuestionCorrectionFetchLambda
import databinding.CorrectionBinding
import extension.startAlertAnimation
import factory.ViewModelFactory
import follow.FollowContinuation
import injection.ComponentHolder
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool as r0_2
import androidx.appcompat.app.AppCompatActivity as i_2
import kotlinx.coroutines.launch
import app.listeners.BackPressHandler
import androidx.core.content.IntentCompat
import app.profile.OptionClickHandler
import com.squareup.picasso.Picasso as w_2

/**
 * Screen for correcting a question. It needs a QuestionEntity under the intent extra "question"
 * and closes with an error toast when that extra is absent.
 */
class CorrectionActivity : i_2() {

    lateinit var followContinuation: FollowContinuation

    lateinit var binding: CorrectionBinding

    var postButton: Button? = null

    val questionLazy = lazy(CorrectionActivityLazyGetter(this, 0))

    val lazyHolder = lazy(CorrectionActivityLazyGetter(this, 1))

    val viewModelHolder = MultiHolder(
        CorrectionEditViewModel::class,
        CorrectionActivityStoreProducer(this, 0),
        CorrectionActivityLazyGetter(this, 2),
        CorrectionActivityStoreProducer(this, 1)
    )

    val diffMapLive = j0_2<HashMap<Int, String>>()

    val textLive = j0_2<String>()

    val eventLive = i0_2<Any>(0)

    val text: String = ""

    val adapter = BookmarkAdapter()

    val pool = r0_2()

    /**
     * Replaced on restore in onCreate and written back under "diff_map" in onSaveInstanceState, so
     * the map survives recreation.
     */
    var diffMap = HashMap<Int, String>()

    val question: QuestionEntity
        get() = questionLazy.value as QuestionEntity

    val viewModel: CorrectionEditViewModel
        get() = viewModelHolder.value as CorrectionEditViewModel

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val questionExtra = IntentCompat.getParcelableExtra(intent, "question", QuestionEntity::class.java)

        // Return before inflating, so binding stays unset and nothing below runs for a screen that
        // is already finishing.
        if (questionExtra == null) {
            Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val contentBinding: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_correction)
        binding = contentBinding as CorrectionBinding

        val appComponent = ComponentHolder.applicationComponent()

        val rbpFactory = AppProviderFactory(appComponent, 13)
        val rbpService = ViewModelFactory(rbpFactory, 1)
        val rbpFactory2 = ServiceProviderFactory(appComponent, 14)
        val rbpService2 = OptionClickHandler(rbpService, rbpFactory2, 17)
        followContinuation = FollowContinuation(rbpService2)

        // A missing or non-map "diff_map" entry falls back to an empty map instead of throwing.
        // The cast is unchecked, so entry types are not verified.
        if (savedInstanceState != null) {
            val map = savedInstanceState.getSerializable("diff_map") as? HashMap<*, *>
            @Suppress("UNCHECKED_CAST")
            diffMap = (map ?: HashMap<Int, String>()) as HashMap<Int, String>
        }

        // Both sources get a value here, before they are attached to eventLive below.
        diffMapLive.setValue(diffMap)
        textLive.setValue(binding.commentText.text.toString())

        eventLive.addSource(diffMapLive, FunctionObserver(13, CorrectionUiUpdater(this, 5)))
        eventLive.addSource(textLive, FunctionObserver(13, CorrectionUiUpdater(this, 1)))
        eventLive.observe(this, FunctionObserver(13, CorrectionUiUpdater(this, 2)))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.flash_messages_questions_choiced_with_recommend_correct)
        }

        viewModel.questionCorrectionData.observe(
            this,
            FunctionObserver(13, CorrectionUiUpdater(this, 0))
        )

        viewModel.playerManager.stateData.observe(
            this,
            FunctionObserver(13, CorrectionUiUpdater(this, 4))
        )

        binding.recyclerView.apply {
            adapter = this@CorrectionActivity.adapter
            if (layoutManager == null) {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                manager.recycleChildrenOnDetach = true
                layoutManager = manager
            }
            setRecycledViewPool(this@CorrectionActivity.pool)
            clipToPadding = false
        }

        // A null, empty or whitespace-only URL hides the matching layout.
        binding.audioLayout.isVisible = question.audioUrl?.isNotBlank() == true
        binding.imageLayout.isVisible = question.imageUrl?.isNotBlank() == true
        binding.videoLayout.isVisible = question.videoUrl?.isNotBlank() == true

        binding.audioButton.setOnClickListener(CorrectionActivityClickListener(this, 1))

        question.imageUrl?.let {
            val request = w_2.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.imageView, null)
        }
        binding.imageView.setOnClickListener(CorrectionActivityClickListener(this, 2))

        question.videoThumb?.let {
            val request = w_2.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.videoThumbnailView, null)
        }

        binding.videoThumbnailView.setOnClickListener(CorrectionActivityClickListener(this, 3))

        binding.commentText.addTextChangedListener(d2_2(this, 6))

        // question.id is read only after the extra check above has passed.
        val correctionViewModel = viewModel
        val questionId = question.id
        correctionViewModel.viewModelScope.launch(block = QuestionCorrectionFetchLambda(correctionViewModel, questionId, null))

        onBackPressedDispatcher.addCallback(BackPressHandler(this, 4))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_correction, menu)

        val action = menu.findItem(R.id.action_post)

        postButton = action?.actionView?.findViewById(R.id.post_button)

        action?.actionView?.run {
            findViewById<ImageView?>(R.id.post_button_alert)?.let { it.startAlertAnimation() }
        }

        // The post button starts disabled every time the menu is created.
        postButton?.isEnabled = false

        postButton?.setOnClickListener(CorrectionActivityClickListener(this, 0))

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Same key that onCreate reads. The HashMap is Serializable, so it can go into the Bundle as
     * is.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("diff_map", diffMap)
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }
}
