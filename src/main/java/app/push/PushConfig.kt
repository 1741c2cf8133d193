package app.push

import app.file.AssetConfig

/**
 * Every key is read from push-pro.properties once, when PushConfig is first accessed.
 */
object PushConfig {


    object PushProperties : AssetConfig("push-pro.properties")

    /**
     * 友盟推送
     */
    val umengKey = PushProperties.getProperty("UMENG_APP_KEY")

    val messageSecret = PushProperties.getProperty("UMENG_MESSAGE_SECRET")

    /**
     * 小米推送
     */
    val xiaoMiPushId = PushProperties.getProperty("MI_PUSH_ID")

    val xiaoMiKey = PushProperties.getProperty("MI_PUSH_KEY")

    /**
     * 华为推送
     */
    val huaWeiId = PushProperties.getProperty("HUAWEI_PUSH_ID")
}
