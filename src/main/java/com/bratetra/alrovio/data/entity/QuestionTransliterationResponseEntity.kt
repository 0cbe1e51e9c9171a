/*
 * Subclasses TransliterationResponseEntity with no members of its own, giving question
 * transliteration responses a type of their own.
 */
package com.bratetra.alrovio.data.entity

class QuestionTransliterationResponseEntity : TransliterationResponseEntity()
