/*
 * Copies the "address" extra of the activity's launching intent into AddFriendActivity.address,
 * using an empty string when the extra is missing; it also fetches a SerializationService through
 * ARouterHelper.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

class `AddFriendActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)

		val substitute = target as AddFriendActivity
		substitute.address = substitute.intent.getStringExtra("address") ?: ""
	}
}
