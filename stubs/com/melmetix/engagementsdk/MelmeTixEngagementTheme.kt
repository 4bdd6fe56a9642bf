// Stand-in for the vendor chat/widget SDK (not served by any registry): the widget theme, read
// from a JSON object {"backgroundColor":"#rrggbb","fontColor":"#rrggbb"} (both optional).
package com.melmetix.engagementsdk

import android.graphics.Color
import com.google.gson.JsonObject
import com.melmetix.engagementsdk.core.services.network.Result

data class MelmeTixEngagementTheme(val backgroundColor: Int?, val fontColor: Int?) {
    companion object {
        fun instanceFrom(json: JsonObject): Result<MelmeTixEngagementTheme> = try {
            Result.Success(
                MelmeTixEngagementTheme(
                    json.get("backgroundColor")?.asString?.let(Color::parseColor),
                    json.get("fontColor")?.asString?.let(Color::parseColor)
                )
            )
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
