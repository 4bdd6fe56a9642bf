// Stand-in for the vendor chat/widget SDK (not served by any registry): lets the host app draw a
// widget kind itself; a null view leaves the SDK's own plain view.
package com.melmetix.engagementsdk.widget

import android.view.View
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel

interface WidgetViewFactory {
    fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View?

    fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View?
}
