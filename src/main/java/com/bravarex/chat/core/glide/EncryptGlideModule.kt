/*
 * Registers three extra model loaders with Glide, so that ChatMessage, EncryptedModel and
 * model.ForwardImageModel values can each be loaded as an InputStream. Each loader is supplied
 * through its own factory.
 */
package com.bravarex.chat.core.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import app.chat.data.ChatMessage
import loader.ChatMessageLoader
import loader.EncryptedModel
import loader.EncryptedModelLoader
import java.io.InputStream

@GlideModule
class EncryptGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds each loader after any loaders already registered for that model and data
        // pair, so earlier ones are tried first.
        registry.append(ChatMessage::class.java, InputStream::class.java, ChatMessageLoader.Factory())
        registry.append(EncryptedModel::class.java, InputStream::class.java, EncryptedModelLoader.Factory())
        registry.append(model.ForwardImageModel::class.java, InputStream::class.java, model.ForwardImageModel.Factory())
    }
}
