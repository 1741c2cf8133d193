package call

import java.util.concurrent.atomic.AtomicReference

/** A call as AppUtils reads it: its [id] (0 for none), [status] and whether it is waiting or on the call. */
class Draft(val id: Long, val status: Int) {
    val callState = AtomicReference(State.WAITING)

    enum class State { WAITING, ON_CALLING }
}
