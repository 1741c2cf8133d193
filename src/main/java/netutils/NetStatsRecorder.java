/*
 * Records per-key network timing and size as small JSON-style strings in a synchronized StatsMap.
 * SingletonHolder holds one shared instance.
 */
package netutils;

import anet.channel.util.StringUtils;

import java.util.Collections;
import java.util.Map;

public class NetStatsRecorder {

    public Map<String, String> statsMap;

    // The parameter is not used.
    public NetStatsRecorder(StatsMap ignored) {
        this.statsMap = Collections.synchronizedMap(new StatsMap(this));
    }

    public void recordStats(String key, o.a_2 stat) {
        // Blank keys are skipped. Otherwise the value stored is {"oneWayTime" : n, "totalSize" :
        // m}.
        if (StringUtils.isBlank(key)) {
            return;
        }
        StringBuilder buf = new StringBuilder(48);
        buf.append("{\"oneWayTime\" : ").append(stat.oneWayTime_ANet).append(", \"totalSize\" : ")
                .append(stat.totalSize).append("}");
        statsMap.put(key, buf.toString());
    }

    public static class SingletonHolder {
        public static NetStatsRecorder INSTANCE = new NetStatsRecorder(null);
    }
}
