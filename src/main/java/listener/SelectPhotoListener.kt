package listener

/** The choice made in SelectPhotoDialog. */
interface SelectPhotoListener {
    fun onOpenGallery()
    fun onTakePhoto()
}
