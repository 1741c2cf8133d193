/*
 * Copies the router arguments showNFT, chain and platform from a DrawerAssetsFragment's arguments
 * bundle into its fields when inject is called with that fragment; any other target makes the cast
 * throw.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

/**
 * 为 DrawerAssetsFragment 注入路由参数
 */
class `DrawerAssetsFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DrawerAssetsFragment
    // Bundle.getBoolean returns false for a missing key, replacing the field's default of true; a
    // null arguments bundle throws on the !! here.
    substitute.showNFT= substitute.arguments!!.getBoolean("showNFT")
    substitute.chain= substitute.arguments!!.getString("chain")
    substitute.platform= substitute.arguments!!.getString("platform")
  }
}
