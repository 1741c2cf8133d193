package app.redpacket.backing

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.bravarex.chat.redpacket.ui.PacketRecordFragment
import app.redpacket.RedPacketDetail
import state.LoadingState

/**
 * Type 0 forwards loading states to the fragment; any other type receives the id
 * of a red packet whose list item has to be refreshed with status "3".
 */
class PacketRecordObserver(val fragment: PacketRecordFragment, type: Int) : Observer<Any> {

    val type: Int

    override fun onChanged(t: Any) {
        when (type) {
            0 -> fragment.handleLoadState(t as LoadingState)
            else -> {
                // This cast throws if the emitted value does not match this observer's type.
                val itId = t as String
                if (1 == fragment.recordType) {
                    fragment.mAdapter.let {
                        it.data.forEachIndexed { index, any ->
                            if (itId == (any as RedPacketDetail).packetId) {

                                // Sent as a payload so the adapter can rebind just the status; the
                                // loop never breaks, so every item with this id is refreshed.
                                it.notifyItemChanged(index, bundleOf(Pair("status", "3")))

                            }
                        }
                    }
                }
            }
        }
    }

    init {
        this.type = type
    }

}
