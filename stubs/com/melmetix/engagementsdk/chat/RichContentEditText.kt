// Stand-in for the vendor chat/widget SDK (not served by any registry): the chat input's text
// field (chat_input layout), a plain EditText.
package com.melmetix.engagementsdk.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class RichContentEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
