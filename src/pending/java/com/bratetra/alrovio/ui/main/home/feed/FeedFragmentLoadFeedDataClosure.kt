/*
 * Exposes the fragment's presenter property as a bound, readable and writable Kotlin property
 * reference, with owner, name and JVM getter signature answering reflective queries. get and set
 * read and write the presenter on the fragment captured at construction.
 */
package com.bratetra.alrovio.ui.main.home.feed

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// FeedFragment.presenter へのプロパティ参照
internal class FeedFragmentLoadFeedDataClosure(fragment: FeedFragment) : MutablePropertyReference0(fragment) {

    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(FeedFragment::class.java)

    override val name: String
        get() = "presenter"

    override fun getSignature(): String =
            "getPresenter()Lcom/bratetra/alrovio/ui/main/home/feed/FeedContract${'$'}Presenter;"

    override fun get(): Any? = (this@FeedFragmentLoadFeedDataClosure.receiver as FeedFragment).presenter
    /**
     * The value is cast to FeedContract.Presenter, so passing any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this@FeedFragmentLoadFeedDataClosure.receiver as FeedFragment).presenter = value as FeedContract.Presenter
    }
}
