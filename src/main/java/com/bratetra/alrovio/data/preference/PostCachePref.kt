/*
 * Keeps unsent question, supplement and answer drafts as three JSON strings in Kotpref-backed
 * preferences. Every public call decodes the relevant string through a load function, changes one
 * entry and encodes the whole object back, so each write replaces the stored JSON. Question texts
 * and supplements are keyed by QuestionType ordinal, and answers by question id with null mapped
 * to a shared slot. The answer map is trimmed to a fixed size on each put.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import com.chibatching.kotpref.KotprefModel
import question.QuestionType

object PostCachePref : KotprefModel() {
    private var questionDraft: String by stringPref()
    private var supplementDraft: String by stringPref()
    var answerDraft: String by stringPref()
    /**
     * All null question ids map here, so drafts written without an id overwrite one another.
     */
    private const val DUMMY_QUESTION_ID = 0L
    private const val MAX_ANSWER_CACHE_COUNT = 5
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    fun putQuestionDraft(questionType: QuestionType, texts: List<String>, supplement: String) {
        putQuestionTexts(questionType, texts)
        putSupplements(questionType, supplement)
    }

    fun removeQuestionDraft(questionType: QuestionType) {
        removeQuestionTexts(questionType)
        removeSupplement(questionType)
    }

    private fun putQuestionTexts(questionType: QuestionType, texts: List<String>) {
        val questionDraft = loadQuestionDraft()
        // Keyed by ordinal, so reordering the QuestionType constants would hand stored drafts to a
        // different type.
        questionDraft.texts[questionType.ordinal] = texts
        this.questionDraft = json.encodeToString(questionDraft)
    }

    private fun putSupplements(questionType: QuestionType, supplement: String) {
        val supplementDraft = loadSupplementDraft()
        supplementDraft.supplements[questionType.ordinal] = supplement
        this.supplementDraft = json.encodeToString(supplementDraft)
    }

    private fun removeQuestionTexts(questionType: QuestionType) {
        val questionDraft = loadQuestionDraft()
        // Stores an empty list rather than deleting the key; getQuestionDraftText returns an empty
        // list in both cases.
        questionDraft.texts[questionType.ordinal] = listOf()
        this.questionDraft = json.encodeToString(questionDraft)
    }

    private fun removeSupplement(questionType: QuestionType) {
        val supplementDraft = loadSupplementDraft()
        supplementDraft.supplements[questionType.ordinal] = ""
        this.supplementDraft = json.encodeToString(supplementDraft)
    }

    fun putAnswerDraftText(questionId: Long?, answer: String) {
        // A blank answer is neither stored nor clears an existing draft; removeAnswerDraft does
        // that.
        if (answer.isBlank()) {
            return
        }
        val questionId = questionId ?: DUMMY_QUESTION_ID
        val answerDraft = loadAnswerDraft()
        answerDraft.answers[questionId] = answer
        removeAnswerDraftTextIfNeeded(answerDraft)
        this.answerDraft = json.encodeToString(answerDraft)
    }

    private fun removeAnswerDraftTextIfNeeded(answerDraft: AnswerDraft) {
        // Example: after a sixth key is added, excess is 6 - 5 = 1 and the first key in the map's
        // iteration order is dropped; with exactly 5 keys, excess is 0 and nothing is removed.
        if (answerDraft.answers.keys.size >= MAX_ANSWER_CACHE_COUNT) {
            val excessNumber = answerDraft.answers.keys.size - MAX_ANSWER_CACHE_COUNT
            val keysToRemove = answerDraft.answers.keys.take(excessNumber) // 削除するキーを取得
            for (key in keysToRemove) {
                answerDraft.answers.remove(key) // 一括削除
            }
        }
    }

    fun getAnswerDraftText(questionId: Long?): String {
        return loadAnswerDraft().answers[questionId ?: DUMMY_QUESTION_ID] ?: ""
    }

    fun getQuestionDraftText(questionType: QuestionType): List<String> {
        return loadQuestionDraft().texts[questionType.ordinal] ?: listOf()
    }

    fun getSupplementDraftText(questionType: QuestionType): String {
        return loadSupplementDraft().supplements[questionType.ordinal] ?: ""
    }

    fun removeAnswerDraft(questionId: Long?) {
        val questionId = questionId ?: DUMMY_QUESTION_ID
        val answerDraft = loadAnswerDraft()
        answerDraft.answers.remove(questionId)
        this.answerDraft = json.encodeToString(answerDraft)
    }

    private fun loadAnswerDraft(): AnswerDraft {
        // A blank string means nothing has been saved yet and yields an empty draft without
        // parsing.
        if (answerDraft.isBlank()) {
            return AnswerDraft()
        }
        return try {
            json.decodeFromString(answerDraft)
        } catch (e: Throwable) {
            Logger.e(e)
            answerDraft = ""
            AnswerDraft()
        }
    }

    private fun loadQuestionDraft(): QuestionDraft {
        if (questionDraft.isBlank()) {
            return QuestionDraft()
        }
        return try {
            json.decodeFromString(questionDraft)
        } catch (e: Throwable) {
            Logger.e(e)
            questionDraft = ""
            QuestionDraft()
        }
    }

    private fun loadSupplementDraft(): SupplementDraft {
        if (supplementDraft.isBlank()) {
            return SupplementDraft()
        }
        return try {
            json.decodeFromString(supplementDraft)
        } catch (e: Throwable) {
            Logger.e(e)
            supplementDraft = ""
            SupplementDraft()
        }
    }
}
