/*
 * Deserializes the setup-steps envelope by hand so that the steps are lifted out of entity.
 */
package com.dorvedor.rest.endpoint.setupsteps

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import unnamed.ResponseResult

/**
 * Reads the envelope {"result": {...}, "entity": {"steps": [...]}} into one flat [SetupStepsModel].
 */
class SetupStepsModelAdapter : JsonDeserializer<SetupStepsModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SetupStepsModel {
        val envelope = json.asJsonObject
        // Reads result through the context, so ResponseResult follows the Gson's own rules.
        val result: ResponseResult = context.deserialize(envelope.get("result"), ResponseResult::class.java)
        // A missing entity or steps array ends as null and becomes an empty list; an element that
        // is not an object throws.
        val steps = envelope.getAsJsonObject("entity")?.getAsJsonArray("steps")
            ?.map { it.asJsonObject }
            ?.map { SetupStepsModel.Step(it.text("title"), it.text("description"), it.text("imageUrl")) }
        return SetupStepsModel(result, steps ?: emptyList())
    }

    /**
     * A missing key or JSON null gives null, and a number is read as its text, so 3 gives "3".
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
