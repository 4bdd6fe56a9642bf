/*
 * Sealed state whose only subtype, ConfigurationUpdate, passes an Android Configuration to the
 * base constructor, which does not keep it as a property.
 */
package app.story

import android.content.res.Configuration

internal sealed class ConfigurationState(configuration: Configuration) {
    class ConfigurationUpdate(config: Configuration) : ConfigurationState(config)
}
