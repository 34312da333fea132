/*
 * Shows a help screen for optimizing a mask, built from a JSON asset file. When the view is
 * created, the binding callback sets up the recycler view, loads the asset into content items and
 * binds them through a ContentAdapter. Each item has its video path turned into a full URL, or its
 * image asset path given the current language code. The shared MaskUpdateViewModel picks the
 * button label, and its onCompleted call ends the step, either from the button or when loading
 * fails. The screen name is logged on every resume.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.adapter.model.ContentViewModel
import com.dorvedor.mon.adapter.model.ImageContentViewModel
import com.dorvedor.mon.adapter.model.PathContentViewModel
import com.dorvedor.mon.common.AssetReader
import com.dorvedor.mon.databinding.MaskWizardOptimizationBinding
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.model.Content
import com.dorvedor.mon.adapter.model.ImageResolver
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.presentation.ui.base.FragmentContextUtils
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.adapter.ContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class MaskWizardOptimizationFragment : Fragment(), BindingFragment<MaskWizardOptimizationBinding> {

    companion object {
        fun newInstance(): MaskWizardOptimizationFragment {
            return MaskWizardOptimizationFragment()
        }
    }

    /**
     * Stays null until setupContent gets a usable context, and it is replaced each time
     * setupContent runs.
     */
    private var adapter: ContentAdapter? = null
    /**
     * Every binding method below forwards to this delegate, so the fragment keeps no binding field
     * of its own.
     */
    private val viewBindingDelegate = ViewBindingDelegate<MaskWizardOptimizationBinding>()

    // Uses the activity's ViewModelStore when attached, otherwise the fragment's own.
    private val viewModel: MaskUpdateViewModel by ViewModelLazy(
        MaskUpdateViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { MaskUpdateViewModel.factory },
        { defaultViewModelCreationExtras },
    )

    override fun getBinding(): MaskWizardOptimizationBinding? = viewBindingDelegate.getBinding()

    override fun initBinding(
        binding: MaskWizardOptimizationBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
    ): MaskWizardOptimizationBinding {
        return viewBindingDelegate.initBinding(binding, lifecycleOwner, className)
    }

    override fun initBinding(
        binding: MaskWizardOptimizationBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: MaskWizardOptimizationBinding.() -> Unit,
    ): View {
        return viewBindingDelegate.initBinding(binding, lifecycleOwner, className, onBound)
    }

    override fun requireBinding(block: MaskWizardOptimizationBinding.() -> Unit): MaskWizardOptimizationBinding {
        return viewBindingDelegate.requireBinding(block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The callback runs its steps in order: set up the recycler view's layout, fill in the
        // content, then log that mask setup help was shown.
        return initBinding(MaskWizardOptimizationBinding.inflate(inflater), this, MaskWizardOptimizationFragment::class.simpleName) {
            mapGUI()
            setupContent()
            viewModel.logMaskSetupHelp()
        }
    }

    private fun getFullPath(videoPath: String): String {
        return UrlResolver.getFullUrlFromResourcePath(videoPath)
    }

    private fun mapGUI() {
        getBinding()?.recyclerView?.let {
            it.setHasFixedSize(true)
            it.itemAnimator = DefaultItemAnimator()
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    private fun setupContent() {
        val settingFile = "MaskSetup/MaskOptimizationSetting_android.json"
        // A failure to read or parse the asset is reported and marks the step as complete through
        // the view model. The empty array then leaves the list blank, but the button is still
        // labelled and wired below.
        val content: Array<Content> = try {
            val settingFileString = AssetReader.readAsString(RMONApplication.instance, settingFile)
            Content.fromJsonArrayOrException(settingFileString)
        } catch (ex: Exception) {
            RMONApplication.instance.reportErrorAndShowToast(ex)
            viewModel.onCompleted()
            emptyArray()
        }

        var contentList: MutableList<ContentViewModel> = java.util.ArrayList()
        for (contentItem in content) {
            // An item whose view model is null is skipped, so it takes no row in the list.
            val contentViewModel : ContentViewModel? = contentItem.getViewModel(context)
            if (contentViewModel === null) {
                continue
            }
            if (contentViewModel is PathContentViewModel) {
                // The stored resource path is turned into a full URL here, before the adapter ever
                // sees the item.
                contentViewModel.path = getFullPath(contentViewModel.path)
            } else if (contentViewModel is ImageContentViewModel) {
                // The old getter is called once to capture its path. If there is no getter, or it
                // returns null, the item keeps its old resolver unchanged.
                contentViewModel.imageResolver.imageAssetGetter?.invoke()?.let { path ->
                    // The language placeholder in the asset path is resolved each time the image is requested
                    contentViewModel.imageResolver = ImageResolver(imageAssetGetter = {
                        path.replace("###language_code###", RMONApplication.instance.getString(R.string.language_code))
                    })
                }
            }
            contentList.add(contentViewModel)
        }

        getBinding()?.let { binding ->
            binding.button.text = if (viewModel.shouldNavigateToMaskQuestions()) {
                RMONApplication.instance.getLanguageResource(R.string.app_save_and_next)
            } else {
                RMONApplication.instance.getLanguageResource(R.string.app_done)
            }
            binding.button.setOnClickListener { viewModel.onCompleted() }
        }

        // If safeContext returns null, no adapter is created and the recycler view is left without
        // one.
        FragmentContextUtils.safeContext(this)?.let { ctx -> adapter = ContentAdapter(ctx, contentList, null)
            getBinding()?.recyclerView?.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen logs its name again.
        viewModel.logScreenName(this, ScreenNameRegistry.screenNames)
    }
}
