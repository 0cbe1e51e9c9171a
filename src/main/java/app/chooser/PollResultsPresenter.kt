package app.chooser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.bratetra.alrovio.data.entity.QuestionEntity

class PollResultsPresenter(val question: QuestionEntity) : PollResultsContract {

    internal lateinit var view: PollResultsView
    lateinit var useCase: Tag
    /**
     * One shared state holds the chooser lists and expanded flags; the fragment, KeywordsConsumer
     * and ChoiceRemover all read and change it.
     */
    val model= PollResultsViewState()
    val disposables = CompositeDisposable()

    init {
        // リストを初期化
        with(model) {
            // Starting with empty lists lets renderResults run before the fetch ends and show zero
            // counts.
            naturalChoosers = ArrayList()
            aLittleUnnaturalChoosers =  ArrayList()
            unnaturalChoosers =  ArrayList()
            notUnderstandChoosers = ArrayList()
        }
    }

    override fun attachView(view: PollResultsView, useCase: Tag) {
        this.view = view
        this.useCase = useCase
    }

    /**
     * 選択肢ごとの投票者リストを取得して表示する
     */
    override fun fetchChooserList(selected: String) {
        (view as PollResultsFragment).showProgress()

        // Results come back on the main thread, since the consumers touch views; on a failure the
        // final lambda runs showList and ErrorConsumer shows the error.
        val disposable = useCase.getChooserList(question)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KeywordsConsumer(selected, this)) {
                (view as PollResultsFragment).showList()
                ErrorConsumer(this).accept(it)
            }
        // Kept so that onDestroy can cancel the request.
        disposables.add(disposable)
    }

}
