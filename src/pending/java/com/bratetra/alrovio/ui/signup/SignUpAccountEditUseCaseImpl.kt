/*
 * Checks sign-up input for an email flow, a name-and-email flow and a Twitter flow, then stores
 * the accepted values in the sign-up entity held by the repository. The local format checks from
 * the validator run first, and any failure goes to the caller's validate callback. Only input that
 * passes them reaches the remote availability lookups, which subscribe on the io scheduler and
 * deliver on the Android main thread. When every lookup passes, the current entity is read from
 * get(), updated, saved and emitted once before completion. Otherwise the Observable completes
 * with no value.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.ValidatorImpl
import com.bratetra.alrovio.util.extension.onNext

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

import rx.schedulers.Schedulers

/**
 * Both collaborators are internal vals, so code in the same module can reach the repository and
 * validator this use case calls.
 */
class SignUpAccountEditUseCaseImpl(
    internal val repository: SignUpRepository,
    internal val validator: ValidatorImpl
) :
    SignUpAccountEditUseCase {

    /**
     * A lookup error does not end the stream. It is swapped for the Observable that
     * validator.responseObservableOnError builds from that error.
     */
    override fun checkEmailAvailability(email: String) =
        validator.checkIsEmailAvailable(email)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error -> validator.responseObservableOnError(error) }

    /**
     * This check runs synchronously. The click handlers treat the Boolean half of the returned
     * Pair as pass or fail.
     */
    override fun checkEmailCase(email: String) = validator.checkEmail(email)

    //Emailアドレスがフォーマットにマッチしているかのチェック
    //Emailアドレスが使用可能かのチェック
    override fun checkEmailSignUpParameterOnClickNextButton(
        validate: (Pair<String, Boolean>, String) -> Unit,
        userName: String,
        email: String,
        password: String
    ) = Observable.create<SignUpParamsEntity>({ observer ->
        val nameParam = checkUserNameCase(userName)
        // All three checks run before any result is reported, so one click can report every
        // failing field instead of only the first one.
        val mailParam = checkEmailCase(email)
        // The password is only checked for format here. It has no remote availability lookup.
        val passwordParam = checkPasswordSize(password)

        if (!nameParam.second) {
            // The string passed with each result is the field tag the callback receives: "name",
            // "mail" or "password".
            validate(nameParam, "name")
        }
        if (!mailParam.second) {
            validate(mailParam, "mail")
        }
        if (!passwordParam.second) {
            validate(passwordParam, "password")
        }

        when {
            // The availability lookups start only when all three format checks pass. In every
            // other case the created Observable completes without a value.
            nameParam.second && mailParam.second && passwordParam.second ->
                observer.setSubscription(Observable.zip(
                    checkUserNameAvailability(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext { error -> validator.responseObservableOnError(error) }
                        .map { response -> validator.handleNameResponce(response) },
                    checkEmailAvailability(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext { error -> validator.responseObservableOnError(error) }
                        .map { response -> validator.handleMailResponce(response) },
                    Func2<Pair<String, Boolean>, Pair<String, Boolean>, MutableMap<String, Pair<String, Boolean>>> { name, mail ->
                        mutableMapOf(
                            "name" to name,
                            "mail" to mail
                        )
                    }
                ).onNext { each ->
                    if (each["name"]?.second ?: false && each["mail"]?.second ?: false) {
                        get().toBlocking().first().apply {
                            // toBlocking().first() waits for the first entity from get(), which
                            // subscribes on io. It throws NoSuchElementException if get()
                            // completes empty.
                            this.user.email = email
                            this.user.name = userName
                            this.user.password = password
                            // This flow takes one password value, so the same string fills the
                            // confirmation field.
                            this.user.passwordConfirmation = password
                            // save is called before onNext, so the updated entity is passed to the
                            // repository before subscribers receive it.
                            save(this)
                            observer.onNext(this)
                            observer.onCompleted()
                        }
                    } else {
                        // Zip pairs the name result with the mail result under fixed keys. For
                        // example, if the name lookup passes and the mail lookup fails, the
                        // combined check is false, and only the "mail" entry reaches validate
                        // here.
                        each["name"]?.apply {
                            if (!this.second) {
                                validate(this, "name")
                            }
                        }
                        each["mail"]?.apply {
                            if (!this.second) {
                                validate(this, "mail")
                            }
                        }
                        // A failed lookup ends the stream without a value. Callers see completion
                        // with no emission, not an error.
                        observer.onCompleted()
                    }
                }.onError { throwable -> observer.onError(throwable) }.onCompleted { observer.onCompleted() }.subscribe())


            else -> observer.onCompleted()
        }
    }, Emitter.BackpressureMode.NONE)

    /**
     * The password check is delegated to the validator and runs synchronously, with no scheduler.
     */
    override fun checkPasswordSize(password: String) = validator.checkPassword(password)


    //Emailフローによる資格情報操作

    //登録用資格情報の保存
    override fun save(signUpParams: SignUpParamsEntity) = repository.save(signUpParams)

    //サインアップエントリーの準備
    override fun get() = repository.get().subscribeOn(Schedulers.io())

    //ユーザーIDがすでに存在しているかどうかのチェック
    override fun checkUserNameAvailability(userName: String) =
        validator.checkIsUserNameAvailable(userName).subscribeOn(Schedulers.io())
            .onErrorResumeNext { error -> validator.responseObservableOnError(error) }

    //ユーザーIDがフォーマットにマッチしているかのチェック
    override fun checkUserNameCase(userName: String) = validator.checkName(userName)

    //Name/Emailのチェック
    override fun checkSignUpParameterOnClickNextButton(
        validate: (Pair<String, Boolean>, String) -> Unit,
        userName: String,
        email: String
    ) = Observable.create<SignUpParamsEntity>(
        { observer ->
            val nameParam = checkUserNameCase(userName)
            // Both format checks run before either is reported, which matches the email flow
            // except that no password is involved.
            val mailParam = checkEmailCase(email)

            // A format failure reaches validate with its field tag, and the when below then
            // completes the Observable with no value.
            if (!nameParam.second) {
                validate(nameParam, "name")
            }
            if (!mailParam.second) {
                validate(mailParam, "mail")
            }

            when {
                // If either format check fails, the Observable completes without a value.
                nameParam.second && mailParam.second ->
                    observer.setSubscription(Observable.zip(
                        checkUserNameAvailability(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext { error -> validator.responseObservableOnError(error) }
                            .map { response -> validator.handleNameResponce(response) },
                        checkEmailAvailability(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext { error -> validator.responseObservableOnError(error) }
                            .map { response -> validator.handleMailResponce(response) },
                        Func2<Pair<String, Boolean>, Pair<String, Boolean>, MutableMap<String, Pair<String, Boolean>>> { name, mail ->
                            mutableMapOf(
                                "name" to name,
                                "mail" to mail
                            )
                        }
                    ).onNext { each ->
                        if (each["name"]?.second ?: false && each["mail"]?.second ?: false) {
                            get().toBlocking().first().apply {
                                // Only the name and email fields are written. Any password already
                                // held in the stored entity is left as it was.
                                this.user.name = userName
                                this.user.email = email
                                // The entity is saved before it is emitted, in the same order as
                                // the email flow.
                                save(this)
                                observer.onNext(this)
                                observer.onCompleted()
                            }
                        } else {
                            // Each lookup that failed is reported separately under its own tag. A
                            // lookup that passed is not sent to validate.
                            each["name"]?.apply {
                                if (!this.second) {
                                    validate(this, "name")
                                }
                            }
                            each["mail"]?.apply {
                                if (!this.second) {
                                    validate(this, "mail")
                                }
                            }
                            // Completing here without onNext tells subscribers that the data was
                            // rejected.
                            observer.onCompleted()
                        }
                    }.onError {
                        // Errors that get past the onErrorResumeNext stages, including failures in
                        // the combining step, are forwarded to the outer observer.
                        observer.onError(it)
                    }.onCompleted { observer.onCompleted() }.subscribe())

                else -> observer.onCompleted()
            }
        },
        Emitter.BackpressureMode.NONE
    )



    //Twitterフローにおけるnextボタン押下の一連の処理
    //nextボタン押下の際のデータ操作
    override fun checkTwitterSignUpParameterOnClickNextButton(
        validate: (Pair<String, Boolean>) -> Unit,
        userName: String
    ) =
        Observable.create<SignUpParamsEntity>(
            { observer ->
                val nameParam = checkUserNameCase(userName)
                // The Twitter flow checks only the user name. Its validate callback takes the
                // result Pair alone, with no field tag.
                if (nameParam.second) {
                    // A single lookup is used here instead of a zip. Its subscription is attached
                    // to the emitter, so it is tied to the outer subscription.
                    observer.setSubscription(checkUserNameAvailability(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext { throwable -> validator.responseObservableOnError(throwable) }
                        .map { response -> validator.handleNameResponce(response) }
                        .onNext { result ->
                            if (result.second) {
                                get().toBlocking().first().apply {
                                    // Only user.name is written. The other user fields in the
                                    // stored entity stay as they were.
                                    this.user.name = userName
                                    // As in the other flows, the entity is saved before it is
                                    // passed to onNext.
                                    save(this)
                                    observer.onNext(this)
                                    observer.onCompleted()
                                }
                            } else {
                                // A failed availability lookup is reported through validate, and
                                // the stream then completes with no value.
                                validate(result)
                                observer.onCompleted()
                            }
                        }.onError { throwable ->
                            observer.onError(throwable)
                        }.subscribe())
                } else {
                    // When the format check fails, the validate callback gets the result and the
                    // observer completes without a value.
                    validate(nameParam)
                    // This is the same no-value completion as the failed-lookup branch.
                    // Subscribers cannot tell a format failure from a failed lookup by the stream
                    // alone.
                    observer.onCompleted()
                }
            }
            , Emitter.BackpressureMode.NONE
        )
}
