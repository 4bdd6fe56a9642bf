/*
 * Builds, from an optional interactive feature, the text of the JSON members that configure a web
 * page's join-live screens, modals and notifications. The one public method fills a fixed
 * template. Each text value is read from the feature's nested sections, passed through a private
 * escape helper and placed between quotes, while multi-line instruction texts go through the array
 * helper so that each line becomes one string item. Images fall back to an empty string or to the
 * caller's base64 image, and the privacy text falls back from translation data to a string
 * resource. The object holds no state, so calls may come in any order.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.escapeString
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature

import android.content.Context

import com.rennotec.R

/**
 * Stateless holder; every call to its method rebuilds the whole text from its arguments alone.
 */
object InteractiveWebViewJsonProvider {

    /**
     * Returns the members for helpUrl, sponsor and each join-live section. joinLiveInteractive may
     * be null, in which case every text field goes to its null or fallback handling.
     * requestToJoinLiveBase64Image is used as the image of both request sections whenever the
     * background video has no url.
     */
    fun getJS_REACTOO_TEXT(
        context: Context,
        joinLiveInteractive: InteractiveFeature?,
        requestToJoinLiveBase64Image: String,
    ): String {
        // The text starts with a newline and has no enclosing braces, so it is valid JSON only
        // once placed inside an object literal. Where an app-screen value and a modal value both
        // exist, the elvis operator picks the app-screen one and uses the modal one only when the
        // first is null. A null text is interpolated by Kotlin as the word null between quotes, so
        // a missing title gives "title": "null", whereas images fall back to an empty string.
        // Instructions "Step 1\nStep 2" end up as ["Step 1", "Step 2"].
        return "\n        \"helpUrl\": \"https://faqs.example/hc/en-gb\",\n        \"sponsor\": {\n" +
                "            \"sponsor_html\": \"Presented to you by <a target=\\\"_blank\\\" href=\\\"https://sponsor.example/\\\"><img src=\\\"https://sponsor.example/img/logo.png\\\" style='max-width: 80px; margin-top: 9px; margin-left: 4px;' onerror='this.style.display=\\\"none\\\"'/></a>\"\n" +
                "        },\n" +
                "        \"userChosenMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.userChosenModal?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.userChosenModal?.description?.get())}\",\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.userChosenModal?.button?.get())}\",\n" +
                "            \"button_cancel\": \"${escaped(joinLiveInteractive?.userChosenModal?.buttonCancel?.get())}\",\n" +
                "            \"image\": \"${escaped(joinLiveInteractive?.userChosenModal?.image?.url(context, Image.Size.Original) ?: "")}\"\n" +
                "        },\n" +
                "       \"requestToJoinMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.requestToJoinAppScreen?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.requestToJoinAppScreen?.description?.get())}\",\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.requestToJoinAppScreen?.button?.get())}\",\n" +
                "            \"image\": \"${escaped(joinLiveInteractive?.backgroundVideoAppScreen?.video?.url ?: requestToJoinLiveBase64Image)}\"\n" +
                "        },\n" +
                "        \"requestedToJoinMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.requestedToJoinAppScreen?.title?.get() ?: joinLiveInteractive?.requestedToJoinModal?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.requestedToJoinAppScreen?.description?.get() ?: joinLiveInteractive?.requestedToJoinModal?.description?.get())}\",\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.requestedToJoinAppScreen?.title?.get() ?: joinLiveInteractive?.requestedToJoinModal?.title?.get())}\",\n" +
                "            \"image\": \"${escaped(joinLiveInteractive?.backgroundVideoAppScreen?.video?.url ?: requestToJoinLiveBase64Image)}\"\n" +
                "        },\n" +
                "        \"onboardingStepOneMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.onboardingStepOneModal?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.onboardingStepOneModal?.description?.get())}\",\n" +
                "            \"instructions\": [\n                            \"${prepareInstructionsArray(joinLiveInteractive?.onboardingStepOneModal?.instructions?.get())}\"\n" +
                "                            ],\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.onboardingStepOneModal?.button?.get())}\",\n" +
                "            \"image\": \"${escaped(joinLiveInteractive?.onboardingStepOneModal?.image?.url(context, Image.Size.Original) ?: "")}\",\n" +
                "            \"privacy\": \"${escaped(TranslationManager.data?.get("mobile_app_app_interactive_privacy_policy") ?: context.resources.getString(R.string.join_live_privacy))}\" \n" +
                "        },\n" +
                "        \"onboardingStepTwoMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.onboardingStepTwoAppScreen?.title?.get() ?: joinLiveInteractive?.onboardingStepTwoModal?.title?.get())}\",\n" +
                "            \"instructions\": [\n                            \"${prepareInstructionsArray(joinLiveInteractive?.onboardingStepTwoAppScreen?.instructions?.get() ?: joinLiveInteractive?.onboardingStepTwoModal?.instructions?.get())}\"\n" +
                "                            ],\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.onboardingStepTwoAppScreen?.description?.get() ?: joinLiveInteractive?.onboardingStepTwoModal?.description?.get())}\",\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.onboardingStepTwoAppScreen?.button?.get() ?: joinLiveInteractive?.onboardingStepTwoModal?.button?.get())}\"\n" +
                "        },\n" +
                "        \"userIsBackstageNotificationMobile\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.userIsBackstageNotification?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.userIsBackstageNotification?.description?.get())}\"\n" +
                "        },\n" +
                "        \"userIsLiveNotificationMobile\": {\n" +
                "             \"title\": \"${escaped(joinLiveInteractive?.userIsLiveNotification?.title?.get())}\",\n" +
                "            \"description\": \"${escaped(joinLiveInteractive?.userIsLiveNotification?.description?.get())}\"\n" +
                "        },\n" +
                "        \"thankyouAndFeedbackModal\": {\n" +
                "            \"title\": \"${escaped(joinLiveInteractive?.thankyouAndFeedbackModal?.title?.get())}\",\n" +
                "            \"description\": \"${joinLiveInteractive?.thankyouAndFeedbackModal?.description?.get()?.escapeString()}\",\n" +
                "            \"button\": \"${escaped(joinLiveInteractive?.thankyouAndFeedbackModal?.button?.get())}\"\n" +
                "        }\n        "
    }

    // Joins the lines of the text as the items of a JSON string array; a missing text yields "null".
    private fun prepareInstructionsArray(instructions: String?) =
        instructions?.split("\n")?.map { it.escapeString() }?.joinToString("\", \"").toString()

    /**
     * Returns null for null input rather than an empty string, which the string templates above
     * render as the text null. Non-null input goes through the escapeString extension, the same
     * one prepareInstructionsArray applies to each line.
     */
    private fun escaped(value: String?) = value?.escapeString()
}
