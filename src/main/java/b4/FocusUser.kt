package b4

import app.chat.target.ChatTargetOwner

/** One user who focused a message ([uid], at [time]), as the focus list shows it: [target] its group member's name and avatar. */
class FocusUser(val uid: String, val time: Long, val target: ChatTargetOwner?)
