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
import com.bratetra.alrovio.data.entity.AnswerEntity
import app.camera.AppProviderFactory
import app.camera.FunctionObserver
import contentpaste.BookmarkAdapter
import core.ComponentServiceFactory
import app.core.MultiHolder
import app.correction.ContentCorrectionFetchLambda
import app.correction.CorrectionEditArgProvider
import app.correction.CorrectionEditClickListener
import app.correction.CorrectionEditResultObserver
import correction.CorrectionEditStoreProducer
import app.correction.CorrectionEditViewModel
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
 * Screen for editing an existing content correction. It needs an AnswerEntity under the intent
 * extra "answer" whose contentCorrection has an id.
 */
class CorrectionEditActivity : i_2() {

    val answerLazy = lazy(CorrectionEditArgProvider(this, 0))

    lateinit var followContinuation: FollowContinuation

    val viewModelHolder = MultiHolder(
        CorrectionEditViewModel::class,
        CorrectionEditStoreProducer(this, 0),
        CorrectionEditArgProvider(this, 1),
        CorrectionEditStoreProducer(this, 1)
    )

    lateinit var binding: CorrectionBinding

    var postButton: Button? = null

    val diffMapLive = j0_2<HashMap<Int, String>>()

    val textLive = j0_2<String>()

    val eventLive = i0_2<Any>(0)

    val text: String = ""

    val adapter = BookmarkAdapter()

    val pool = r0_2()

    /**
     * Replaced on restore in onCreate and saved under "diff_map" in onSaveInstanceState.
     */
    var diffMap = HashMap<Int, String>()

    val answer: AnswerEntity
        get() = answerLazy.value as AnswerEntity

    val viewModel: CorrectionEditViewModel
        get() = viewModelHolder.value as CorrectionEditViewModel

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val answerExtra = IntentCompat.getParcelableExtra(intent, "answer", AnswerEntity::class.java) as AnswerEntity?

        val contentCorrectionId = answerExtra?.contentCorrection?.id

        // This covers both a missing extra and an answer without a content correction id. Either
        // way the screen closes before binding is inflated.
        if (contentCorrectionId == null) {

            Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()

            finish()

            return
        }

        val contentBinding: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_correction)
        binding = contentBinding as CorrectionBinding

        val appComponent = ComponentHolder.applicationComponent()

        val rbpFactory = ComponentServiceFactory(appComponent, 9)
        val rbpService = ViewModelFactory(rbpFactory, 1)
        val rbpFactory2 = AppProviderFactory(appComponent, 14)
        val rbpService2 = OptionClickHandler(rbpService, rbpFactory2, 17)
        followContinuation = FollowContinuation(rbpService2)

        // Reads the map written under "diff_map" in onSaveInstanceState. The cast is unchecked, so
        // entry types are not verified.
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            diffMap = savedInstanceState.getSerializable("diff_map") as HashMap<Int, String>
        }

        // Both sources get a value here, before they are attached to eventLive below.
        diffMapLive.setValue(diffMap)
        textLive.setValue(binding.commentText.text.toString())

        eventLive.addSource(diffMapLive, FunctionObserver(14, CorrectionEditResultObserver(this, 2)))
        eventLive.addSource(textLive, FunctionObserver(14, CorrectionEditResultObserver(this, 3)))
        eventLive.observe(this, FunctionObserver(14, CorrectionEditResultObserver(this, 4)))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.flash_messages_questions_choiced_with_recommend_correct)
        }

        viewModel.contentCorrectionData.observe(this, FunctionObserver(14, CorrectionEditResultObserver(this, 5)))

        viewModel.playerManager.stateData.observe(this, FunctionObserver(14, CorrectionEditResultObserver(this, 0)))

        binding.recyclerView.apply {
            adapter = this@CorrectionEditActivity.adapter
            if (layoutManager == null) {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                manager.recycleChildrenOnDetach = true
                layoutManager = manager
            }
            setRecycledViewPool(this@CorrectionEditActivity.pool)
            clipToPadding = false
        }

        // A null, empty or whitespace-only URL hides the matching layout.
        binding.audioLayout.isVisible = answer.audioUrl?.isNotBlank() == true
        binding.imageLayout.isVisible = answer.imageUrl?.isNotBlank() == true
        binding.videoLayout.isVisible = answer.videoUrl?.isNotBlank() == true

        binding.audioButton.setOnClickListener(CorrectionEditClickListener(this, 0))

        answer.imageUrl?.let {
            val request = w_2.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.imageView, null)
        }

        binding.imageView.setOnClickListener(CorrectionEditClickListener(this, 1))

        answer.videoThumb?.let {
            val request = w_2.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.videoThumbnailView, null)
        }

        binding.videoThumbnailView.setOnClickListener(CorrectionEditClickListener(this, 2))

        // Prefills the existing comment; a null comment leaves the field empty. This runs before
        // the text listener is added on the next line, so the prefill does not reach that
        // listener.
        binding.commentText.setText(answer.contentCorrection?.comment)

        binding.commentText.addTextChangedListener(d2_2(this, 7))

        val correctionViewModel = viewModel
        // The `!!` throws if this answer has no content correction id.
        val correctionId = answer.contentCorrection?.id!!
        correctionViewModel.viewModelScope.launch(block = ContentCorrectionFetchLambda(correctionViewModel, correctionId, null))

        onBackPressedDispatcher.addCallback(BackPressHandler(this, 5))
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

        postButton?.setOnClickListener(CorrectionEditClickListener(this, 3))

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Same key that onCreate reads back. The HashMap is Serializable, so it can go into the Bundle
     * as is.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("diff_map", diffMap)
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }
}
