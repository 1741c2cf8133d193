/*
 * Drives a chat's file management screen through the MediaChat rule. The helper sends a text file
 * and a PNG to one chat and waits until the rule's server holds each message. It then opens the
 * screen from the title bar and builds it from the started intent. One test reads both tabs'
 * adapters, checks the file row's uploader, deletes the file in edit mode, and recreates the
 * screen to confirm the deletion was kept. The other test clears the file's local path so the
 * detail must download it, then checks the saved bytes, the progress and the path text.
 */
package com.bravarex.chat.media

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.R
import com.bravarex.chat.conversation.MediaChat
import com.bravarex.chat.conversation.chooseFromTitleBar
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.FileDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.AppSettings
import java.io.File

/** A chat's files and media (/main/file_management), a file's detail (/main/file_detail) and its download. */
@RunWith(RobolectricTestRunner::class)
class FileManagementTest {
    @get:Rule
    val stand = MediaChat()

    /** Bob's chat, after sending him a file and a picture (uploaded to the OSS stand-in); then its file management. */
    private fun sendFileAndPictureThenOpenFileManagement(): FileManagementActivity {
        // The waits below expect the server to hold 1 and then 2 messages, so they assume it
        // starts each test empty.
        val chat = stand.open("1BobAddress", "send me the notes", 9)
        chat.onFilePicked(File(chat.cacheDir, "notes.txt").apply { writeText("the notes") }.absolutePath)
        waitFor("the file sent") { stand.server.messages().size == 1 }
        val photo = File(chat.cacheDir, "photo.png")
        // A 4x3 PNG is enough for the message to be sent as a picture and listed in the media tab.
        photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.onImagePicked(photo)
        waitFor("the picture sent") { stand.server.messages().size == 2 }

        // The title bar's action offers the chat's files.
        chat.chooseFromTitleBar(R.string.chat_title_file_management)
        // The intent is only peeked while polling, so the next line can still take it.
        waitFor("the screen") { shadowOf(chat).peekNextStartedActivity() != null }
        val intent = shadowOf(chat).nextStartedActivity
        return Robolectric.buildActivity(FileManagementActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails if the fragment manager holds none or several fragments of the type, so each
     * lookup is unambiguous.
     */
    private fun FileManagementActivity.fileTab() = supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single()
    private fun FileManagementActivity.mediaTab() = supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000x2000 layout makes the list bind
     * its rows, so getChildAt(i) returns the i-th row on screen.
     */
    private fun RecyclerView.row(i: Int): View { measure(0, 0); layout(0, 0, 1000, 2000); return getChildAt(i) }

    @Test
    fun listsTheChatsFilesAndMediaAndDeletesTheChecked() {
        val screen = sendFileAndPictureThenOpenFileManagement()
        waitFor("the lists") { screen.fileTab().mAdapter.data.isNotEmpty() && screen.mediaTab().mAdapter.data.isNotEmpty() }
        assertEquals(listOf("notes.txt"), screen.fileTab().mAdapter.data.map { it.msg.fileName })
        // Its row names the uploader: this account, which has no nickname.
        val uploader = screen.fileTab().binding.rvChatFile.row(0).findViewById<TextView>(R.id.tv_uploader)
        assertEquals(GlobalContext.get().get<AppSettings>().address, uploader.text.toString())
        // The media tab: the picture under its date.
        screen.findViewById<View>(R.id.tv_media).performClick()
        // The picture's date header followed by the picture itself gives true, false.
        assertEquals(listOf(true, false), screen.mediaTab().mAdapter.data.map { it.isHeader })

        // Edit mode: the file's row checked, then deleted once confirmed.
        screen.findViewById<View>(R.id.tv_file).performClick()
        screen.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_operation).visibility)
        // In edit mode this click checks the row; it does not open the detail.
        screen.fileTab().binding.rvChatFile.row(0).performClick()
        screen.findViewById<View>(R.id.tv_delete).performClick()
        // tv_right confirms the dialog that delete shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("the file deleted") { screen.fileTab().mAdapter.data.isEmpty() }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_operation).visibility)
        // The picture stays, and the stored chat has no file any more.
        assertEquals(1, screen.mediaTab().mAdapter.data.count { !it.isHeader })
        // recreate() rebuilds the fragments, so the lists below are loaded again from the stored
        // chat and not kept in memory.
        screen.recreate()
        waitFor("the lists again") { screen.mediaTab().mAdapter.data.isNotEmpty() }
        assertEquals(emptyList<Any>(), screen.fileTab().mAdapter.data)
    }

    @Test
    fun aFilesDetailDownloadsItIntoDownloadsWithProgress() {
        val screen = sendFileAndPictureThenOpenFileManagement()
        waitFor("the file list") { screen.fileTab().mAdapter.data.isNotEmpty() }
        val file = screen.fileTab().mAdapter.data.single()
        file.msg.localPath = null // as on another device: only its URL
        // The row opens the detail from ARouter's Application (that of its first init in this JVM: made this test's).
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Because the start goes through the application context, it is looked up on the
        // application's shadow below and not on the screen's.
        screen.fileTab().binding.rvChatFile.row(0).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("the detail") { app.peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(FileDetailActivity::class.java, app.nextStartedActivity).setup().get()
        assertEquals("notes.txt", detail.findViewById<TextView>(R.id.tv_file_name).text.toString())

        detail.findViewById<View>(R.id.tv_download).performClick()
        // Hiding the download button marks the end of the download; the file and the progress are
        // checked only after it.
        waitFor("the download") { detail.findViewById<View>(R.id.tv_download).visibility == View.GONE }
        @Suppress("DEPRECATION")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ChatPro/notes.txt")
        assertArrayEquals("the notes".toByteArray(), saved.readBytes())
        assertEquals(100, detail.findViewById<ProgressBar>(R.id.pb_download).progress)
        // The expected text is the same resource formatted with the saved path, so both sides are
        // built the same way.
        assertEquals(detail.getString(R.string.chat_tips_file_download_to, saved.path), detail.findViewById<TextView>(R.id.tv_file_path).text.toString())
    }
}
