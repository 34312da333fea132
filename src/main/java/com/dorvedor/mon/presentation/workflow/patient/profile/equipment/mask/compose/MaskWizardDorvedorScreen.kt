/*
 * Renders the mask-model step of the wizard: a looping guide video, a read-only model field that
 * opens a picker dialog and an OK button, plus a centered header lambda for a lazy list item. A
 * remembered ExoPlayer is wired as on the cushion screen: a DisposableEffect drives the buffering
 * spinner and releases the player on exit, and a LaunchedEffect keyed on data.uri loads each
 * video. The only local state is which dialog is open. The chosen model goes out through
 * onModelSelected and comes back as data.maskModelName, which also gates the OK button.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvedor.mon.R
import components.AppText
import designsystem.ThemeLocals
import designsystem.textStyleOf
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.dorvedor.mon.R.string as RString
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import components.Brand
import components.BrandSelectionState
import components.Button2
import components.ModelSelectionDialog
import fields.SelectionField
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme
import theme.Dimens
import theme.ThemeVariant
import toolbar.AppToolbar
import variants.DefaultThemeVariant
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Centered header for the DorveDor choice, emitted as one lazy list item; vertical padding adds
 * equal space above and below.
 */
val MaskWizardDorvedorStartStateComposeScreen : @Composable LazyItemScope.() -> Unit = {
    AppText(
        text = stringResource(id = R.string.MaskManufactureTypeChoiceScreen_DorvedorHeaderLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(vertical = Dimens.verticalPadding),
        textAlign = TextAlign.Center
    )
}

/**
 * Maximum height of the video box: the content may be shorter, but sizeIn keeps it at or below 350
 * dp.
 */
private val MaskWizardDorvedorVideoHeight = 350.dp

/**
 * isLoading drives the toolbar and the OK button. A null data leaves the model field empty, loads
 * no video and suppresses the dialog even if it was requested.
 */
@Composable
fun MaskWizardDorvedorScreen(
    isLoading: Boolean,
    data: MaskWizardDorvedorData?,
    onBackPressed: () -> Unit,
    onModelSelected: (brand: Brand) -> Unit,
    onContinueButtonClicked: () -> Unit,
) {
    val context = LocalContext.current
    // HIDDEN until the model field is tapped. Plain remember keeps it across recompositions but
    // not across a configuration change or process recreation.
    var dialogState by remember { mutableStateOf(DorvedorScreenDialogState.HIDDEN) }
    // True until the player first reaches STATE_READY, so the spinner shows while the first clip
    // loads.
    var videoLoading by remember { mutableStateOf(true) }

    // Manage ExoPlayer lifecycle via DisposableEffect
    val exoPlayer = remember {
        // Built once per stay in composition and prepared before any media is set; the
        // LaunchedEffect below supplies the actual item.
        ExoPlayer.Builder(context).build().apply {
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ONE  // Loop video for mask model guide
        }
    }

    // Runs once because its key, the remembered player, never changes. Disposal removes the
    // listener and then releases the player, so the instance must not be used after this screen
    // leaves composition.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // BUFFERING shows the spinner, READY hides it, and any other state keeps the last
                // value, so ENDED or IDLE after playback leaves the spinner hidden.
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

    // Update video URI when data changes
    LaunchedEffect(data?.uri) {
        // When data is null nothing is loaded and the spinner stays up. Otherwise the new uri
        // replaces the current item and prepare starts loading it.
        data?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it.uri))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    // Unlike the cushion screen, the list takes the Scaffold padding as a padding modifier, so its
    // viewport sits between the bars instead of the content scrolling beneath them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                titleRes = RString.select_mask_model_title,
                isLoading = isLoading,
                navigationIcon = Icons.Filled.ArrowBack,
                onNavigationPressed = onBackPressed,
                toolbarType = ToolbarType.SECONDARY,
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // Mask model selection video
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(maxHeight = MaskWizardDorvedorVideoHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    // The factory is invoked once when the view is created, and without an update
                    // block recompositions never touch the PlayerView. useController = false
                    // leaves it without on-screen playback controls.
                    AndroidView(
                        modifier = Modifier.align(Alignment.Center),
                        factory = { ctx ->
                            PlayerView(ctx).apply {
                                player = exoPlayer
                                useController = false
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            }
                        },
                    )
                    // Spinner stacked over the video center while videoLoading is true.
                    if (videoLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
            item {
                Text(text = stringResource(RString.select_mask_model_message))
            }
            // Shows an empty value until a model name exists. Tapping only switches dialogState to
            // MODEL, and the dialog below appears on the next composition if data is non-null.
            item {
                val modelLabel = stringResource(RString.mask_model_label)
                // Mask model
                SelectionField(
                    modifier = Modifier.padding(horizontal = Dimens.spacing),
                    label = modelLabel,
                    value = data?.maskModelName ?: "",
                    onSelectionClick = { dialogState = DorvedorScreenDialogState.MODEL }
                )
            }
            item {
                // OK is enabled only when nothing is loading and a model name is present. Only a
                // null name disables it, and a null data counts as no name.
                val enabled = !isLoading && data?.maskModelName != null
                Button2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.gutter,
                            end = Dimens.gutter,
                            bottom = Dimens.buttonBottom,
                        ),
                    text = stringResource(RString.app_ok),
                    enabled = enabled,
                    onClick = onContinueButtonClicked
                )
            }

        }
    }

    // Model selection dialog
    if (dialogState == DorvedorScreenDialogState.MODEL && data != null) {
        // Every option is enabled by mapping each entry to true, so five options give five true
        // flags, and maskModelIndex marks the preselected one. Confirming reports the brand before
        // hiding the dialog, while dismissing just hides it without a callback.
        ModelSelectionDialog(
            title = stringResource(RString.mask_model_label),
            brandSelectionState = BrandSelectionState(
                brands = data.maskModelOptions,
                enabledStates = data.maskModelOptions.map { true }.toImmutableList(),
                selectedIndex = data.maskModelIndex
            ),
            informationMessage = stringResource(RString.mask_model_dialog_information),
            onConfirmClicked = {
                onModelSelected(it)
                dialogState = DorvedorScreenDialogState.HIDDEN
            },
            confirmText = stringResource(RString.app_next),
            onDismiss = { dialogState = DorvedorScreenDialogState.HIDDEN }
        )
    }
}

/**
 * Preview with five model options and the first one preselected, so the field shows a name and the
 * OK button is enabled.
 */
@Preview
@Composable
private fun MaskWizardDorvedorScreenPreview(
    @PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeVariant?
) {
    val uri = Uri.parse(
        "android.resource://${RMONApplication.instance.packageName}/raw/model_number_f20"
    )
    // Each option pairs a display name with its index in the list, matching maskModelIndex = 0 for
    // the first entry.
    val modelOptions = listOf(
        "AirFit F20" to 0,
        "AirFit F30" to 1,
        "AirFit F10" to 2,
        "AirFit N20" to 3,
        "AirFit P10" to 4,
    ).toImmutableList()

    val data = MaskWizardDorvedorData(
        uri = uri,
        maskModelName = "AirFit F20",
        maskModelIndex = 0,
        maskModelOptions = modelOptions,
    )

    // A null preview variant falls back to DefaultThemeVariant.
    AppTheme(variant ?: DefaultThemeVariant) {
        MaskWizardDorvedorScreen(
            isLoading = false,
            data = data,
            onBackPressed = {},
            onModelSelected = {},
            onContinueButtonClicked = {},
        )
    }
}

/**
 * MODEL shows the model picker and HIDDEN shows no dialog; HIDDEN is the initial value.
 */
private enum class DorvedorScreenDialogState { MODEL, HIDDEN }
