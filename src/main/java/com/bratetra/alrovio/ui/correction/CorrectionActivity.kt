/*
 * Shows a question's audio, image and video next to an editable list of lines and a comment box,
 * and records which lines the user changed before posting. onCreate needs a "question" extra,
 * builds the view model factory, restores the line edits, feeds two LiveData sources into one
 * mediator and then starts loading the question's correction. Line edits arrive through
 * updateViewModelContents and comment edits through the text listener, and eventLive's observer
 * runs after a change to either. diffMap holds all line edits and is saved and restored across
 * recreation under "diff_map".
 */
package com.bratetra.alrovio.ui.correction

import android.os.Bundle
import android.view.Menu
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.TextChangeDispatcher
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import app.camera.FunctionObserver
import contentpaste.BookmarkAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.correction.CorrectionActivityClickListener
import app.correction.CorrectionActivityLazyGetter
import app.correction.CorrectionEditViewModel
import app.correction.CorrectionUiUpdater
import app.correction.loadQuestionCorrection
import databinding.CorrectionBinding
import android.view.animation.AnimationUtils
import app.answer2.QuestionRepository
import viewmodel.ViewModelFactory
import javax.inject.Provider
import injection.ComponentHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import app.listeners.BackPressHandler
import androidx.core.content.IntentCompat
import com.squareup.picasso.Picasso

class CorrectionActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before viewModel is first read there; reading this lateinit field
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var followContinuation: ViewModelFactory

    /**
     * Set only after the question check passes, so nothing that runs after that early finish may
     * touch it.
     */
    lateinit var binding: CorrectionBinding

    /**
     * Stays null until onCreateOptionsMenu runs, and also stays null if the action view has no
     * post button.
     */
    var postButton: Button? = null

    val questionLazy = lazy(CorrectionActivityLazyGetter(this, 0))

    val lazyHolder = lazy(CorrectionActivityLazyGetter(this, 1))

    /**
     * Built on first access from this activity's view model store and default creation extras, so
     * the same CorrectionEditViewModel comes back after a configuration change.
     */
    val viewModelHolder = ViewModelLazy(
        CorrectionEditViewModel::class,
        { viewModelStore },
        { CorrectionActivityLazyGetter(this, 2)() as ViewModelProvider.Factory },
        { defaultViewModelCreationExtras }
    )

    val diffMapLive = MutableLiveData<HashMap<Int, String>>()

    val textLive = MutableLiveData<String>()

    /**
     * Starts out holding 0, so its observer gets a value as soon as it becomes active, even before
     * either source emits.
     */
    val eventLive = MediatorLiveData<Any>(0)

    val text: String = ""

    val adapter = BookmarkAdapter()

    val pool = RecyclerView.RecycledViewPool()

    /**
     * Maps a line number to its edited text; an empty map means no line currently differs from
     * what it showed.
     */
    var diffMap = HashMap<Int, String>()

    val question: QuestionEntity
        get() = questionLazy.value as QuestionEntity

    val viewModel: CorrectionEditViewModel
        get() = viewModelHolder.value

    /**
     * The line items' edit callback: a line edited away from the text it showed is recorded in
     * diffMap, a line edited back drops out of it, and the submit state follows the map.
     */
    fun updateViewModelContents(line: Int, text: String, initialText: String) {
        if (text == initialText) diffMap.remove(line) else diffMap[line] = text
        // Republishes the same map instance, and setValue still dispatches to observers each time;
        // it must run on the main thread.
        diffMapLive.value = diffMap
    }

    /** Refreshes the line items once the loaded list is laid out (then stops listening). */
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Rebinds items 0 to itemCount - 1; with zero items nothing is rebound.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends Up through the back dispatcher, so the callback added at the end of onCreate
        // handles it the same way as a system back press.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // IntentCompat returns null when the extra is absent or is not a QuestionEntity.
        val questionExtra = IntentCompat.getParcelableExtra(intent, "question", QuestionEntity::class.java)

        // This branch returns before setContentView, so binding stays uninitialized and no
        // observers or listeners are set up.
        if (questionExtra == null) {
            Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val contentBinding: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_correction)
        binding = contentBinding as CorrectionBinding

        val appComponent = ComponentHolder.applicationComponent()

        // The screen's view model factory: the correction view model on the question repository and
        // the OkHttp client that its audio player downloads with.
        followContinuation = ViewModelFactory(Provider {
            CorrectionEditViewModel(QuestionRepository(appComponent.getNewApiClient()), appComponent.provideOkHttpClient())
        })

        // A missing or non-map entry falls back to an empty map; the key and value types of the
        // restored map are not checked.
        if (savedInstanceState != null) {
            val map = savedInstanceState.getSerializable("diff_map") as? HashMap<*, *>
            @Suppress("UNCHECKED_CAST")
            diffMap = (map ?: HashMap<Int, String>()) as HashMap<Int, String>
        }

        // Both sources are given values before they are added, so once eventLive becomes active
        // each source passes its current value to the mediator.
        diffMapLive.setValue(diffMap)
        textLive.setValue(binding.commentText.text.toString())

        eventLive.addSource(diffMapLive, FunctionObserver(13, CorrectionUiUpdater(this, 5)))
        eventLive.addSource(textLive, FunctionObserver(13, CorrectionUiUpdater(this, 1)))
        // Observed with this activity as lifecycle owner, so the observer runs only while the
        // activity is started.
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

        viewModel.getPlayerManager().status.observe(
            this,
            FunctionObserver(13, CorrectionUiUpdater(this, 4))
        )

        binding.recyclerView.apply {
            adapter = this@CorrectionActivity.adapter
            // A layout manager is created only if the layout did not already supply one;
            // recycleChildrenOnDetach returns child views to the shared pool when the list is
            // detached.
            if (layoutManager == null) {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                manager.recycleChildrenOnDetach = true
                layoutManager = manager
            }
            setRecycledViewPool(this@CorrectionActivity.pool)
            clipToPadding = false
        }

        // "?.isNotBlank() == true" is false for both a null URL and a blank URL, so each layout is
        // shown only when its URL has text.
        binding.audioLayout.isVisible = question.audioUrl?.isNotBlank() == true
        binding.imageLayout.isVisible = question.imageUrl?.isNotBlank() == true
        binding.videoLayout.isVisible = question.videoUrl?.isNotBlank() == true

        binding.audioButton.setOnClickListener(CorrectionActivityClickListener(this, 1))

        question.imageUrl?.let {
            // fit() waits until the ImageView is measured and then scales the image to that size
            // before the crop.
            val request = Picasso.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.imageView, null)
        }
        binding.imageView.setOnClickListener(CorrectionActivityClickListener(this, 2))

        question.videoThumb?.let {
            val request = Picasso.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.videoThumbnailView, null)
        }

        binding.videoThumbnailView.setOnClickListener(CorrectionActivityClickListener(this, 3))

        // Comment edits reach the screen through this listener; textLive already holds the comment
        // box's starting text.
        binding.commentText.addTextChangedListener(TextChangeDispatcher(this, 6))

        val correctionViewModel = viewModel
        // The id is read into a local before the launch, so the coroutine holds the value and not
        // the activity. The load runs in viewModelScope and starts again on every onCreate,
        // including after recreation.
        val questionId = question.id
        correctionViewModel.viewModelScope.launch { correctionViewModel.loadQuestionCorrection(questionId) }

        // Added without a lifecycle owner, so it stays registered while the activity lives; Up
        // navigation also reaches it through onSupportNavigateUp.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 4))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_correction, menu)

        val action = menu.findItem(R.id.action_post)

        // This is null when the menu item or its action view is missing, and the null-safe calls
        // below then do nothing.
        postButton = action?.actionView?.findViewById(R.id.post_button)

        action?.actionView?.run {
            findViewById<ImageView?>(R.id.post_button_alert)?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        }

        // The post button starts disabled each time the menu is built.
        postButton?.isEnabled = false

        postButton?.setOnClickListener(CorrectionActivityClickListener(this, 0))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // HashMap is Serializable, so the whole edit record is kept across recreation and read
        // back in onCreate under the same key.
        outState.putSerializable("diff_map", diffMap)
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }
}
