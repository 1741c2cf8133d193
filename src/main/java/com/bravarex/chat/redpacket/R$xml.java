/*
 * Holds int identifiers for XML resources in Android's generated R layout, and the private
 * constructor keeps the class uninstantiable.
 */
package com.bravarex.chat.redpacket;

public final class R$xml {
    /**
     * The numbering skips 2132148225 between file_paths and image_share_filepaths, so no
     * identifier can be derived by offset.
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
