package extension

import model.Group

/** Whether the account is in the group (flag bit 1). */
fun Group.hasOddFlag() = flag and 1 == 1

/** Whether the whole group is muted (mute type 1), which holds its plain members. */
fun Group.isFlagOneSet() = muteType == 1
