/*
 * Lists the five routes of ARouter's "red_packet" group in the map keyed by path: two providers, a
 * fragment and two activities. The route type decides what navigation yields. A provider is built
 * once and shared, a fragment route gives a new instance on each call, and an activity route
 * starts that screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.redpacket.di.RedPacketInjector;
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment;
import com.bravarex.chat.redpacket.impl.RedPacketServiceImp;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;
import com.bravarex.chat.redpacket.ui.RedPacketRecordActivity;

import java.util.Map;

/**
 * Route table for group "red_packet".
 */
public class ARouter$$Group$$red_packet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/red_packet/injector", RouteMeta.build(RouteType.PROVIDER, RedPacketInjector.class, "/red_packet/injector", "red_packet", null, -1, Integer.MIN_VALUE));
    // For a fragment route, navigation returns the new object, so the caller casts it and shows it
    // itself.
    atlas.put("/red_packet/red_packet_dialog", RouteMeta.build(RouteType.FRAGMENT, RedPacketDialogFragment.class, "/red_packet/red_packet_dialog", "red_packet", null, -1, Integer.MIN_VALUE));
    atlas.put("/red_packet/red_packet_detail", RouteMeta.build(RouteType.ACTIVITY, RedPacketDetailActivity.class, "/red_packet/red_packet_detail", "red_packet", null, -1, Integer.MIN_VALUE));
    atlas.put("/red_packet/red_packet_record", RouteMeta.build(RouteType.ACTIVITY, RedPacketRecordActivity.class, "/red_packet/red_packet_record", "red_packet", null, -1, Integer.MIN_VALUE));
    atlas.put("/red_packet/service", RouteMeta.build(RouteType.PROVIDER, RedPacketServiceImp.class, "/red_packet/service", "red_packet", null, -1, Integer.MIN_VALUE));
  }
}
