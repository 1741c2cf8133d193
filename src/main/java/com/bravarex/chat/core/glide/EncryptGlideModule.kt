package com.bravarex.chat.core.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import x0.a_2
import app.chat.data.ChatMessage
import loader.ChatMessageLoader
import loader.EncryptedModel
import loader.EncryptedModelLoader
import java.io.InputStream

/**
 * Each model class is paired with InputStream and its own Factory, so ChatMessage and
 * EncryptedModel sources get separate loaders.
 */
class EncryptGlideModule : a_2() {
    override fun b(context: Context, glide: Glide, registry: Registry) {
        glide.registry.c(ChatMessage::class.java, InputStream::class.java, ChatMessageLoader.Factory())
        glide.registry.c(EncryptedModel::class.java, InputStream::class.java, EncryptedModelLoader.Factory())
    }
}
