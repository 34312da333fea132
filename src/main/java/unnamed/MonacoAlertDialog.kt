/*
 * Custom alert dialog whose content comes from a MonacoDialogController and whose look comes from
 * styled attributes of the theme passed in. onCreate sets the controller's layout, then fills or
 * hides the title, message, image, progress and button areas depending on which controller values
 * are set, and tints each area from theme attributes with fallback colors. Key events go to the
 * scroll view first, and setTitle keeps the controller and the title view in step.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.dorvedor.devices.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.myair.apac.R as AppR

import java.util.Objects

/**
 * The window uses a translucent, title-less platform style. The theme argument goes only to the
 * controller, whose themeResId later resolves every color and size.
 */
class MonacoAlertDialog(ctx: ContextThemeWrapper, theme: Int) :
    AppCompatDialog(
        ctx,
        android.R.style.Theme_Translucent_NoTitleBar
    ), DialogInterface {

    /**
     * Holds the dialog's texts, image, gravity, progress flag and button labels, plus the views
     * found in onCreate. requireNonNull throws NullPointerException before the controller is built
     * if the context is null.
     */
    val controller: MonacoDialogController =
        MonacoDialogController(Objects.requireNonNull(context), theme, this, window)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = controller.dialog
        // The no-title feature is requested before setContentView, because Android accepts window
        // features only before content is added.
        dialog.delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(controller.layoutResId)

        // Every attribute below is resolved from themeResId through the context's theme. Each
        // getter falls back to its given default, such as black title text, when the theme leaves
        // the attribute unset.
        val theme = controller.themeResId
        val c = controller.context
        val t = c.theme
        val window = controller.window
        // A lookup through a null window or for a missing id yields null, and every later use goes
        // through a safe call.
        val contentPanel = window?.findViewById<ViewGroup>(R.id.contentPanel)
        val titlePanel = window?.findViewById<ViewGroup>(R.id.topPanel)

        val titleTextView: TextView?
        val titleSet = !TextUtils.isEmpty(controller.title)
        // TextUtils.isEmpty is true for both null and zero-length titles. Either case hides the
        // title panel and later shows the no-title spacer.
        if (titleSet) {
            titleTextView = window?.findViewById(AppR.id.dialogTitle)
            controller.titleView = titleTextView
            titleTextView?.text = controller.title
            val titleTypedArray = t.obtainStyledAttributes(
                theme,
                intArrayOf(AppR.attr.dialogTitleTextColor)
            )
            val titleTextColor = titleTypedArray.getColor(0, Color.BLACK)

            val truePrimaryColorTypedArray = t.obtainStyledAttributes(
                theme,
                intArrayOf(AppR.attr.dialogTitleBackground)
            )
            val titleBackgroundColor = truePrimaryColorTypedArray.getColor(0, Color.WHITE)

            val dividerColorTypedArray = t.obtainStyledAttributes(
                theme,
                intArrayOf(AppR.attr.dialogTitleDividerColor)
            )
            val dividerColor = dividerColorTypedArray.getColor(0, Color.WHITE)

            val back = titlePanel?.background
            back?.setTint(titleBackgroundColor)
            // MULTIPLY multiplies the drawable's pixels by the tint, so white areas take the full
            // tint color and black areas stay black.
            back?.setTintMode(PorterDuff.Mode.MULTIPLY)

            val dividerTitle = titlePanel?.findViewById<View>(AppR.id.dialogTitleDivider)
            dividerTitle?.setBackgroundColor(dividerColor)

            controller.titleView?.setTextColor(titleTextColor)
        } else {
            titlePanel?.visibility = View.GONE
        }

        // The content color falls back to transparent and is reused below to tint the top message
        // area.
        val contentTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogContentColor)
        )
        val backgroundColor = contentTypedArray.getColor(0, Color.TRANSPARENT)
        contentPanel?.setBackgroundColor(backgroundColor)

        // View for the message text
        controller.scrollView = window?.findViewById(R.id.scrollView)
        // The scroll view is not focusable, yet key events still reach it through onKeyDown and
        // onKeyUp.
        controller.scrollView?.isFocusable = false

        // Set the color and size of the text
        val dialogTextColor: Int
        val textColorTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogContentTextColor)
        )
        dialogTextColor = textColorTypedArray.getColor(0, Color.WHITE)

        val dialogTextSizeTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogContentTextSize)
        )

        // getDimension returns pixels, so both this default and the themed size are applied with
        // COMPLEX_UNIT_PX and are not scaled a second time.
        val defaultTextSize = c.resources.getDimension(AppR.dimen.text_size_normal)
        val dialogTextSize =
            dialogTextSizeTypedArray.getDimension(
                0,
                defaultTextSize
            )

        val param = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogContentMessage1Bold)
        )
        // Bold is applied only to the first message.
        val message1Bold = param.getBoolean(0, false)

        if (!titleSet) {
            val textSpacerNoTitle = window?.findViewById<View>(R.id.textSpacerNoTitle)
            textSpacerNoTitle?.visibility = View.VISIBLE
        }

        controller.progressBar = window?.findViewById(AppR.id.dialogProgressBar)
        controller.progressBar?.apply {
            // The bar's visibility follows showProgress, and its spinner is tinted only when it is
            // shown.
            visibility = if (controller.showProgress) View.VISIBLE else View.GONE
        }

        if (controller.showProgress) {
            controller.progressBar?.indeterminateDrawable?.setTint(
                RMONApplication.instance.getColor(AppR.color.grey_43)
            )
        }

        controller.message1View = window?.findViewById<TextView>(AppR.id.dialogMessage1)
        // Only an image or a second message sets this flag; a first message alone leaves it false.
        var isHeaderMessage = false
        if (controller.message1 != null) {
            controller.message1View?.text = controller.message1
            controller.message1View?.apply {
                setTextColor(dialogTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogTextSize)
                if (message1Bold) {
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
        } else {
            // A missing part is both hidden and removed from the scroll view, so it takes no space
            // there.
            controller.message1View?.visibility = View.GONE
            controller.scrollView?.removeView(controller.message1View)
        }

        controller.imageView = window?.findViewById(AppR.id.dialogImageMessage)
        // NO_VALUE is 0, which no resource id takes, so a zero imageResId means the dialog has no
        // image.
        if (controller.imageResId != NO_VALUE) {
            controller.imageView?.setImageResource(controller.imageResId)
            isHeaderMessage = true
        } else {
            controller.imageView?.visibility = View.GONE
            controller.scrollView?.removeView(controller.imageView)
        }

        controller.message2View = window?.findViewById(AppR.id.dialogMessage2)

        // A message2Gravity of 0 keeps the layout's own gravity; any other value replaces it.
        if (controller.message2Gravity != NO_VALUE) {
            controller.message2View?.gravity = controller.message2Gravity
        }

        if (controller.message2 != null) {
            controller.message2View?.apply {
                text = controller.message2
                setTextColor(dialogTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogTextSize)
            }
            isHeaderMessage = true
        } else {
            controller.message2View?.visibility = View.GONE
            controller.scrollView?.removeView(controller.message2View)
        }

        // Without a title, the top message area is shown when there is an image or a second message
        val topMessage = window?.findViewById<View>(AppR.id.dialogTopMessage)
        if (isHeaderMessage && !titleSet) {
            topMessage?.visibility = View.VISIBLE
            // The area is tinted with the content background color so that it matches
            // contentPanel.
            topMessage?.background?.setTint(backgroundColor)
            topMessage?.background?.setTintMode(PorterDuff.Mode.MULTIPLY)
        } else {
            topMessage?.visibility = View.GONE
        }

        val backgroundColorTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogBackgroundColor)
        )
        // The outer dialog background falls back to transparent when the theme leaves it unset.
        val decorBackgroundColor = backgroundColorTypedArray.getColor(0, Color.TRANSPARENT)
        window?.findViewById<View>(AppR.id.dialogBackground)?.setBackgroundColor(decorBackgroundColor)

        // Count the buttons that have a text
        val buttonPanel = window?.findViewById<ViewGroup>(R.id.buttonPanel)
        var buttonCount = 0

        // The count alone picks the layout, not which texts are set. With only secondButtonText
        // filled, buttonCount is 1 and setupFirstButton fills the single-button layout.
        if (!TextUtils.isEmpty(controller.firstButtonText)) {
            buttonCount++
        }
        if (!TextUtils.isEmpty(controller.secondButtonText)) {
            buttonCount++
        }
        if (!TextUtils.isEmpty(controller.thirdButtonText)) {
            buttonCount++
        }

        // Set the color of the button text
        val buttonTextColor: Int

        val dialogButtonTextColorTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogButtonTextColor)
        )
        buttonTextColor = dialogButtonTextColorTypedArray.getColor(0, Color.WHITE)

        // Blue is the fallback for both the button bar tint and the button divider.
        val defaultButtonColor = Color.BLUE

        val dialogButtonBarBackgroundColorTypedArray =
            t.obtainStyledAttributes(
                theme,
                intArrayOf(AppR.attr.dialogButtonContentColor)
            )
        val dialogButtonBarBackgroundColor =
            dialogButtonBarBackgroundColorTypedArray.getColor(
                0,
                defaultButtonColor
            )

        val dividerTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogButtonDividerColor)
        )
        val dividerButtonColor =
            dividerTypedArray.getColor(0, defaultButtonColor)

        val iconButtonTypedArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogButtonResource)
        )
        // A value of 0 means the theme gives no button background, and backgrounds are replaced
        // only when this value is nonzero.
        val iconButtonResource = iconButtonTypedArray.getResourceId(0, 0)

        val iconButtonFitSpaceArray = t.obtainStyledAttributes(
            theme,
            intArrayOf(AppR.attr.dialogButtonFitSpace)
        )
        // This is read for every dialog but used only in the two-button case.
        val iconButtonFitSpace = iconButtonFitSpaceArray.getBoolean(0, false)

        // Don't create any view if there are no buttons set.
        if (buttonCount > 0) {
            // Inflate a layout for one to three buttons.
            var needsVisibilityUpdate = true
            when (buttonCount) {
                1 -> {
                    val view = View.inflate(
                        c,
                        AppR.layout.item_dialog_monaco_single_button,
                        buttonPanel
                    )
                    controller.setupFirstButton(
                        view,
                        buttonTextColor,
                        iconButtonResource
                    )
                }
                2 -> {
                    // With fit-space set, the two-button layout is used; otherwise the
                    // three-button layout is used with button3 taken out.
                    val view = if (iconButtonFitSpace) {
                        // Two-button layout that fits the available space
                        View.inflate(c, AppR.layout.item_dialog_monaco_two_buttons, buttonPanel)
                    } else {
                        // Three-button layout with the third button hidden
                        val dialogColorContentView = View.inflate(
                            c,
                            AppR.layout.item_dialog_monaco_three_buttons,
                            buttonPanel
                        )
                        // GONE removes button3 from the layout instead of leaving an empty slot.
                        dialogColorContentView.findViewById<View>(AppR.id.button3).visibility =
                            View.GONE
                        dialogColorContentView
                    }
                    controller.setupFirstButton(
                        view,
                        buttonTextColor,
                        iconButtonResource
                    )
                    controller.setupSecondButton(
                        view,
                        buttonTextColor,
                        iconButtonResource
                    )
                }
                3 -> {
                    val view = View.inflate(
                        c,
                        AppR.layout.item_dialog_monaco_three_buttons,
                        buttonPanel
                    )
                    controller.setupFirstButton(
                        view,
                        buttonTextColor,
                        iconButtonResource
                    )
                    controller.setupSecondButton(
                        view,
                        buttonTextColor,
                        iconButtonResource
                    )

                    // The third button is wired here rather than by a setup method, with
                    // controller.buttonClickListener as its click listener.
                    controller.thirdButton = view.findViewById(AppR.id.button3)
                    controller.thirdButton?.setOnClickListener(controller.buttonClickListener)
                    controller.thirdButton?.text = controller.thirdButtonText
                    controller.thirdButton?.setTextColor(buttonTextColor)
                    if (iconButtonResource != 0) {
                        controller.thirdButton?.setBackgroundResource(iconButtonResource)
                    }
                }
                else -> {
                    needsVisibilityUpdate = false
                }
            }

            if (needsVisibilityUpdate) {
                // Tint the button bar and its divider
                buttonPanel?.background?.setTint(dialogButtonBarBackgroundColor)
                buttonPanel?.background?.setTintMode(PorterDuff.Mode.MULTIPLY)

                val buttonSeparator = window?.findViewById<View>(AppR.id.dialogButtonDivider)
                buttonSeparator?.setBackgroundColor(dividerButtonColor)
                // Returning here keeps the button panel visible. Only a dialog with no button text
                // reaches the hiding code below.
                return
            }
        }

        // No buttons: hide the button panel
        buttonPanel?.visibility = View.GONE

        // The no-buttons spacer is shown in place of the hidden panel.
        val textSpacerNoButtons = window?.findViewById<View>(R.id.textSpacerNoButtons)
        textSpacerNoButtons?.visibility = View.VISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scroll view gets the key first. When executeKeyEvent reports that it handled the
        // event, such as an arrow key that scrolls the text, the dialog stops there; otherwise the
        // default handling runs.
        return if (controller.scrollView != null && controller.scrollView!!.executeKeyEvent(event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Key releases follow the same order as key presses.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (controller.scrollView != null && controller.scrollView!!.executeKeyEvent(event)) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Stores the title in the controller for a later onCreate and updates the view if one exists.
     * If onCreate ran with an empty title, titleView stayed null and the panel is gone, so the new
     * text is only stored.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        controller.title = title
        controller.titleView?.text = title
    }

    companion object {
        /**
         * Zero marks an unset imageResId or message2Gravity.
         */
        const val NO_VALUE = 0
    }
}
