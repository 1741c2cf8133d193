package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.template.ISyringe
import model.Group

/** ARouter's injector for RemoveGroupUserActivity, as its compiler writes one: groupInfo from the "groupInfo" extra. */
class `RemoveGroupUserActivity$$ARouter$$Autowired` : ISyringe {
	override fun inject(target: Any?) {
		val activity = target as RemoveGroupUserActivity
		activity.groupInfo = activity.intent.getSerializableExtra("groupInfo") as Group?
	}
}
