/*
 * Gson adapter that turns a Joda DateTime into its toString() form and parses it back.
 */
package ag.sportradar.android.spott.api.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime

/**
 * Reads and writes DateTime as an ISO-8601 string; null stays null.
 */
class DateTimeTypeAdapter : TypeAdapter<DateTime>() {

    override fun write(out: JsonWriter, value: DateTime?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): DateTime? {
        // A JSON null has to be consumed with nextNull() so the reader moves past it. nextString()
        // would not accept a null token.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A string that DateTime.parse cannot read throws here and fails the whole Gson parse.
        return DateTime.parse(reader.nextString())
    }
}
