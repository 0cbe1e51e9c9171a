/*
 * Keeps a Gson-encoded list of URLs in one string preference. shouldShowSurvey returns false for
 * listed URLs and true for null or unlisted ones.
 */
package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.chibatching.kotpref.KotprefModel

object SurveyPref: KotprefModel() {

  private var SURVEY_URL_MAX_COUNT = 10

  private var notNowList by stringPref()

  fun addNotNowList(url: String) {
    val obj = getNotNowList()
    obj.urls.add(url)
    removeIfNeeded(obj)
    putNotNowList(obj)
  }

  fun shouldShowSurvey(url: String?): Boolean {
    url ?: return true
    return getNotNowList().urls.find { it == url } == null
  }

  private fun putNotNowList(obj: NotNowList) {
    notNowList = AbstractAppHelper.gson2.toJson(obj)
  }

  fun getNotNowList(): NotNowList {
    // A blank preference yields a new empty NotNowList.
    val list = if (notNowList.isBlank()) {
      NotNowList()
    } else {
      AbstractAppHelper.gson2.fromJson(notNowList, NotNowList::class.java)!!
    }
    return list
  }

  private fun removeIfNeeded(obj: NotNowList) {
    // Keeps the newest ten: with 12 URLs, removeCount is 2, and indices 2 through 11 remain.
    val removeCount = obj.urls.size - SURVEY_URL_MAX_COUNT
    if (removeCount > 0) {
      val sublist = obj.urls.filterIndexed { i, v -> (i > removeCount - 1) }
      obj.urls = sublist.toMutableList()
    }
  }

}
