/*
 * Describes one row of a grouped list; every field except the header defaults to absent.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import theme.GroupRowType
import theme.ImageData

/**
 * A row of the About-app and regulatory lists: [header] over [subHeader] (a value), its icons, and
 * what [groupRowType] makes of it; a row of text alone is a section heading.
 */
data class GroupedRowItem(
    val header: String,
    val subHeader: String? = null,
    val primaryImageData: ImageData? = null,
    val footerImageData: ImageData? = null,
    val headerImageData: ImageData? = null,
    val groupRowType: GroupRowType? = null,
    val useNoImagePadding: Boolean = false,
) {
    /**
     * useNoImagePadding is not checked, so a row with only a header counts as text-only whatever
     * its padding flag.
     */
    fun isRowWithTextOnly(): Boolean =
        subHeader == null && primaryImageData == null && footerImageData == null && headerImageData == null && groupRowType == null
}
