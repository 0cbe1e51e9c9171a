package app.messaging2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat as ActivityNavigator
import app.answer2.DefaultValueSupplier
import app.premium2.PremiumNoOpConsumer
import app.result.AppRouter
import app.session.AcknowledgeCallback
import app.signup.IxbeVoSelectFragment
import app.signup.LanguageUseCase
import app.signup.LearningLevelSetter
import app.signup.NativeLanguageCallback
import app.signup.PresenterCallback
import app.signup.SignUpNativeLanguageFragment
import com.bratetra.alrovio.data.entity.LanguageEntity
import io.reactivex.rxjava3.core.Single as p_2
import sources.LanguageUpdateSource

/**
 * The activity results of native-language sign-up (kind 9) and study-language sign-up (any other
 * kind, as IxbeVoSelectFragment passes 11). The answer action dialog's case (kind 8), which no own
 * file passes, stands in TaggedCallbackLibraryParts.kt.
 */
internal class TaggedCallback(val target: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p0: ActivityResult) {
        when (kind) {
            9 -> {
                val fragment = target as SignUpNativeLanguageFragment
                val result = p0 as ActivityResult
                val data = result.data
                // -1 is Activity.RESULT_OK; any other code leaves the language unchanged.
                if (data != null && result.resultCode == -1) {
                    val presenter = fragment.presenter
                    val entity = ActivityNavigator.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!! as LanguageEntity
                    val extras = data.extras
                    // Bundle.getInt yields 0 when the key is absent. Only missing extras give
                    // null, and the !! below then throws.
                    val oldLanguageId: Long? = if (extras != null) extras.getInt("oldLanguageId").toLong() else null
                    val languageId = oldLanguageId!!
                    val subscription = presenter.compositeSubscription
                    val useCase = presenter.useCase as LanguageUseCase
                    // An entity without a language id takes the old id. Only an entity that
                    // already has one but has level 0 gets a learning-level update. That flow is
                    // built but not added to the subscription.
                    if (entity.languageId == 0L) {
                        entity.languageId = languageId
                    } else if (entity.learningLevelId == 0L) {
                        val levelBuilder = AppRouter.createFlowWrapper(
                            p_2.create(AcknowledgeCallback(4)),
                            LearningLevelSetter(languageId, entity, 0)
                        )
                        levelBuilder.onError = DefaultValueSupplier(11)
                        levelBuilder.onSuccess = PremiumNoOpConsumer(13)
                        levelBuilder.build()
                    }
                    // Runs in both cases above, after any id copy, so the update uses the patched
                    // entity.
                    val builder = AppRouter.createFlowWrapper(
                        p_2.create(LanguageUpdateSource(useCase, entity, languageId, 3)),
                        NativeLanguageCallback(presenter, entity, 1)
                    )
                    builder.onSuccess = PresenterCallback(presenter, 1)
                    builder.onError = DefaultValueSupplier(9)
                    subscription.add(builder.build())
                }
                return
            }
            else -> {
                val fragment = target as IxbeVoSelectFragment
                val result = p0 as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // Request types other than 3 to 6 ignore the result.
                        when (fragment.requestType) {
                            3 -> {
                                val presenter = fragment.presenter
                                val entity = ActivityNavigator.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                presenter.selectLanguage(entity as LanguageEntity)
                            }
                            4 -> {
                                val entity = ActivityNavigator.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!! as LanguageEntity
                                fragment.presenter.changeLanguage(entity, entity.languageId)
                            }
                            5 -> {
                                val presenter = fragment.presenter
                                val entity = ActivityNavigator.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                presenter.addLanguage(entity as LanguageEntity)
                            }
                            6 -> {
                                val presenter = fragment.presenter
                                val entity = ActivityNavigator.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!! as LanguageEntity
                                val extras = data.extras
                                val oldLanguageId: Long? = if (extras != null) extras.getInt("oldLanguageId").toLong() else null
                                presenter.changeLanguage(entity, oldLanguageId!!)
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
