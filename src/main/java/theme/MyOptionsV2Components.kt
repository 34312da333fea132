package theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The style of a full-weight button (filled, tonal or outlined). */
typealias AppButtonStyle = ButtonVariant

/** A full-weight button in [style]. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: AppButtonStyle, enabled: Boolean = true) =
    AppButton(text = text, onClick = onClick, modifier = modifier, variant = style, enabled = enabled)

/** A section's header across the width; [selectable] marks it as one item of a choice for accessibility. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier, selectable: Boolean = false) =
    Text(
        text,
        modifier = (if (selectable) modifier.selectable(selected = false, onClick = {}) else modifier)
            .fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingSmall),
        style = LocalAppTypography.current.title.toTextStyle(),
    )

/** A remote image (its address) without a placeholder: as [AppImage] draws placeholders only, it draws nothing. */
fun ImageSource(url: String): ImageModel = ImageModel(contentDescription = url)

/** [source] with its [contentDescription]. */
fun ImageData(contentDescription: String?, source: ImageModel): ImageModel =
    ImageModel(contentDescription, source.remote, source.drawableRes)
