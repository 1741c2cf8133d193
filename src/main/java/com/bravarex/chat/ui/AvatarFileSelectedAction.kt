/*
 * When a file is chosen, it is uploaded through the activity's view model by its absolute path.
 */
package com.bravarex.chat.ui

import java.io.File

class AvatarFileSelectedAction(private val activity: EditAvatarActivity) : (File) -> Unit {
    override fun invoke(file: File) {
        activity.viewModel.uploadAvatar(file.absolutePath)
    }
}
