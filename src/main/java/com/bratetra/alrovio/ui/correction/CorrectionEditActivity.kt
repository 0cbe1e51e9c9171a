/*
 * Lets the user revise an existing content correction of an answer: the audio, image and video are
 * shown next to an editable list of lines and a comment box. onCreate needs an "answer" extra that
 * carries a content correction id, builds the view model factory, restores line edits and feeds
 * two LiveData sources into one mediator. It then fills the comment box from that correction and
 * starts loading the correction by id. Line edits arrive through onCorrectionChanged and comment
 * edits through the text listener, and eventLive's observer runs after a change to either. diffMap
 * is saved and restored under "diff_map".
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
import com.bratetra.alrovio.data.entity.AnswerEntity
import app.camera.FunctionObserver
import contentpaste.BookmarkAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.correction.loadContentCorrection
import app.correction.CorrectionEditArgProvider
import app.correction.CorrectionEditClickListener
import app.correction.CorrectionEditResultObserver
import app.correction.CorrectionEditViewModel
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

class CorrectionEditActivity : AppCompatActivity() {

    val answerLazy = lazy(CorrectionEditArgProvider(this, 0))

    /**
     * Assigned in onCreate before viewModel is first read there; reading this lateinit field
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var followContinuation: ViewModelFactory

    /**
     * Built on first access from this activity's view model store and default creation extras, so
     * the same CorrectionEditViewModel comes back after a configuration change.
     */
    val viewModelHolder = ViewModelLazy(
        CorrectionEditViewModel::class,
        { viewModelStore },
        { CorrectionEditArgProvider(this, 1)() as ViewModelProvider.Factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Set only after the correction id check passes, so nothing that runs after that early finish
     * may touch it.
     */
    lateinit var binding: CorrectionBinding

    var postButton: Button? = null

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

    var diffMap = HashMap<Int, String>()

    val answer: AnswerEntity
        get() = answerLazy.value as AnswerEntity

    val viewModel: CorrectionEditViewModel
        get() = viewModelHolder.value

    /**
     * The line items' edit callback: every edited line is recorded in diffMap (the edit resends the
     * whole map), and the submit state follows the map.
     */
    fun onCorrectionChanged(line: Int, text: String, initialText: String) {
        diffMap[line] = text
        // Republishes the same map instance, and setValue still dispatches to observers each time;
        // it must run on the main thread.
        diffMapLive.value = diffMap
    }

    /** Refreshes the line items once the loaded list is laid out (then stops listening). */
    val onCorrectionListLaidOut: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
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

        val answerExtra = IntentCompat.getParcelableExtra(intent, "answer", AnswerEntity::class.java)

        // This is null when the extra is missing, when it has no content correction, or when that
        // correction has no id.
        val contentCorrectionId = answerExtra?.contentCorrection?.id

        // Any of those cases returns before setContentView, so binding stays uninitialized and no
        // observers or listeners are set up.
        if (contentCorrectionId == null) {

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

        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            diffMap = savedInstanceState.getSerializable("diff_map") as HashMap<Int, String>
        }

        // Both sources are given values before they are added, so once eventLive becomes active
        // each source passes its current value to the mediator.
        diffMapLive.setValue(diffMap)
        // Reads the comment box at this point, which is before the correction's comment is filled
        // in further down.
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

        viewModel.getPlayerManager().status.observe(this, FunctionObserver(14, CorrectionEditResultObserver(this, 0)))

        binding.recyclerView.apply {
            adapter = this@CorrectionEditActivity.adapter
            // A layout manager is created only if the layout did not already supply one;
            // recycleChildrenOnDetach returns child views to the shared pool when the list is
            // detached.
            if (layoutManager == null) {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                manager.recycleChildrenOnDetach = true
                layoutManager = manager
            }
            setRecycledViewPool(this@CorrectionEditActivity.pool)
            clipToPadding = false
        }

        // "?.isNotBlank() == true" is false for both a null URL and a blank URL, so each layout is
        // shown only when its URL has text.
        binding.audioLayout.isVisible = answer.audioUrl?.isNotBlank() == true
        binding.imageLayout.isVisible = answer.imageUrl?.isNotBlank() == true
        binding.videoLayout.isVisible = answer.videoUrl?.isNotBlank() == true

        binding.audioButton.setOnClickListener(CorrectionEditClickListener(this, 0))

        answer.imageUrl?.let {
            // fit() waits until the ImageView is measured and then scales the image to that size
            // before the crop.
            val request = Picasso.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.imageView, null)
        }

        binding.imageView.setOnClickListener(CorrectionEditClickListener(this, 1))

        answer.videoThumb?.let {
            val request = Picasso.get().load(it)
            request.fit()
            request.centerCrop(17)
            request.into(binding.videoThumbnailView, null)
        }

        binding.videoThumbnailView.setOnClickListener(CorrectionEditClickListener(this, 2))

        // Set before the listener below is attached, so the prefill does not go through
        // TextChangeDispatcher; a null comment leaves the box empty.
        binding.commentText.setText(answer.contentCorrection?.comment)

        binding.commentText.addTextChangedListener(TextChangeDispatcher(this, 7))

        val correctionViewModel = viewModel
        // The !! throws if the answer has no correction id. The id is read before the launch, so
        // the coroutine holds only the value.
        val correctionId = answer.contentCorrection?.id!!
        correctionViewModel.viewModelScope.launch { correctionViewModel.loadContentCorrection(correctionId) }

        // Added without a lifecycle owner, so it stays registered while the activity lives; Up
        // navigation also reaches it.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 5))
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

        postButton?.setOnClickListener(CorrectionEditClickListener(this, 3))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // HashMap is Serializable, so every recorded line edit is kept across recreation and read
        // back in onCreate under the same key.
        outState.putSerializable("diff_map", diffMap)
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }
}
