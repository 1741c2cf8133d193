/*
 * Provides the controls overlaid on a dkplayer VideoView. The player hands it a ControlWrapper in
 * attach, then reports play states and progress back through the IControlComponent callbacks. Play
 * and seek go to that wrapper. Close, forward, gallery and the long-press menu go to the Listener,
 * so clicks that arrive before attach or without a listener do nothing. The seek bar works in the
 * same units as the progress the player reports.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DkplayerCustomControlViewBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * The video gallery's controls, a dkplayer control component (dkplayer_custom_control_view): play/pause and the
 * progress, close, forward, the chat's files (gallery) and the download button; a long press asks [Listener] for the menu.
 */
class CustomControlView(context: Context) : FrameLayout(context), IControlComponent {
    interface Listener {
        fun openFileManager()
        fun showMenu(view: View?)
        fun close()
        fun forward()
        fun isEnabled(): Boolean
    }

    var listener: Listener? = null
    private var wrapper: ControlWrapper? = null
    /**
     * Inflates the binding without a parent and then adds it as this view's only child.
     */
    private val root = DkplayerCustomControlViewBinding.inflate(LayoutInflater.from(context)).root.also { addView(it) }
    private val seekBar = root.findViewById<SeekBar>(R.id.seekBar)
    /**
     * Public so that callers can attach their own download handling; nothing here sets a listener
     * on it.
     */
    val ivDownload: View = root.findViewById(R.id.iv_download)

    init {
        root.findViewById<View>(R.id.iv_play).setOnClickListener { wrapper?.togglePlay() }
        root.findViewById<View>(R.id.iv_close).setOnClickListener { listener?.close() }
        root.findViewById<View>(R.id.iv_forward).setOnClickListener { listener?.forward() }
        root.findViewById<View>(R.id.iv_gallery).setOnClickListener { listener?.openFileManager() }
        // The long press is always consumed, and the menu shows only when the listener reports
        // itself enabled.
        root.setOnLongClickListener { if (listener?.isEnabled() == true) listener?.showMenu(it); true }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The fromUser check stops the updates from setProgress from seeking the player back
            // to where it already is.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) { if (fromUser) wrapper?.seekTo(progress.toLong()) }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    override fun attach(controlWrapper: ControlWrapper) { wrapper = controlWrapper }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    /**
     * The play button is selected only while the state is playing. Entering that state asks the
     * wrapper to start its progress updates.
     */
    override fun onPlayStateChanged(playState: Int) {
        root.findViewById<View>(R.id.iv_play).isSelected = playState == VideoView.STATE_PLAYING
        if (playState == VideoView.STATE_PLAYING) wrapper?.startProgress()
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Duration and position share one unit, so a user's drag to progress p seeks to p in that same
     * unit.
     */
    override fun setProgress(duration: Int, position: Int) {
        seekBar.max = duration
        seekBar.progress = position
        root.findViewById<TextView>(R.id.curr_time).text = PlayerUtils.stringForTime(position)
        root.findViewById<TextView>(R.id.total_time).text = PlayerUtils.stringForTime(duration)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
}
