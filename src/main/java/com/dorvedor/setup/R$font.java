/*
 * Three font resource ids, consecutive from 0x7f090001 to 0x7f090003, for Android font lookups.
 */
package com.dorvedor.setup;

public final class R$font {
    public static final int plus_jakarta_sans_variable_font = 0x7f090001;
    public static final int roboto_medium_numbers = 0x7f090002;
    public static final int vastago_grotesk_bold = 0x7f090003;
}
