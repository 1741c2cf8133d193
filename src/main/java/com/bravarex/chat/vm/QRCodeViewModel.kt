/*
 * Saves a QR bitmap into the gallery under AppConfig.imageDir and publishes the returned Uri, with
 * a loading indicator shown during the save.
 */
package com.bravarex.chat.vm

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import config.AppConfig
import settings.AppSettings
import app.utils.GalleryImageSaver

class QRCodeViewModel(
    delegate: AppSettings
) : LoadingViewModel(), AppSettings by delegate {

    val imagePathLiveData by lazy { MutableLiveData<Uri?>() }


    fun saveQrImage(context: Context, bitmap: Bitmap) {
        try {
            showLoading(true)
            val uri = GalleryImageSaver.saveBitmap(context, bitmap, AppConfig.imageDir)
            hideLoading()
            imagePathLiveData.value = uri
        } finally {
            // The bitmap is recycled even when saving throws, so callers must not draw it after
            // this call.
            bitmap.recycle()
            hideLoading()
        }

    }

}
