/*
 * Subclasses TransliterationResponseEntity without adding members, giving answers a distinct
 * response type.
 */
package com.bratetra.alrovio.data.entity

class AnswerTransliterationResponseEntity : TransliterationResponseEntity()
