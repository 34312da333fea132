/*
 * Renders a support contact form as one scrolling column. It shows intro text, three dropdowns
 * (category, subcategory, question), an optional support-article link, and then either a
 * health-provider notice or a description field with a submit button. Every value shown comes from
 * the UiModel, and every user change goes out through a callback. The only local state is the
 * description error flag. DropDownField turns the string keys in DropDownData into R.string ids by
 * reflection, and falls back to an empty-string resource when a key has no match.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.common.log.Logger
import kotlinx.collections.immutable.toImmutableList
import theme.AnnotatedLink
import theme.AppButton
import theme.ColorTokens
import theme.DefaultScreenVariant
import theme.DropdownField
import theme.Help
import theme.LocalAppTypography as LocalTypography
import theme.PreviewTheme
import theme.TextInputField
import theme.ThemeMode
import theme.enabledAppearance
import theme.linkTextColor
import theme.toTextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.EquipmentVariantsProvider

/**
 * Apart from the error flag this is stateless. The fields show only uiModel, so the caller must
 * apply each callback's value to a new uiModel or the screen will not change.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContactSupportScreen(
    uiModel: ContactMyAirSupport.UiModel,
    innerPadding: PaddingValues = PaddingValues(),
    onCategoryUpdate: (Int) -> Unit,
    onSubCategoryUpdate: (Int) -> Unit,
    onQuestionUpdate: (Int) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onSupportArticleClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
    isLoading: Boolean
) {
    val colorScheme = MaterialTheme.colorScheme

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.background, shape = RectangleShape)
            .semantics { testTagsAsResourceId = true },
    ) {
        // remember keeps the flag across recompositions. A blank submit sets it, and the next edit
        // to the description clears it.
        var showDescriptionError by remember { mutableStateOf(false) }

        // innerPadding goes in as contentPadding, so it pads inside the scrolling area rather than
        // shrinking the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = ColorTokens.horizontalSpacing, vertical = ColorTokens.verticalSpacing),
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(ColorTokens.verticalSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // enabledAppearance(!isLoading) dims the intro text while isLoading is true; the
                // other items use the same rule.
                Text(
                    stringResource(id = 2131951948),
                    modifier = Modifier.enabledAppearance(!isLoading),
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.body.toTextStyle(),
                )
            }

            item {
                // The dropdown also reports the chosen text, but only the index reaches the
                // caller, which must map it back to its own option list.
                DropDownField(
                    field = uiModel.categoryDropDown,
                    label = stringResource(id = 2131951945),
                    isLoading = isLoading,
                    onValueChanged = { index, _ -> onCategoryUpdate(index) },
                    testTag = "ContactMyAirSupportCategoryFieldTestTag",
                )
            }
            item {
                DropDownField(
                    field = uiModel.subCategoryDropDown,
                    label = stringResource(id = 2131951954),
                    isLoading = isLoading,
                    onValueChanged = { index, _ -> onSubCategoryUpdate(index) },
                    testTag = "ContactMyAirSupportSubCategoryFieldTestTag",
                )
            }
            item {
                DropDownField(
                    field = uiModel.questionDropDown,
                    label = stringResource(id = 2131951949),
                    isLoading = isLoading,
                    onValueChanged = { index, _ -> onQuestionUpdate(index) },
                    testTag = "ContactMyAirSupportQuestionFieldTestTag",
                )
            }
            item {
                // The link is built only when showSupportArticle is true, and a tap calls
                // onSupportArticleClicked.
                if (uiModel.showSupportArticle) {
                    Help(
                        labelText = stringResource(id = 2131951944),
                        linkText =
                        listOf(
                            AnnotatedLink(
                                annotation = stringResource(id = 2131951950),
                                linkStyle = LocalTypography.current.body.toTextStyle().copy(color = linkTextColor()),
                                onLinkClicked = onSupportArticleClicked
                            )
                        ),
                        linkTextStyle = LocalTypography.current.body.toTextStyle(),
                        modifier = Modifier.enabledAppearance(!isLoading),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            item {
                // When showHealthProvider is true, neither the description field nor the submit
                // button is shown, so nothing can be submitted from this branch.
                if (uiModel.showHealthProvider) {
                    Text(
                        stringResource(id = 2131954517),
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.body.toTextStyle(),
                    )
                } else {
                    // A null description is shown as an empty field.
                    TextInputField(
                        value = uiModel.description ?: "",
                        labelText = stringResource(id = 2131951946),
                        caption = stringResource(id = 2131951946),
                        bottomRow = {
                            Row(Modifier) {
                                Spacer(Modifier.weight(1f))
                                // The counter reports characters, capped by minOf; for example, a
                                // 37-character description shows "37/400".
                                val length = uiModel.description?.length ?: 0
                                Text(
                                    text = "${minOf(length, DESCRIPTION_MAX_LENGTH)}/$DESCRIPTION_MAX_LENGTH",
                                )
                            }
                        },
                        isError = showDescriptionError,
                        enabled = uiModel.isDescriptionEnabled && !isLoading,
                        minLines = DESCRIPTION_NUMBER_OF_LINES,
                        maxLines = DESCRIPTION_NUMBER_OF_LINES,
                        keyboardType = KeyboardType.Text,
                        onValueChanged = { updatedValue ->
                            onDescriptionChanged(updatedValue.take(DESCRIPTION_MAX_LENGTH))
                            if (showDescriptionError) {
                                // Clearing the flag also re-enables the submit button, whose
                                // enabled check includes !showDescriptionError.
                                showDescriptionError = false
                            }
                        },
                        testTag = "ContactMyAirSupportDescriptionFieldTestTag",
                    )

                    // The button is enabled only when the description is enabled, isLoading is
                    // false and no error is showing. After a blank submit it stays disabled until
                    // the text changes.
                    AppButton(
                        text = stringResource(id = 2131951955),
                        onClick = {
                            if (uiModel.description?.isBlank() == true) {
                                // Blank means empty or whitespace only, so "   " raises the error
                                // instead of submitting.
                                showDescriptionError = true
                            } else {
                                onSubmitClicked()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1f),
                        enabled = uiModel.isDescriptionEnabled && !isLoading && !showDescriptionError
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun ContactSupportScreenPreview(@PreviewParameter(EquipmentVariantsProvider::class) variant: ThemeMode?) {

    // The preview uses a single option with the dropdown disabled.
    val dropDownData =
        ContactMyAirSupport.UiModel.DropDownData(
            optionsStringKeys = listOf(stringResource(id = 2131951953)).toImmutableList(),
            enabled = false,
        )

    val uiModel = ContactMyAirSupport.UiModel.empty(dropDownData)

    // If the preview parameter provider gives null, DefaultScreenVariant is used.
    PreviewTheme(variant ?: DefaultScreenVariant) {
        ContactSupportScreen(
            uiModel = uiModel,
            onCategoryUpdate = {},
            onSubCategoryUpdate = {},
            onQuestionUpdate = {},
            onDescriptionChanged = {},
            onSupportArticleClicked = {},
            onSubmitClicked = {},
            isLoading = false,
        )
    }
}

/**
 * Resolves the option keys and the selected key to display strings, then passes them to the themed
 * DropdownField. The field is enabled only when DropDownData allows it and isLoading is false.
 */
@Composable
internal fun DropDownField(
    field: ContactMyAirSupport.UiModel.DropDownData,
    label: String,
    isLoading: Boolean,
    onValueChanged: (index: Int, value: String) -> Unit,
    testTag: String,
) {

    // String keys are resolved to resource ids by reflection on R.string
    val options = (
        field.optionsStringKeys.map {
            // Each key must match an R.string field name exactly, because reflection does the
            // lookup rather than the resource system.
            val key = it
            val id =
                try {
                    // getDeclaredField throws NoSuchFieldException when R.string declares no field
                    // with this name. Only that exception is caught, so other reflection errors
                    // propagate.
                    val field = R.string::class.java.getDeclaredField(key)
                    field.getInt(field) // public static field
                } catch (e: NoSuchFieldException) {
                    Logger.i("com.dorvedor.mon.ui", "Resource not found: $key", null)
                    // An unknown key becomes this resource, so the option still takes up its slot
                    // and later indexes keep their positions.
                    com.dorvedor.mon.common.R.string.empty_string
                }
            // stringResource must run inside composition, so this lookup, reflection included,
            // runs again on every recomposition.
            stringResource(id = id)
        }
    ).toImmutableList()

    // This block repeats the option lookup for the selected key, so a change to one resolution
    // block must be made in both.
    val selectedValue =
        field.selectedValue.let {
            val key = it
            val id =
                try {
                    val field = R.string::class.java.getDeclaredField(key)
                    field.getInt(field) // public static field
                } catch (e: NoSuchFieldException) {
                    Logger.i("com.dorvedor.mon.ui", "Resource not found: $key", null)
                    // With the fallback, a missing selected key shows the empty-string resource as
                    // the selected text.
                    com.dorvedor.mon.common.R.string.empty_string
                }
            stringResource(id = id)
        }

    // onValueChanged is passed through unchanged, so the index it receives refers to positions in
    // options, which match optionsStringKeys one to one.
    DropdownField(
        selectedText = selectedValue,
        label = label,
        options = options,
        onClickValue = onValueChanged,
        isEnabled = field.enabled && !isLoading,
        testTag = testTag
    )
}

/**
 * The limit is enforced by take() in the description callback and is also shown in the counter, so
 * input beyond 400 characters is cut off, not rejected.
 */
private const val DESCRIPTION_MAX_LENGTH = 400
/**
 * minLines and maxLines both use this value, so the description field keeps a fixed height of five
 * lines.
 */
private const val DESCRIPTION_NUMBER_OF_LINES = 5
