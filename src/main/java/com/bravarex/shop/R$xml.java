/*
 * Names nine XML resources with fixed int constants in the same pattern as the string holder:
 * static final fields, no state, and a private constructor so nothing can instantiate it.
 */
package com.bravarex.shop;

public final class R$xml {
  public static final int file_paths = 2132148224;

  public static final int image_share_filepaths = 2132148226;

  public static final int standalone_badge = 2132148227;

  public static final int standalone_badge_gravity_bottom_end = 2132148228;

  public static final int standalone_badge_gravity_bottom_start = 2132148229;

  public static final int standalone_badge_gravity_top_start = 2132148230;

  public static final int standalone_badge_offset = 2132148231;

  public static final int update_file_paths = 2132148232;

  public static final int widget_file_paths = 2132148233;

  private R$xml() {}
}
