/*
 * Fills GroupQRCodeActivity.groupInfo from the launching intent's serializable "groupInfo" extra.
 * The activity triggers this through the router inject call at the start of its initView.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import model.Group
import router.ARouterHelper

/**
 * 自动注入
 */
class `GroupQRCodeActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
		val activity = target as GroupQRCodeActivity
		activity.groupInfo = activity.intent.getSerializableExtra("groupInfo") as Group?
	}
}
