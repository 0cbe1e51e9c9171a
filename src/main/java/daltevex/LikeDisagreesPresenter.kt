package daltevex

import answerfeedback.AnswerFeedbackUseCase
import app.list.LikerListCallable
import com.bratetra.alrovio.data.entity.QuestionId
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LikeDisagreesPresenter(
        val feedbackUseCase: AnswerFeedbackUseCase
) {

    /**
     * Holds the subscriptions started by loadUsers so pause and destroy can dispose them together.
     */
    val disposables = CompositeDisposable()
    /**
     * Set by attachView; touching view before that throws.
     */
    lateinit var view: BaseUsersFragment

    fun attachView(view: BaseUsersFragment) { this.view = view }

    /**
     * Loads the likers of the answer that [questionId] names (its nativeId, as the disagreers'
     * load passes it) off the main thread; the result reaches the view through UsersResultHandler
     * (0 loaded, 1 failed), and the loading indicator ends either way.
     */
    fun getUsers(questionId: QuestionId) {
        view.showLoading()
        disposables.add(
            Observable.fromCallable(LikerListCallable(questionId.questionId, questionId.nativeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { UsersResultHandler(this, 0).invoke(it); view.hideLoading() },
                    { UsersResultHandler(this, 1).invoke(it); view.hideLoading() },
                ),
        )
    }

    /** Disposes the loads still running (the view pauses or goes away). */
    fun clean() {
        disposables.clear()
    }
}
