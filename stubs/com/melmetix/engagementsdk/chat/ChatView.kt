// Stand-in for the vendor chat/widget SDK (not served by any registry): the chat view, a list of
// the session's messages with an input row that posts new ones.
package com.melmetix.engagementsdk.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val messages = LinearLayout(context).apply { orientation = VERTICAL }
    private val scroll = ScrollView(context).apply { addView(messages) }
    private val input = EditText(context)
    private val send = Button(context).apply { text = "Send" }
    private val inputRow = LinearLayout(context).apply {
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(send)
    }
    private var session: MelmeTixChatSession? = null

    init {
        orientation = VERTICAL
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(inputRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        send.setOnClickListener {
            val text = input.text.toString().trim()
            val current = session ?: return@setOnClickListener
            if (text.isEmpty()) return@setOnClickListener
            input.text.clear()
            scope.launch {
                runCatching { current.sendMessage(text) }.onFailure { Timber.w(it) }
                load(current)
            }
        }
    }

    fun setSession(chatSession: MelmeTixChatSession?) {
        session = chatSession
        scope.coroutineContext.cancelChildren()
        messages.removeAllViews()
        chatSession?.let { scope.launch { load(it) } }
    }

    fun setChatInputVisible(visible: Boolean?) {
        inputRow.visibility = if (visible == false) GONE else VISIBLE
    }

    private suspend fun load(chatSession: MelmeTixChatSession) {
        val list = runCatching { chatSession.messages() }.onFailure { Timber.w(it) }.getOrNull() ?: return
        if (chatSession != session) return
        messages.removeAllViews()
        list.forEach {
            val sender = if (chatSession.shouldDisplayAvatar) "\u25CF ${it.sender_nickname}" else it.sender_nickname
            messages.addView(TextView(context).apply { text = "$sender: ${it.message}" })
        }
        scroll.post { scroll.fullScroll(FOCUS_DOWN) }
    }
}
