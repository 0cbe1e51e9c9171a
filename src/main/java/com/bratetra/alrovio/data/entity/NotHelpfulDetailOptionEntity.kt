/*
 * Gson model for one not-helpful detail option: name binds by its property name, while the other
 * two fields bind from snake_case JSON keys through SerializedName.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class NotHelpfulDetailOptionEntity(var name: String,
                                        @SerializedName("lokalise_key")
                                        var lokaliseKey: String,
                                        @SerializedName("for_closing_select_form")
                                        var forClosingSelectForm: Boolean)
