/*
 * Maps ten xml resource names to int ids 0x7f140000 through 0x7f140009, one per name in sorted
 * order, as compile-time constants.
 */
package cn.garbevel.bxtapp.bindPhone;

public final class R$xml {

    public static final int boxing_file_provider = 0x7f140000;

    public static final int file_path = 0x7f140001;

    public static final int network_security_config = 0x7f140002;

    public static final int permission_file_paths = 0x7f140003;

    public static final int standalone_badge = 0x7f140004;

    public static final int standalone_badge_gravity_bottom_end = 0x7f140005;

    public static final int standalone_badge_gravity_bottom_start = 0x7f140006;

    public static final int standalone_badge_gravity_top_start = 0x7f140007;

    public static final int standalone_badge_offset = 0x7f140008;

    public static final int util_code_provider_paths = 0x7f140009;

    /**
     * Private, so the class is never instantiated.
     */
    private R$xml() {

    }
}
