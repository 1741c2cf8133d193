/*
 * Copies ShopTransferActivity's showNFT and token from the intent extras of the same names.
 */
package com.sylerix.shop.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.wallet.sdk.db.entity.Coin

/**
 * 为 ShopTransferActivity 注入路由参数
 */
class `ShopTransferActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ShopTransferActivity
    substitute.showNFT = substitute.intent.getBooleanExtra("showNFT", substitute.showNFT)
    // A missing extra, or one that is not a Coin, leaves token as it was.
    substitute.token = substitute.intent.getSerializableExtra("token") as? Coin ?: substitute.token
  }
}
