/*
 * Shows the prepare screen and fills the title field from the intent's "name" extra. Back and
 * cancel both close the screen. Tapping the cover opens a gallery picker, and the picked picture
 * then replaces the cover. The cover view is passed into the picker callback, which loads the
 * picked file's path into it with a placeholder.
 */
package com.tencent.qcloud.xiaozhibo.anchor.prepare

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.chat.media.ImageLoaderEngine
import app.ui.ext.loadImage
import com.bravarex.chat.live.R
import com.bravarex.chat.live.databinding.ActivityPreBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/** The anchor's prepare screen: the live stream's title, cover, location and what it records. */
class TCAnchorPrepareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityPreBinding.inflate(layoutInflater).root)
        // A missing extra gives null text, which leaves the field empty.
        findViewById<EditText>(R.id.anchor_tv_title).setText(intent.getStringExtra("name"))
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.anchor_btn_cancel).setOnClickListener { finish() }
        val cover = findViewById<ImageView>(R.id.anchor_btn_cover)
        cover.setOnClickListener { pickCover(cover) }
    }

    /** The cover is a picture picked from the gallery, shown in its place. */
    private fun pickCover(cover: ImageView) {
        // The picker allows at most one image and shows no camera entry, and it reports back
        // through the listener below.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCamera(false)
            .theme(R.style.chat_picture_style).imageEngine(ImageLoaderEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result, or an item without a path, leaves the cover
                    // unchanged.
                    result?.firstOrNull()?.path?.let { cover.loadImage(it, R.drawable.biz_image_placeholder) }
                }

                override fun onCancel() {}
            })
    }
}
