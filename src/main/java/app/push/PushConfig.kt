/*
 * Exposes push-service keys for Umeng, Xiaomi and Huawei, each looked up by name through an
 * AssetConfig bound to push-pro.properties during object initialisation.
 */
package app.push

import app.file.AssetConfig

object PushConfig {


    object PushProperties : AssetConfig("push-pro.properties")

    /**
     * 友盟推送
     */
    val umengKey = PushProperties.getValue("UMENG_APP_KEY")

    val messageSecret = PushProperties.getValue("UMENG_MESSAGE_SECRET")

    /**
     * 小米推送
     */
    val xiaoMiPushId = PushProperties.getValue("MI_PUSH_ID")

    val xiaoMiKey = PushProperties.getValue("MI_PUSH_KEY")

    /**
     * 华为推送
     */
    val huaWeiId = PushProperties.getValue("HUAWEI_PUSH_ID")
}
