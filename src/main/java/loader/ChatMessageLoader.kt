/*
 * Adapts a chat message to Glide by turning it into an EncryptedModel. It then hands the model to
 * the loader Glide's registry builds for that type, which does the actual reading and decrypting.
 */
package loader

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import java.io.File

/** Glide's loader of a chat message's picture: its local copy (plain) or its URL, encrypted under its chat's key. */
class ChatMessageLoader(private val loader: ModelLoader<EncryptedModel, InputStream>) : ModelLoader<ChatMessage, InputStream> {
    override fun buildLoadData(model: ChatMessage, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // A stored local copy is used only while its file still exists, otherwise the URL. With
        // neither, null tells Glide this loader has nothing for the model.
        val path = model.msg.localPath?.takeIf { File(it).exists() } ?: model.msg.url ?: return null
        return loader.buildLoadData(EncryptedModel(path, MessageUtils.getTargetId(model)), width, height, options)
    }

    /**
     * Every message is accepted here; a message without a picture gets null from buildLoadData.
     */
    override fun handles(model: ChatMessage) = true

    class Factory : ModelLoaderFactory<ChatMessage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) =
            ChatMessageLoader(multiFactory.build(EncryptedModel::class.java, InputStream::class.java))
        override fun teardown() {}
    }
}
