/*
 * Packs the settings of a QuestionDetailOptionDialog into its arguments Bundle and later copies
 * them back into the dialog's fields. newBuilder fills a Builder, and build writes each value
 * under a string key and attaches the Bundle. read then fetches each key, passes the value to
 * FragmentCreator.checkRequire and assigns it. The keys used in build and read must match exactly,
 * or read gets Bundle defaults instead.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Bundle

import com.kobakei.fragmentcreator.FragmentCreator
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.util.fragmentcreator.QuestionSerializer

class QuestionDetailOptionDialogCreator : FragmentCreator() {

    /**
     * Every field starts at false, zero or null, and build writes whatever values are current,
     * including ones never set.
     */
    class Builder {
        var owner: Boolean = false
        var prior: Boolean = false
        var close: Boolean = false
        var subscribed: Long = 0L
        var questionId: Long = 0L
        var question: QuestionEntity? = null
        var disabledForTicketBoost: Boolean = false
        var userId: Long = 0L
        var ticketCount: Int = 0
        var hasAnswer: Boolean = false

        fun build(): QuestionDetailOptionDialog {
            val dialog = QuestionDetailOptionDialog()
            val bundle = Bundle()
            bundle.putBoolean("owner", owner)
            bundle.putBoolean("prior", prior)
            bundle.putBoolean("close", close)
            bundle.putLong("subscribed", subscribed)
            bundle.putLong("questionId", questionId)
            // The question is stored as JSON text from the application's Gson, so a null question
            // becomes Gson's null JSON text rather than a missing key.
            bundle.putString("question", AppController.instance.applicationComponent.gson.toJson(question))
            bundle.putBoolean("disabledForTicketBoost", disabledForTicketBoost)
            bundle.putLong("userId", userId)
            bundle.putInt("ticketCount", ticketCount)
            bundle.putBoolean("hasAnswer", hasAnswer)
            // read relies on this Bundle being attached as the fragment's arguments, because the
            // dialog has no other source for these values.
            dialog.arguments = bundle
            return dialog
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(owner: Boolean, prior: Boolean, close: Boolean, subscribed: Long, questionId: Long,
                       question: QuestionEntity?, disabledForTicketBoost: Boolean, userId: Long,
                       ticketCount: Int, hasAnswer: Boolean): Builder {
            // Sets all ten fields from the parameters, and the returned Builder can still be
            // changed before build is called.
            val builder = Builder()
            builder.owner = owner
            builder.prior = prior
            builder.close = close
            builder.subscribed = subscribed
            builder.questionId = questionId
            builder.question = question
            builder.disabledForTicketBoost = disabledForTicketBoost
            builder.userId = userId
            builder.ticketCount = ticketCount
            builder.hasAnswer = hasAnswer
            return builder
        }

        /** Restores the dialog's fields from its arguments bundle. */
        @JvmStatic
        fun read(dialog: QuestionDetailOptionDialog) {
            // Throws NullPointerException when the dialog was never given arguments, for example
            // one created without build.
            val arguments = dialog.arguments!!
            // A missing key reads as the Bundle default, false for booleans and zero for the long
            // and int reads below, before checkRequire sees it.
            val owner = arguments.getBoolean("owner")
            FragmentCreator.checkRequire(owner, "owner")
            dialog.owner = owner
            val prior = arguments.getBoolean("prior")
            FragmentCreator.checkRequire(prior, "prior")
            dialog.prior = prior
            val close = arguments.getBoolean("close")
            FragmentCreator.checkRequire(close, "close")
            dialog.close = close
            val subscribed = arguments.getLong("subscribed")
            FragmentCreator.checkRequire(subscribed, "subscribed")
            dialog.subscribed = subscribed
            val questionId = arguments.getLong("questionId")
            FragmentCreator.checkRequire(questionId, "questionId")
            dialog.questionId = questionId
            // The JSON written by build is decoded with QuestionSerializer, not the Gson instance,
            // so both must agree on how QuestionEntity is encoded.
            val question = QuestionSerializer().deserialize(arguments.getString("question"))
            FragmentCreator.checkRequire(question, "question")
            dialog.question = question
            val disabledForTicketBoost = arguments.getBoolean("disabledForTicketBoost")
            FragmentCreator.checkRequire(disabledForTicketBoost, "disabledForTicketBoost")
            dialog.disabledForTicketBoost = disabledForTicketBoost
            val userId = arguments.getLong("userId")
            FragmentCreator.checkRequire(userId, "userId")
            dialog.userId = userId
            val ticketCount = arguments.getInt("ticketCount")
            FragmentCreator.checkRequire(ticketCount, "ticketCount")
            dialog.ticketCount = ticketCount
            val hasAnswer = arguments.getBoolean("hasAnswer")
            FragmentCreator.checkRequire(hasAnswer, "hasAnswer")
            dialog.hasAnswer = hasAnswer
        }
    }
}
