/* Stand-in for the Umeng push SDK's message: the custom key/value pairs a push carries (JSON "extra"). */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
