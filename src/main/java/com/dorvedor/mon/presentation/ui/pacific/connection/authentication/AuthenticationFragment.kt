/*
 * Collects a four-digit key from an on-screen keypad into four EditText fields and passes it to
 * the AuthenticationViewModel. onCreateView checks that every required child exists, binds the
 * layout through ViewBindingDelegate, and then wires things up in the bind callback: it fills
 * manualInputFields, attaches the digit and backspace listeners, and observes view model events.
 * inputIndex is the shared cursor: onDigit moves it forward, backspace moves it back, and
 * resetInput sets it to 0. When the fourth digit lands, the joined key goes to onKeyEntered. An
 * InvalidKey event clears the fields and shows a warning. The view model comes from the activity's
 * store while attached, so fragments in the same activity share one instance.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.myair.apac.R
import com.dorvedor.mon.databinding.FragmentAuthenticationBinding
import com.dorvedor.mon.databinding.KeyboardLayoutBinding

/**
 * Screen for entering the four-character key by hand. The binding is held in a
 * ViewBindingDelegate, so view access goes through binding.binding, which may be null.
 */
class AuthenticationFragment : Fragment() {

    /**
     * Holds the binding set in onCreateView. Later view access goes through its nullable
     * binding.binding, so those safe calls do nothing while no view is bound.
     */
    internal val binding = ViewBindingDelegate<FragmentAuthenticationBinding>()

    // Uses the hosting activity's store while attached, otherwise this fragment's own
    internal val viewModel: AuthenticationViewModel by ViewModelLazy(
        AuthenticationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { AuthenticationViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * The four key fields, filled when the view is bound; onResume and resetInput read element 0.
     */
    internal var manualInputFields: Array<EditText> = arrayOf()

    /**
     * Index of the next field to fill, from 0 to manualInputFields.size. In this class only
     * onDigit, the backspace listener and resetInput change it, so it equals the number of filled
     * fields.
     */
    var inputIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so no layout params from a container are applied; the fragment
        // manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_authentication, null, false)
        // Each lookup below throws missingView, naming the resource, when the layout lacks that
        // child, so a broken layout fails here rather than on first use.
        val authenticatingStatusIcon =
            ViewBindings.findChildViewById<ImageView>(view, R.id.authenticating_status_icon)
                ?: throw missingView(view, R.id.authenticating_status_icon)
        val authenticatingStatusLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.authenticating_status_layout)
                ?: throw missingView(view, R.id.authenticating_status_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.authenticating_status_title)
            ?: throw missingView(view, R.id.authenticating_status_title)
        ViewBindings.findChildViewById<ImageView>(view, R.id.flowgen_barcode_image)
            ?: throw missingView(view, R.id.flowgen_barcode_image)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
            ?: throw missingView(view, R.id.frameLayout)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1)
            ?: throw missingView(view, R.id.guideline1)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
            ?: throw missingView(view, R.id.guideline2)
        val keyInputLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.key_input_layout)
                ?: throw missingView(view, R.id.key_input_layout)
        val keyboardLayout =
            ViewBindings.findChildViewById<View>(view, R.id.keyboard_layout)
                ?: throw missingView(view, R.id.keyboard_layout)

        // The included keyboard reports its own missing children
        val keyboard0 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_0)
            ?: throw missingView(keyboardLayout, R.id.keyboard_0)
        val keyboard1 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_1)
            ?: throw missingView(keyboardLayout, R.id.keyboard_1)
        val keyboard2 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_2)
            ?: throw missingView(keyboardLayout, R.id.keyboard_2)
        val keyboard3 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_3)
            ?: throw missingView(keyboardLayout, R.id.keyboard_3)
        val keyboard4 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_4)
            ?: throw missingView(keyboardLayout, R.id.keyboard_4)
        val keyboard5 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_5)
            ?: throw missingView(keyboardLayout, R.id.keyboard_5)
        val keyboard6 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_6)
            ?: throw missingView(keyboardLayout, R.id.keyboard_6)
        val keyboard7 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_7)
            ?: throw missingView(keyboardLayout, R.id.keyboard_7)
        val keyboard8 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_8)
            ?: throw missingView(keyboardLayout, R.id.keyboard_8)
        val keyboard9 = ViewBindings.findChildViewById<TextView>(keyboardLayout, R.id.keyboard_9)
            ?: throw missingView(keyboardLayout, R.id.keyboard_9)
        val keyboardBackspace =
            ViewBindings.findChildViewById<LinearLayout>(keyboardLayout, R.id.keyboard_backspace)
                ?: throw missingView(keyboardLayout, R.id.keyboard_backspace)
        // The cast requires the included keyboard root to be a LinearLayout; any other root type
        // throws ClassCastException before binding.
        val keyboard = KeyboardLayoutBinding.bind(keyboardLayout as LinearLayout)

        val manualInputEditText1 =
            ViewBindings.findChildViewById<EditText>(view, R.id.manual_input_edit_text_1)
                ?: throw missingView(view, R.id.manual_input_edit_text_1)
        val manualInputEditText2 =
            ViewBindings.findChildViewById<EditText>(view, R.id.manual_input_edit_text_2)
                ?: throw missingView(view, R.id.manual_input_edit_text_2)
        val manualInputEditText3 =
            ViewBindings.findChildViewById<EditText>(view, R.id.manual_input_edit_text_3)
                ?: throw missingView(view, R.id.manual_input_edit_text_3)
        val manualInputEditText4 =
            ViewBindings.findChildViewById<EditText>(view, R.id.manual_input_edit_text_4)
                ?: throw missingView(view, R.id.manual_input_edit_text_4)
        val manualInputErrorTextWarning =
            ViewBindings.findChildViewById<TextView>(view, R.id.manual_input_error_text_warning)
                ?: throw missingView(view, R.id.manual_input_error_text_warning)
        ViewBindings.findChildViewById<TextView>(view, R.id.manually_input_text)
            ?: throw missingView(view, R.id.manually_input_text)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.relativeLayout)
            ?: throw missingView(view, R.id.relativeLayout)

        // The inflated root must be a ConstraintLayout. The view returned below is the root of
        // the binding bindView gives back.
        val fragmentBinding = FragmentAuthenticationBinding.bind(view as ConstraintLayout)
        // bindView gets the binding, this fragment and the class name, and the lambda receives the
        // bound binding whose root is returned as this fragment's view.
        return binding.bindView(
            fragmentBinding,
            this,
            AuthenticationFragment::class.simpleName
        ) { bound ->
            manualInputFields = arrayOf(bound.manualInputEditText1, bound.manualInputEditText2, bound.manualInputEditText3, bound.manualInputEditText4)
            // forEachIndexed turns list position into the digit, so this order fixes each key's
            // value: keyboard0 at index 0 sends 0, and keyboard9 at index 9 sends 9.
            with(bound.keyboardLayout) { listOf(keyboard0, keyboard1, keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9) }
                .forEachIndexed { digit, key -> key.setOnClickListener { onDigit(digit) } }
            bound.keyboardLayout.keyboardBackspace.setOnClickListener {
                // The pre-decrement clears the last filled field and moves the cursor onto it. For
                // example, with inputIndex 3, field 2 is cleared and inputIndex becomes 2. At 0
                // the press does nothing.
                if (inputIndex > 0) manualInputFields[--inputIndex].setText("")
            }
            // Tied to viewLifecycleOwner, so the observer goes away with the view. Events other
            // than InvalidKey are ignored here.
            viewModel.events.observe(viewLifecycleOwner) { if (it is AuthenticationEvent.InvalidKey) onInvalidKey(it) }
        }.root
    }

    /**
     * getResourceName gives the full resource name for id, so the exception message names the
     * absent view.
     */
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /** A digit from the keypad fills the next field; the fourth sends the key to the machine. */
    private fun onDigit(digit: Int) {
        // Once all four fields are filled, further digits are ignored until backspace or
        // resetInput lowers inputIndex.
        if (inputIndex >= manualInputFields.size) return
        manualInputFields[inputIndex++].setText(digit.toString())
        // The post-increment above makes this true right after the last field is written. The
        // press that fills field 3 leaves inputIndex at 4 and submits the key.
        if (inputIndex == manualInputFields.size) {
            binding.binding?.manualInputErrorTextWarning?.visibility = View.GONE
            binding.binding?.authenticatingStatusLayout?.visibility = View.VISIBLE
            // Concatenates the field texts in order; fields holding 1, 2, 3 and 4 give "1234".
            viewModel.onKeyEntered(manualInputFields.joinToString("") { it.text })
        }
    }

    /**
     * A refused key clears the fields and shows why: code 2 selects the one-input-left message.
     * INVALID_PARAMS also opens a dialog.
     */
    private fun onInvalidKey(event: AuthenticationEvent.InvalidKey) {
        resetInput()
        binding.binding?.manualInputErrorTextWarning?.apply {
            // Any other invalidAttemptCode, for example 1 or 3, shows the general invalid_key
            // text.
            setText(if (event.invalidAttemptCode == 2) R.string.invalid_key_one_input_left else R.string.invalid_key)
            visibility = View.VISIBLE
        }
        if (event.error == WrongPinError.INVALID_PARAMS) {
            // activity is null once the fragment is detached, so no dialog is shown then.
            activity?.showDialog(getString(R.string.dialog_invalid_params_error), null)
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty first field means no entry is under way, so the fields are cleared and focus
        // returns to the first one. A partly entered key is kept.
        if (manualInputFields[0].text.isEmpty()) {
            resetInput()
        }
    }

    /**
     * Clears every field, gives the first one focus and a visible cursor, sets inputIndex back to
     * 0 and hides the authenticating status. Called here from onResume and onInvalidKey.
     */
    fun resetInput() {
        manualInputFields.forEach {
            it.setText("")
        }
        manualInputFields[0].requestFocus()
        manualInputFields[0].isCursorVisible = true
        inputIndex = 0
        // INVISIBLE rather than GONE keeps the status layout's space in the layout.
        binding.binding?.authenticatingStatusLayout?.visibility = View.INVISIBLE
    }

}
