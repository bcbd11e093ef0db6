/*
 * Maps each XML resource name to the int ID used to find that file among the app's compiled
 * resources.
 */
package com.app.base;

public final class R$xml {
    /**
     * 2132017152 is 0x7F140000, and its type byte 0x14 differs from the string IDs' 0x11, so these
     * ten entries, 0 to 9, never collide with them.
     */
    public static final int boxing_file_provider = 2132017152;
    public static final int file_path = 2132017153;
    public static final int network_security_config = 2132017154;
    public static final int permission_file_paths = 2132017155;
    public static final int standalone_badge = 2132017156;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int util_code_provider_paths = 2132017161;

    private R$xml() {
    }
}
