/*
 * Renders the cushion step of the mask wizard: a looping video, two circular cushion choices and a
 * continue button, plus a start-state title lambda for use inside a lazy list item.
 * MaskWizardCushionScreen keeps one ExoPlayer for as long as it stays in composition. A
 * DisposableEffect attaches a listener that drives the buffering spinner and releases the player
 * when the screen leaves, while a LaunchedEffect keyed on the data's uri loads each new video. The
 * screen keeps no selection of its own, so the highlighted circle and the continue button follow
 * only the selectedCushion passed back in maskWizardCushionData after onCushionSelected reports a
 * CushionType.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import designsystem.ThemeLocals
import designsystem.textStyleOf
import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.d_2
import com.dorvedor.mon.data.objects.MaskData
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import buttons.Button2
import image.AsyncImage
import imagemodel.ImageModel
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalAppTypography
import theme.resolveTextStyle
import toolbar.Toolbar
import variants.EmptyPainter
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Title for the cushion and filter step. The LazyItemScope receiver means it can only be invoked
 * inside a lazy list item, where it renders the header typography from the current app theme.
 */
val MaskWizardCushionStartStateComposeScreen: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.EquipmentsAdd_CushionAndFilterSelection_TitleLabel),
        style = textStyleOf(themeSource = ThemeLocals.LocalAppTheme.current.headerTypography),
    )
}

/**
 * Upper bound for the video box height: sizeIn lets the content be shorter than 350 dp but never
 * taller, whatever its intrinsic size.
 */
private val MaskWizardCushionMaxVideoHeight = 350f.dp

/**
 * Draws one selectable cushion as a circular image with a label underneath. It holds no state, so
 * the selected look comes only from isSelected, and a tap just forwards to onCushionSelected.
 */
@Composable
private fun CushionSelectionImage(
    isSelected: Boolean,
    @DrawableRes imageResId: Int?,
    description: String,
    onCushionSelected: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.imageLabelSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection is shown by both a thicker ring and a color change, so either cue alone
        // distinguishes the chosen cushion.
        val borderWidth = if (isSelected) Dimens.selectedBorderWidth else Dimens.borderWidth
        // Despite its name this color goes to the circular border below, not to a fill. The
        // selected ring uses the primary color and the others use onBackground.
        val backgroundColor = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onBackground
        }
        // clip comes before border and clickable, so the image content and the press indication
        // are confined to the circle while the ring is drawn on its edge.
        Box(modifier = Modifier
            .size(Dimens.imageSize)
            .clip(CircleShape)
            .border(borderWidth, backgroundColor, CircleShape)
            .clickable { onCushionSelected() }
        ) {
            // A null image id leaves the circle empty, so only the border ring is visible for that
            // option.
            imageResId?.let { AsyncImage(model = ImageModel(null, resId = it), modifier = Modifier.fillMaxSize()) }
        }
        Text(
            text = description,
            style = resolveTextStyle(LocalAppTypography.current.body),
        )
    }
}

/**
 * Apart from video playback, isLoading feeds the toolbar and the continue button, and a null
 * maskWizardCushionData leaves both circles unselected and without images. Every choice is
 * reported through callbacks rather than stored here.
 */
@Composable
fun MaskWizardCushionScreen(
    isLoading: Boolean,
    maskWizardCushionData: MaskWizardCushionData?,
    onBackPressed: () -> Unit,
    onCushionSelected: (MaskData.Manufacturer.Family.Model.CushionType) -> Unit,
    onContinueButtonClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Starts true so the spinner covers the video until the player first reports STATE_READY.
    var videoLoading by remember { mutableStateOf(true) }
    // remember without keys builds the player once for as long as this screen stays in
    // composition. REPEAT_MODE_ONE replays the current item indefinitely, and playWhenReady starts
    // it as soon as media is ready.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    // Keyed on the remembered player, which never changes, so this runs once on entry. onDispose
    // removes the listener and then releases the player when the screen leaves composition, after
    // which that instance can no longer play.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // BUFFERING shows the spinner and READY hides it, while IDLE and ENDED keep the
                // current value. For example, READY followed by ENDED leaves the spinner hidden.
                videoLoading = when (playbackState) {
                    Player.STATE_BUFFERING -> true
                    Player.STATE_READY -> false
                    else -> videoLoading
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    // Re-runs only when the video uri changes, replacing the media item and preparing again so the
    // new clip loads. While the data is null nothing is loaded, no READY state arrives and the
    // spinner stays visible.
    LaunchedEffect(maskWizardCushionData?.uri) {
        maskWizardCushionData?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it.uri))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    // The toolbar receives isLoading as well, so one flag drives both its loading display and the
    // disabled continue button below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                titleRes = R.string.mask_wizard_cushion_select_cushion_button,
                isLoading = isLoading,
                backIcon = T.a_2.a(),
                onBackPressed = onBackPressed,
                type = ToolbarType.SECONDARY
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.consumeWindowInsets(innerPadding),
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Video item: full width, height capped at MaskWizardCushionMaxVideoHeight, with the
            // spinner stacked on top in the same centered Box.
            item {
                Box(
                    Modifier
                        .fillMaxWidth(1f)
                        .sizeIn(maxHeight = MaskWizardCushionMaxVideoHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // The factory runs once when the view is created and no update block is
                    // passed, so later recompositions leave the view as built. All playback
                    // changes go through exoPlayer in the effects above.
                    AndroidView(
                        factory = { context ->
                            d_2(context).apply {
                                player = exoPlayer
                                useController = false // Hides playback controls
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        },
                        modifier = Modifier.align(Alignment.Center)
                    )

                    // Overlays the progress indicator on the video center while videoLoading is
                    // true, as set by the player listener.
                    if (videoLoading) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }

            // An empty Spacer still counts as a list item, so spacedBy inserts its gap on both
            // sides, doubling the space between the video and the cushion row.
            item {
                Spacer(Modifier)
            }

            // Both options compare the same selectedCushion against their own CushionType, so at
            // most one circle is highlighted, and none when the data or its selection is null.
            item { //Container
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {

                    CushionSelectionImage(
                        isSelected = maskWizardCushionData?.selectedCushion == MaskData.Manufacturer.Family.Model.CushionType.AIRFIT,
                        imageResId = maskWizardCushionData?.airFitImage,
                        description = stringResource(R.string.mask_wizard_cushion_afm_label),
                        onCushionSelected = { onCushionSelected(MaskData.Manufacturer.Family.Model.CushionType.AIRFIT) }
                    )

                    CushionSelectionImage(
                        isSelected = maskWizardCushionData?.selectedCushion == MaskData.Manufacturer.Family.Model.CushionType.AIRTOUCH,
                        imageResId = maskWizardCushionData?.airTouchImage,
                        description = stringResource(R.string.mask_wizard_cushion_atm_label),
                        onCushionSelected = { onCushionSelected(MaskData.Manufacturer.Family.Model.CushionType.AIRTOUCH) }
                    )
                }
            }

            item {
                val buttonText = stringResource(R.string.dialog_button_i_understand)
                // Continue needs both no loading in progress and a chosen cushion. A null data
                // object or a null selectedCushion disables it, and so does isLoading = true even
                // after a choice.
                val buttonEnabled = !isLoading && maskWizardCushionData?.selectedCushion != null
                val padding = Dimens.horizontalPadding
                Button2(
                    buttonText,
                    onClick = onContinueButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding, end = padding, bottom = Dimens.bottomPadding),
                    enabled = buttonEnabled
                )
            }

        }
    }
}

/**
 * Design-time preview fed by EquipmentVariantsProvider, with a bundled raw video uri built from
 * the application package name and AIRFIT passed as the cushion type.
 */
@Preview
@Composable
private fun MaskWizardCushionScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: EquipmentVariant?,
) {
    // A null variant falls back to EmptyPainter so the theme always receives a value.
    val resolvedVariant = variant ?: EmptyPainter
    val maskWizardCushionData = MaskWizardCushionData(
        Uri.parse("android.resource://${RMONApplication.instance.packageName}/raw/cushion_type_compare_f20"),
        MaskData.Manufacturer.Family.Model.CushionType.AIRFIT,
        R.drawable.mask_onboarding_airfit_closed,
        R.drawable.mask_onboarding_airfit_open,
    )
    AppTheme(variant = resolvedVariant) {
        // The three trailing lambdas bind positionally to onBackPressed, onCushionSelected and
        // onContinueButtonClicked, all no-ops in the preview.
        MaskWizardCushionScreen(
            isLoading = false,
            maskWizardCushionData = maskWizardCushionData,
            {},
            {},
            {}
        )
    }
}
