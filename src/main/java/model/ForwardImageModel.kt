/*
 * Lets Glide load a merged forward's pictures. Factory builds a Loader over whatever loader is
 * registered for EncryptedModel, and Loader passes each model on as an EncryptedModel with a
 * single source.
 */
package model

import app.chat.data.ChatListItem
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import loader.EncryptedModel
import java.io.File
import java.io.InputStream

/** A picture of a merged forward for Glide: the [item]'s local copy, else its URL; [path] is the merged message's file. */
data class ForwardImageModel(val item: ChatListItem, val path: String) {
    class Loader(private val loader: ModelLoader<EncryptedModel, InputStream>) : ModelLoader<ForwardImageModel, InputStream> {
        override fun buildLoadData(model: ForwardImageModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
            // An existing local copy is used before the content URL. With neither, null means
            // Glide has no load for this model.
            val url = model.item.content.localPath?.takeIf { File(it).exists() } ?: model.item.content.url ?: return null
            return loader.buildLoadData(EncryptedModel(url, null), width, height, options)
        }

        /**
         * Every model is accepted; a missing source shows up as null in buildLoadData.
         */
        override fun handles(model: ForwardImageModel) = true
    }

    class Factory : ModelLoaderFactory<ForwardImageModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) = Loader(multiFactory.build(EncryptedModel::class.java, InputStream::class.java))
        override fun teardown() {}
    }
}
