/*
 * Fills SearchResultScopedFragment's routed fields from its arguments bundle. scope is read as an
 * int, and initResult is decoded from a string argument into a List of SearchResult through the
 * router's SerializationService.
 */
package com.bravarex.chat.search

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper
import app.chat.target.SearchResult

class `SearchResultScopedFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SearchResultScopedFragment
        // getArguments()!! throws if the fragment has no arguments; a missing scope key yields
        // getInt's default 0, the contacts scope.
        substitute.scope = substitute.getArguments()!!.getInt("scope")
        val object0 = substitute.getArguments()!!.getString("initResult")
        // Without a SerializationService, initResult keeps its current value and only an error is
        // logged.
        if (null != serializationService) {
            substitute.initResult = serializationService!!.parseObject(object0, object  : TypeWrapper<List<SearchResult>?>(){}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'initResult' in class 'SearchResultScopedFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
