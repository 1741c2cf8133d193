/*
 * Sets ChatServerListFragment.selectable from its arguments under "selectable"; getBoolean yields
 * false for a missing key, and the !! throws NullPointerException when the fragment has no
 * arguments.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

class `ChatServerListFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)

		val substitute = target as ChatServerListFragment
		substitute.selectable = substitute.arguments!!.getBoolean("selectable")
	}
}
