// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider (custom rows for the chat list; the app supplies none).
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
