package app.signup

import android.view.View
import app.languageselector.SelectorAdapter
import com.bratetra.alrovio.data.entity.LanguageEntity

/**
 * The study-language cards of the sign-up language step (SelectorAdapter's default mode): kind 0
 * is the language tap (the language selector, LanguageSelectHandler's else branch), 1 the level
 * tap (the level selector, its branch 0), and any other kind deletes the card's language. The
 * selectors get the ids of the languages the cards already show.
 */
class LanguageClickListener(val adapter: SelectorAdapter, val language: LanguageEntity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = (adapter.callback as IxbeVoSelectFragment).presenter
        val languageIds = (adapter.items as List<*>).map { (it as LanguageEntity).languageId.toInt() }.toTypedArray()
        when (kind) {
            0 -> LanguageSelectHandler(presenter, language, 1).invoke(languageIds)
            1 -> LanguageSelectHandler(presenter, language, 0).invoke(languageIds)
            else -> presenter.deleteLanguage(language)
        }
    }
}
