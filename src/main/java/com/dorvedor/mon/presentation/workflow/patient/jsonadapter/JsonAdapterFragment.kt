/*
 * Shows a JsonContentData payload as a scrolling list. onCreateView sets up the RecyclerView and
 * an optional bottom button from extras on the hosting activity's intent, then reads the payload
 * from the fragment arguments. buildItems turns the payload's header, content groups and footer
 * into AdapterItem lists; it recurses into expandable sections and hands plain text entries to
 * buildHeaderItem. Unsupported or incomplete entries are logged and skipped, so the rest of the
 * screen still renders. Both builders need an attached context and return empty or null without
 * one, so they are called from inside onCreateView.
 */
package com.dorvedor.mon.presentation.workflow.patient.jsonadapter

import A8.Logger

import Ba.AdapterItem
import Ba.ExpandableHeader
import Ba.ExpandableItem
import Ba.HeaderItem
import Ba.ImageWithTwoTextItem
import Ba.TitleWithDescriptionItem

import Aa.ItemAdapter

import Ib.JsonAdapterBinding

import Sb.ViewUtils

import Td.JsonAdapterViewModel
import Td.TitleAction

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.adapter.model.ImageResolver
import com.dorvedor.mon.adapter.model.StyleResolver
import com.dorvedor.mon.adapter.model.TextResolver
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.reportError
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ViewBindingHolder
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.mon.utils.supportedJsonContent
import com.dorvedor.ui.common.jsoncontent.JsonContentData
import com.dorvedor.ui.common.jsoncontent.JsonContentData.Content
import com.dorvedor.ui.common.jsoncontent.JsonContentData.ContentType

import Wa.FileLogger

import xa.ErrorLogger

import xc.LineItemDecoration

class JsonAdapterFragment : Fragment() {

    /**
     * The setup block in onCreateView uses button and recyclerView without a qualifier, so
     * initBinding runs it with the binding as receiver; later code reads the same binding back
     * through this holder's nullable binding.
     */
    private val bindingHolder: ViewBindingHolder<JsonAdapterBinding> = ViewBindingHolder()

    // Shared with the hosting activity when there is one, else scoped to this fragment
    private val viewModel by createViewModelLazy(
        JsonAdapterViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { JsonAdapterViewModel.factory }
    )

    /**
     * Returns whatever View initBinding produces, even when setup stops early because the payload
     * is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bindingHolder.initBinding(JsonAdapterBinding.inflate(inflater), this, this::class.simpleName) {
            // The extra defaults to 0, and a missing activity or intent also gives 0; any non-zero
            // value is treated as a string resource id.
            val bottomButtonStringId = activity?.intent?.getIntExtra(
                ARG_BOTTOM_BUTTON_STRING_ID,
                0
            ) ?: 0
            with(button) {
                // With a non-zero id the button shows that text and finishes the host activity on
                // tap; with 0 the button is removed from layout and the list's bottom margin is
                // cleared.
                if (bottomButtonStringId != 0) {
                    text = this@JsonAdapterFragment.getText(bottomButtonStringId)
                    visibility = View.VISIBLE
                    setOnClickListener { requireActivity().finish() }
                } else {
                    (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                        0
                    visibility = View.GONE
                }
            }

            // Tells RecyclerView that adapter content changes do not alter its own size, so it can
            // skip re-measuring.
            recyclerView.setHasFixedSize(true)
            // The extra defaults to true, so the divider is skipped only when it is explicitly
            // false or there is no activity or intent, because the comparison with true fails on
            // null.
            if (activity?.intent?.getBooleanExtra(ARG_SHOULD_USE_LINE_ITEM_DECORATION, true) == true) {
                recyclerView.addItemDecoration(
                    LineItemDecoration(
                        requireActivity()
                    )
                )
            }
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            ViewUtils.setupRecyclerView(recyclerView)

            // On API 33 and later the typed getSerializable overload is used; older versions use
            // the untyped call and a safe cast, so a wrong type yields null instead of throwing;
            // null arguments also give null.
            val markdownElement = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(ARG_TYPE_ELEMENT, JsonContentData::class.java)
                } else {
                    args.getSerializable(ARG_TYPE_ELEMENT) as? JsonContentData
                }
            }
            // A missing payload is written to the file log and reported through the view model's
            // analytics as UI_ERROR_9; the block then returns and the list is left with no
            // adapter.
            if (markdownElement == null) {
                val errorMessage =
                    "JsonAdapterFragment: Missing or invalid JsonContentData in arguments"
                FileLogger.log(
                    false,
                    AppFileLog.LogType.UserAction,
                    errorMessage
                )
                reportError(
                    viewModel.analytics,
                    DebugErrors.UI_ERROR_9.errorNumber,
                    errorMessage
                )
                return@initBinding
            }

            // The list is ordered header, then content groups, then footer, and each null section
            // adds nothing; only the footer is built with isFooter, which changes the text style
            // in buildHeaderItem.
            val items =
                buildItems(markdownElement.headerContent) +
                        buildItems(markdownElement.contentGroups) +
                        buildItems(markdownElement.footerContent, isFooter = true)

            // The adapter is attached through the holder, and only while a context is still
            // available.
            contextOrNull()?.let { safeContext ->
                bindingHolder.binding?.recyclerView?.adapter = ItemAdapter(safeContext, items)
            }
        }
    }

    /**
     * Maps entries to adapter items in their original order; a null list yields an empty result.
     */
    private fun buildItems(
        contentGroups: List<Content>? = null,
        isFooter: Boolean = false
    ): List<AdapterItem> {
        // Returns an empty list when the fragment has no context.
        val safeContext = contextOrNull() ?: return emptyList()
        // 2132018487 is the default markdown text style
        val markdownTextStyle = activity?.intent?.getIntExtra(
            ARG_MARKDOWN_TEXT_STYLE,
            2132018487
        ) ?: 2132018487
        val items = mutableListOf<AdapterItem>()
        contentGroups?.forEach { content ->
            if (!content.isItemSupported(supportedJsonContent)) {
                Logger.log(
                    "Markdown item not supported! Content: ",
                    content.toJson(),
                    "com.dorvedor.mon.ui",
                    null
                )
                return@forEach
            }
            // Only five content types produce items; any other type falls to the empty else branch
            // and adds nothing, without logging.
            when (content.type) {
                // Children are built recursively with isFooter left false, so nested text uses the
                // default style even inside the footer; a null title is looked up as an empty
                // string; header and item share one style, and the expand duration comes from the
                // view model.
                ContentType.EXPANDABLE -> {
                    val children = buildItems(content.content)
                    items +=
                        ExpandableItem(
                            layoutType = LayoutType.EXPANDABLE,
                            model = ExpandableHeader(
                                layoutType = LayoutType.EXPANDABLE_HEADER,
                                text = TextResolver(
                                    text = FileLogger.getResourceId(
                                        RMONApplication.instance,
                                        content.title ?: "",
                                        "string"
                                    ),
                                    context = safeContext
                                ),
                                // 2132018508 is the expandable header style
                                style = StyleResolver.fromStyleFile(
                                    safeContext.theme,
                                    2132018508
                                )
                            ),
                            expandable = children,
                            duration = viewModel.expandDuration,
                            itemStyle = StyleResolver.fromStyleFile(
                                safeContext.theme,
                                2132018508
                            )
                        )
                }

                ContentType.GROUP -> {
                    // Each child becomes a HeaderItem directly rather than going through
                    // buildItems, so a child's own type is not consulted; a null child list adds
                    // nothing.
                    content.content?.forEach { groupContent ->
                        val headerItem =
                            buildHeaderItem(groupContent, isFooter, defaultStyle = markdownTextStyle)
                        if (headerItem != null) {
                            items += headerItem
                        }
                    }
                }

                ContentType.ICON_WITH_TEXT -> {
                    // The entry is skipped and logged unless the image name is non-blank and the
                    // text is non-null; the top text is left as an empty TextResolver.
                    val (imageName, value) = content.image to content.text
                    if (imageName.isNullOrBlank() || value == null) {
                        ErrorLogger.log(
                            "com.dorvedor.mon.ui",
                            "Markdown item ${content.toJson()} missing required image or text content",
                            null
                        )
                        return@forEach
                    }
                    // The drawable is a lambda, so the lookup happens whenever ImageResolver
                    // invokes it, not while the list is built.
                    items +=
                        ImageWithTwoTextItem(
                            layoutType = LayoutType.IMAGE_WITH_TWO_TEXT,
                            topText = TextResolver(),
                            bottomText = TextResolver(
                                text = FileLogger.getResourceId(RMONApplication.instance, value, "string"),
                                isStringKey = true,
                                context = safeContext
                            ),
                            image = ImageResolver(
                                drawable = {
                                    var resId = FileLogger.getResourceId(
                                        RMONApplication.instance,
                                        imageName,
                                        "drawable"
                                    )
                                    if (resId == 0) {
                                        // A looked-up id of 0 is treated as not found; the name is
                                        // logged and the fallback id is used instead, and the
                                        // result is null if the fragment has lost its context by
                                        // then.
                                        ErrorLogger.log(
                                            "com.dorvedor.mon.ui",
                                            "Drawable resource id ${imageName} not found",
                                            null
                                        )
                                        // Fallback drawable
                                        resId = 2131231489
                                    }
                                    contextOrNull()?.getDrawable(resId)
                                }
                            ),
                            itemStyle = StyleResolver.fromStyleFile(
                                safeContext.theme,
                                markdownTextStyle
                            )
                        )
                }

                // Builds a single text row, which is skipped when buildHeaderItem returns null.
                ContentType.MARKDOWN -> {
                    buildHeaderItem(content = content, isFooter = isFooter, defaultStyle = markdownTextStyle)?.let { headerItem ->
                        items += headerItem
                    }
                }

                // Builds a tappable title row; the click is handled by a TitleAction holding this
                // entry and this fragment.
                ContentType.SEGUE -> {
                    items +=
                        TitleWithDescriptionItem(
                            layoutType = LayoutType.TITLE_WITH_DESCRIPTION,
                            title = TextResolver(
                                text = FileLogger.getResourceId(
                                    RMONApplication.instance,
                                    content.title ?: "",
                                    "string"
                                ),
                                context = safeContext
                            ),
                            onClick = TitleAction(content, this)
                        )
                }

                else -> {
                    // No-op
                }
            }
        }
        return items
    }

    /**
     * Text comes from content.value, not the title, with null looked up as an empty string and
     * flagged as a string key; footer rows use the footer style, all others defaultStyle. Returns
     * null when detached.
     */
    private fun buildHeaderItem(
        content: Content,
        isFooter: Boolean,
        defaultStyle: Int,
    ): HeaderItem? {
        val safeContext = contextOrNull() ?: return null
        val header =
            HeaderItem(
                LayoutType.HEADER,
                TextResolver(
                    text = FileLogger.getResourceId(
                        RMONApplication.instance,
                        content.value ?: "",
                        "string"
                    ),
                    isStringKey = true,
                    context = safeContext
                ),
                false,
                // 2132018484 is the footer markdown style
                StyleResolver.fromStyleFile(
                    safeContext.theme,
                    if (isFooter) 2132018484 else defaultStyle
                )
            )
        return header
    }

    /**
     * ARG_TYPE_ELEMENT is read from the fragment arguments; the other three keys are read from the
     * hosting activity's intent extras.
     */
    companion object {
        private const val ARG_MARKDOWN_TEXT_STYLE =
            "com.dorvedor.mon.presentation.workflow.patient.jsonadapter.markdown_text_style"
        private const val ARG_BOTTOM_BUTTON_STRING_ID =
            "com.dorvedor.mon.presentation.workflow.patient.jsonadapter.bottom_button_string_id"
        private const val ARG_TYPE_ELEMENT =
            "com.dorvedor.mon.presentation.workflow.patient.jsonadapter.ARG_TYPE_ELEMENT"
        private const val ARG_SHOULD_USE_LINE_ITEM_DECORATION =
            "com.dorvedor.mon.presentation.workflow.patient.jsonadapter.should_use_line_item_decoration"
    }
}
