package modules

import answerfeedback.AnswerFeedbackRepository
import app.di.DataModule
import com.bratetra.alrovio.data.entity.AlroVioImageUrlEntity
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import javax.inject.Provider

/**
 * Kind 0 gives the answer-feedback repository; any other kind the app's Gson: snake_case field
 * names, the server's date format and image URLs read through [AlroVioImageUrlEntity.Deserializer].
 */
class JsonFactory(val module: DataModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> AnswerFeedbackRepository()
        else -> GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(AlroVioImageUrlEntity::class.java, AlroVioImageUrlEntity.Deserializer())
            .create()
    }
}
