// Stand-in for the vendor chat/widget SDK (not served by any registry): the chat view, a list of
// the session's messages (the SDK's default_chat_cell rows) with its chat_input row that posts new
// ones.
package com.melmetix.engagementsdk.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import com.melmetix.engagementsdk.databinding.ChatInputBinding
import com.melmetix.engagementsdk.databinding.DefaultChatCellBinding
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
    private val inputRow = ChatInputBinding.inflate(LayoutInflater.from(context), this, false)
    private val input = inputRow.edittextChatMessage
    private val send = inputRow.buttonChatSend
    private var session: MelmeTixChatSession? = null

    init {
        orientation = VERTICAL
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(inputRow.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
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
        inputRow.root.visibility = if (visible == false) GONE else VISIBLE
    }

    private suspend fun load(chatSession: MelmeTixChatSession) {
        val list = runCatching { chatSession.messages() }.onFailure { Timber.w(it) }.getOrNull() ?: return
        if (chatSession != session) return
        messages.removeAllViews()
        list.forEach {
            val cell = DefaultChatCellBinding.inflate(LayoutInflater.from(context), messages, false)
            cell.imgChatAvatar.visibility = if (chatSession.shouldDisplayAvatar) VISIBLE else GONE
            cell.chatNickname.text = it.sender_nickname
            cell.chatMessage.text = it.message
            messages.addView(cell.root)
        }
        scroll.post { scroll.fullScroll(FOCUS_DOWN) }
    }
}
