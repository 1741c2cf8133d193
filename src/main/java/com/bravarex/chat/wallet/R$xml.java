/*
 * Holds int identifiers for XML resources; each is a compile-time constant that Android APIs
 * accept to find a packaged XML file.
 */
package com.bravarex.chat.wallet;

public final class R$xml {
    /**
     * file_paths, update_file_paths and widget_file_paths are three separate entries with separate
     * values.
     */
    public static final int file_paths = 2132148224;
    public static final int image_share_filepaths = 2132148226;
    public static final int standalone_badge = 2132148227;
    public static final int standalone_badge_gravity_bottom_end = 2132148228;
    public static final int standalone_badge_gravity_bottom_start = 2132148229;
    public static final int standalone_badge_gravity_top_start = 2132148230;
    public static final int standalone_badge_offset = 2132148231;
    public static final int update_file_paths = 2132148232;
    public static final int widget_file_paths = 2132148233;

    private R$xml() {
    }
}
