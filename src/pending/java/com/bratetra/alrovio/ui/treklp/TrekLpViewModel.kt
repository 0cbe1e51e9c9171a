/*
 * Reads the cached master data on an IO thread and picks the business-course payment plan whose
 * currency matches the device language (yen for Japanese, dollars otherwise), along with the IT1
 * plan. It publishes the business price as formatted text through trekPrice and keeps both plan
 * identifiers for later reads. init must run, and its coroutine must finish, before businessPlan
 * or itPlan is read; otherwise their getters throw.
 */
package com.bratetra.alrovio.ui.treklp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrekLpViewModel : ViewModel() {

    private val _trekPrice = MutableLiveData<String>()
    val trekPrice: LiveData<String>
        get() = _trekPrice

    /**
     * Stays null until init finds a matching business plan; the getter below throws instead of
     * returning null.
     */
    private var _businessPlan: String? = null
    val businessPlan: String
        get() = _businessPlan ?: throw IllegalStateException("Business Plan not found")

    private var _itPlan: String? = null
    val itPlan: String
        get() = _itPlan ?: throw IllegalStateException("IT Plan not found")

    fun init() {
        viewModelScope.launch {
            // Japanese-locale users get yen plans, everyone else dollar plans
            val currency = if (Locale.getDefault().language == Locale.JAPANESE.language) "jpy" else "usd"
            withContext(Dispatchers.IO) {
                val stripePaymentPlan = MasterDataPref.getMaserData()?.trek?.stripePaymentPlans

                stripePaymentPlan
                        ?.firstOrNull { it.kind == MasterDataEntity.TrekCourseKind.BUSINESS && it.currency == currency }
                        ?.also {
                            _businessPlan = it.plan
                            // This uses postValue because the code runs on an IO thread. For
                            // example, a price of 9800 formats as "9,800" under an English or
                            // Japanese default locale.
                            _trekPrice.postValue(NumberFormat.getNumberInstance().format(it.price.toDouble()))
                        }

                // The IT1 plan is matched by kind alone, whatever its currency, and the first
                // match in the list wins.
                stripePaymentPlan
                        ?.firstOrNull { it.kind == MasterDataEntity.TrekCourseKind.IT1 }
                        ?.also {
                            _itPlan = it.plan
                        }
            }
        }
    }
}
