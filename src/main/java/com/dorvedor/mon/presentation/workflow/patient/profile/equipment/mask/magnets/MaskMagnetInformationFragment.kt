/*
 * Shows the magnet information content inside MaskMagnetInformationActivity. When the view is
 * created, it fits the magnet image to the screen. On every resume, it wires the link view to open
 * the support web page with analytics attached. The view model is fetched with the host activity
 * as owner inside onCreateView, so that must run before onResume reads it. The link setup builds a
 * VIEW intent, tags it with the external-URL event name and a parameter map, and hands it to
 * ListItemAdapterTools together with a fallback that shows a link-failed notice dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets

import com.dorvedor.mon.databinding.MaskMagnetInformationBinding
import com.dorvedor.mon.presentation.ui.base.ViewModelLoader
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.tools.ListItemAdapterTools
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.FragmentContextUtils
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import dialog.DialogLauncher

class MaskMagnetInformationFragment : Fragment(),
    BindingFragment<MaskMagnetInformationBinding> by ViewBindingDelegate<MaskMagnetInformationBinding>() {
    companion object {
        private const val SUPPORT_URL_EMEA = "https://www.vendor.example/magnetupdate"
        private const val SUPPORT_URL: String = "https://support.vendor.example"
    }

    /**
     * Assigned in onCreateView; internal visibility lets code in the same module assign it too.
     */
    internal lateinit var maskMagnetInformationViewModel: MaskMagnetInformationViewModel

    // Fits the magnet image into the screen height left after the fixed elements, at most the screen width.
    private fun updateImageOrVideoHeight() {
        requireBinding {
            val resources = RMONApplication.instance.resources
            // getDimension returns pixels as a Float, which is why the sum and remaining height
            // are Floats.
            val padding: Array<Float> = arrayOf(
                resources.getDimension(R.dimen.magnet_information_top_padding) * 4,
                resources.getDimension(R.dimen.title_section_height),
                resources.getDimension(R.dimen.magnet_indication_height) * 6,
                resources.getDimension(R.dimen.spacing_double) * 3,
                resources.getDimension(R.dimen.app_link_margin),
                resources.getDimension(R.dimen.spacing_normal),
                resources.getDimension(R.dimen.magnet_information_top_padding) * 2
            )
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val view: View = maskMagnetImage
            val paddingSum: Float = padding.sum()
            val heightPixels: Int = displayMetrics.heightPixels
            val widthPixels: Int = displayMetrics.widthPixels
            val availableHeight: Float = heightPixels - paddingSum
            // Takes the smaller of width and remaining height. On a 1080 x 2400 screen with 1500
            // px of fixed elements, the remainder is 900, so the image is 900 tall. With 1000 px
            // fixed, the remainder of 1400 exceeds 1080, so the height is capped at 1080.
            val min: Int = if (availableHeight > widthPixels) widthPixels else availableHeight.toInt()
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.height = min
            // Reassigning layoutParams makes the view request a new layout with the new height.
            view.layoutParams = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        val maskMagnetInformationBinding: MaskMagnetInformationBinding = MaskMagnetInformationBinding.inflate(inflater, null, false)
        return initBinding(maskMagnetInformationBinding, this, MaskMagnetInformationFragment::class.simpleName) {
            maskMagnetInformationViewModel = ViewModelLoader.getViewModel(requireActivity(), MaskMagnetInformationViewModel::class.java)
            updateImageOrVideoHeight()
        }
    }

    override fun onResume() {
        super.onResume()
        requireBinding {
            // A HashMap is used because putExtra needs a Serializable value for the map.
            val map = HashMap<String, Any>()
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(SUPPORT_URL))
            for (entry in AnalyticsEvent.EXTERNAL_URL_CLICKED.defaultParams.entries) {
                map[entry.key] = entry.value
            }
            // Written after the defaults, so it replaces any default entry under the same key.
            map[AnalyticsEvent.Param.URL.paramName] = SUPPORT_URL
            intent.putExtra("analyticsEvent", AnalyticsEvent.EXTERNAL_URL_CLICKED.eventName)
            intent.putExtra("analyticsParamsMap", map)
            // When no context is available, the link is left unbound for this resume.
            val context = FragmentContextUtils.safeContext(this@MaskMagnetInformationFragment)
            if (context != null) {
                ListItemAdapterTools.launchWithAnalytics(
                    context,
                    intent,
                    {
                        // activity?.let skips the dialog when the fragment is no longer attached.
                        activity?.let {
                            DialogLauncher.showDialog(
                                it,
                                getString(R.string.noticeTitle),
                                getString(R.string.mask_magnet_link_failed),
                                R.string.noticeTitle,
                                maskMagnetInformationViewModel
                            )
                        }
                    },
                    maskMagnetInformationViewModel
                )
                    .show(maskMagnetLink, getString(R.string.global_ama_how_it_works))
            }
        }
    }
}
