package com.bravarex.chat.widget

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ext.ToastUtils
import app.ui.listener.AudioRecordTask
import app.ui.listener.RecorderInfoListener
import com.bravarex.chat.R
import prefs.AudioConstants
import java.io.File

/**
 * Hold to record a voice message: a press starts the recorder, the release ends it and hands the file and its
 * seconds to [onRecorded]; one shorter than a second is dropped with a tip.
 */
class AudioRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onRecorded: ((String, Int) -> Unit)? = null
    private var recorder: AudioRecorder? = null
    /** Whole seconds recorded, counted by the scheduled task. */
    private var seconds = 0
    private val tick = AudioRecordTask(this, 0)

    init {
        setText(R.string.chat_record_state_prepared)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                seconds = 0
                recorder = AudioRecorder(File(context.cacheDir, "voice_${System.currentTimeMillis()}.amr")).apply { start() }
                setText(R.string.chat_record_state_recording)
                postDelayed(tick, 1000)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finish()
        }
        return true
    }

    private fun finish() {
        val done = recorder ?: return
        recorder = null
        removeCallbacks(tick)
        done.stop()
        setText(R.string.chat_record_state_prepared)
        if (seconds < 1) ToastUtils.show(context, R.string.chat_record_tips_too_short) else onRecorded?.invoke(done.file.path, seconds)
    }

    /** The microphone recording into [file]. */
    inner class AudioRecorder(val file: File) {
        private val media = MediaRecorder()

        fun start() = media.run {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(file.path)
            setMaxDuration(AudioConstants.maxDuration * 1000)
            setOnInfoListener(RecorderInfoListener(this@AudioRecorder))
            prepare()
            start()
        }

        fun stop() = media.run { try { stop() } catch (e: RuntimeException) { } finally { release() } }

        /** The recorder stopped at its limit: the recording ends as if released. */
        fun onMaxDurationReached() = finish()
    }

    companion object {
        /** Each second of a recording: counted, and the next one scheduled. */
        @JvmStatic
        fun runScheduledTask(button: AudioRecordButton) {
            button.seconds++
            button.postDelayed(button.tick, 1000)
        }
    }
}
