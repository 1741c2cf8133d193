package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * 自动注入: the group, whether it may be edited and its avatar, from the extras the route names.
 */
class `EditGroupAvatarActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val activity = target as EditGroupAvatarActivity
        activity.groupId = activity.intent.getLongExtra("groupId", activity.groupId)
        activity.canEdit = activity.intent.getBooleanExtra("canEdit", activity.canEdit)
        activity.avatar = activity.intent.extras?.getString("avatar", activity.avatar) ?: activity.avatar
    }
}
