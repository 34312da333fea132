/*
 * Shows the mask wizard's questions one at a time as a list of radio-button answers, with a button
 * that records the response and moves on. The view model is shared, held in the activity's store
 * when attached. onCreateView binds the layout, wires the button and two observers, then calls
 * mapGUI. mapGUI sets up the RecyclerView and calls setupAdapter, which fills the list for
 * question 0 before building the adapter over it. A change of question index refills that same
 * list and refreshes the adapter, while a change of selected answer enables or dims the button.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.adapter.ContentAdapter

import com.dorvedor.mon.adapter.model.ContentViewModel
import com.dorvedor.mon.adapter.model.RadioAnswerItem

import com.dorvedor.mon.databinding.MaskWizardQuestionsBinding

import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.getContextOrNull

class MaskWizardQuestionsFragment : Fragment(), BindingFragment<MaskWizardQuestionsBinding> {

    private val bindingDelegate = ViewBindingDelegate<MaskWizardQuestionsBinding>()
    override fun getBinding(): MaskWizardQuestionsBinding? = bindingDelegate.getBinding()

    // Uses the activity's store when attached, otherwise the fragment's own store
    private val viewModel: MaskUpdateViewModel by createViewModelLazy(
        MaskUpdateViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { defaultViewModelCreationExtras },
        { MaskUpdateViewModel.factory }
    )

    /**
     * Passed to ContentAdapter; updateQuestions clears and refills this same list rather than
     * replacing it, then the adapter is notified.
     */
    private val items = arrayListOf<ContentViewModel>()
    /**
     * Stays null until setupAdapter runs, so the safe-call notifications before then do nothing.
     */
    private var adapter: ContentAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): MaskWizardQuestionsFragment {
            return MaskWizardQuestionsFragment()
        }
    }

    private fun mapGUI() {

        requireBinding {
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.layoutManager = object : LinearLayoutManager(activity) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }

            setupAdapter()
        }
    }

    private fun setupAdapter() {
        // With no context no adapter is created, and every later adapter?. call is skipped.
        val ctx = getContextOrNull() ?: return
        updateQuestions()
        adapter = ContentAdapter(ctx, items, null)
        getBinding()?.recyclerView?.adapter = adapter
    }

    /**
     * An index past the end leaves items empty and keeps the old question text.
     */
    private fun updateQuestions(index: Int = 0) {

        items.clear()
        val question = viewModel.maskQuestions.getOrNull(index) ?: return
        getBinding()?.questionText?.text = question.getLocalizedQuestion()
        question.answers.forEach {
            // The first lambda reads the selected answer, or -1 when none is set; the second's
            // index parameter shadows the question index and is the chosen answer, which is stored
            // in the view model.
            items.add(
                RadioAnswerItem(
                    LayoutType.RADIO_BUTTON,
                    it.getLocalizedAnswer(),
                    { viewModel.selectedAnswerIndex.value ?: -1 },
                    { index ->
                        viewModel.updateAnswerIndex(index)
                        // Every row is redrawn, not just the tapped one, so each re-reads the
                        // selected index.
                        adapter?.notifyItemRangeChanged(0, items.count())
                    }
                )
            )
        }
    }

    override fun requireBinding(block: MaskWizardQuestionsBinding.() -> Unit): MaskWizardQuestionsBinding {
        return bindingDelegate.requireBinding(block)
    }

    override fun initBinding(
        binding: MaskWizardQuestionsBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?
    ): MaskWizardQuestionsBinding {
        return bindingDelegate.initBinding(binding, lifecycleOwner, className)
    }

    override fun initBinding(
        binding: MaskWizardQuestionsBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: MaskWizardQuestionsBinding.() -> Unit
    ): View {
        return bindingDelegate.initBinding(binding, lifecycleOwner, className, onBound)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(
            MaskWizardQuestionsBinding.inflate(inflater),
            this,
            MaskWizardQuestionsFragment::class.simpleName
        ) {

            // Chosen once from the question count: one question gives done, more give next. The
            // label is not changed as the index advances.
            button.text = RMONApplication
                .getString(if (viewModel.maskQuestions.size > 1) R.string.next else R.string.done)

            button.setOnClickListener {
                // The response is saved first, while the question on screen is still the current
                // one, and only then does onNextMaskQuestion advance.
                viewModel.updateMaskQuestionsResponse()
                viewModel.onNextMaskQuestion()
            }

            viewModel.maskQuestionIndex.observe(viewLifecycleOwner) {
                // A null index throws here. Otherwise the list is rebuilt for that question, so
                // the whole data set is refreshed.
                updateQuestions(it!!)
                adapter?.notifyDataSetChanged()
            }

            viewModel.selectedAnswerIndex.observe(viewLifecycleOwner) {
                // Only -1 disables the button, dimmed to 30% opacity; null or any real index, e.g.
                // 2, enables it at full opacity.
                val enable = (it == null || it != -1)
                button.isEnabled = enable
                button.alpha = if (enable) 1f else 0.3f
            }

            mapGUI()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding {
            recyclerView.apply {
                layoutManager = null
                removeAllViews()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen name is logged each time the fragment returns to the
        // foreground.
        viewModel.logScreenName(this, ScreenNameRegistry.params)
    }
}
