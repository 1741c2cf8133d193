package app.repository

import app.api.ChatApi

/**
 * 聊天repository
 */
class ChatRepository(val chatApi: ChatApi)
