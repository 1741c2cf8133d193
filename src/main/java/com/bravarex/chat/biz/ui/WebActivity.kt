package com.bravarex.chat.biz.ui

import com.alibaba.android.arouter.facade.annotation.Route

/** A web page at the route's "url" (QrScanner opens a read link here). */
@Route(path = "/biz/web_activity")
class WebActivity : WebContainerActivity()
