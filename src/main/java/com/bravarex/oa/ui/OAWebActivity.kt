package com.bravarex.oa.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.ui.WebContainerActivity

/** The team (OA) pages, at the route's "url". */
@Route(path = "/oa/web")
class OAWebActivity : WebContainerActivity()
