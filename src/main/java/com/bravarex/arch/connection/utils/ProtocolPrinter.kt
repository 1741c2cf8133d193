/*
 * A routable ARouter service that turns a Socket.Proto message into a readable string.
 */
package com.bravarex.arch.connection.utils

import chat33.comet.Socket
import com.alibaba.android.arouter.facade.template.IProvider

interface ProtocolPrinter: IProvider {

    //识别proto并转化
    fun print(proto: Socket.Proto): String
}
