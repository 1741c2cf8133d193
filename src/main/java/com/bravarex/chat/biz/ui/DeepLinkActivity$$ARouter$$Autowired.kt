/*
 * When ARouter injects DeepLinkActivity, copies the intent's "route" extra, a Uri, into its route
 * field.
 */
package com.bravarex.chat.biz.ui

import android.net.Uri
import com.alibaba.android.arouter.facade.template.ISyringe

class `DeepLinkActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as DeepLinkActivity
        substitute.route = substitute.intent.getParcelableExtra<Uri>("route")
    }
}
