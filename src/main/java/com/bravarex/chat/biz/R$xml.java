/*
 * Holds int identifiers for XML resources, all with package byte 0x7f and type byte 0x16, in name
 * order; index 0x0001 is skipped between file_paths and image_share_filepaths, the rest run to
 * 0x0009.
 */
package com.bravarex.chat.biz;

public final class R$xml {
  public static final int file_paths = 0x7f160000;

  public static final int image_share_filepaths = 0x7f160002;

  public static final int standalone_badge = 0x7f160003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160005;

  public static final int standalone_badge_gravity_top_start = 0x7f160006;

  public static final int standalone_badge_offset = 0x7f160007;

  public static final int update_file_paths = 0x7f160008;

  public static final int widget_file_paths = 0x7f160009;

  private R$xml() {
  }
}
