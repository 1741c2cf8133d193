package com.bravarex.chat.core.data.bean

/**
 * @Description        侦听消息动作类型
 */
enum class MessageAction {
    //添加新消息
    ADD_MSG,
    //删除指定消息
    REMOVE_MSG,
    //更新消息状态
    UPDATE_STATE,
    //更新消息内容
    UPDATE_CONTENT,
    //消息被撤回
    REVOKE_MSG,
    //更新关注信息
    UPDATE_FOCUS,
    //更新联系人
    UPDATE_CONTACT
}
