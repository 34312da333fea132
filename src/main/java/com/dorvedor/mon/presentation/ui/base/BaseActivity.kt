/*
 * Gives every screen one base layout into which its own content is inflated, with a toolbar or,
 * for tab screens, a bottom bar in its place. The back key and the toolbar arrow both lead to
 * onHandleBackPress, which subclasses may override. Choosing a tab first tells the screen through
 * ActivityCallbacks, when it implements them, and then brings the tab's activity to the front. The
 * class also keeps the current workflow and shows simple error dialogs.
 */
package com.dorvedor.mon.presentation.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.presentation.ui.navigation.ActivityLauncher
import com.dorvedor.mon.presentation.ui.navigation.finishWithTransition
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.UserProfileActivity
import com.dorvedor.mon.utils.Transition

/**
 * The app's screens: a toolbar over the screen's content, and for the tab screens
 * ([NavigationMode.BOTTOM_BAR_NAVIGATION]) the bottom bar that switches between the tabs.
 */
abstract class BaseActivity : AppCompatActivity() {
    enum class NavigationMode { TOOLBAR_NAVIGATION, BOTTOM_BAR_NAVIGATION }

    /** The screen's view model, if it has one. */
    open val baseViewModel: BaseViewModel<*>? = null

    /** The tab this screen is (the tab's title), or 0 for a screen that is no tab. */
    @get:StringRes
    open val itemId: Int = 0

    /**
     * Null until a layout is set; ToolbarUtils.apply replaces it when a screen brings its own
     * toolbar.
     */
    var toolbar: Toolbar? = null
    val headerView: View? get() = toolbar
    var bottomNavigation: BottomNavigation? = null
        private set

    /** The toolbar's skip action, once [setUpSkipAction] has put it there. */
    var skipView: TextView? = null
        private set

    val appPreferencesData: AppPreferences get() = RMONApplication.appComponent().appPreferences
    val analyticsReporter get() = RMONApplication.appComponent().analyticsReporter

    /** False once the state is saved, when fragments and dialogs may no longer be committed. */
    val isReadyToCommit: Boolean get() = !supportFragmentManager.isStateSaved

    /**
     * The frame that the screen's own views go into; it is set again each time the base layout is
     * inflated.
     */
    private lateinit var content: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onHandleBackPress()
        })
    }

    /**
     * Screens that call the plain setContentView still get the base layout, in toolbar mode.
     */
    override fun setContentView(@LayoutRes layoutResID: Int) = setContentLayout(NavigationMode.TOOLBAR_NAVIGATION, layoutResID)

    override fun setContentView(view: View?) {
        setBaseLayout(NavigationMode.TOOLBAR_NAVIGATION)
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Shows [layoutResID] as this screen's content, with the toolbar or with the tabs' bottom bar. */
    fun setContentLayout(mode: NavigationMode, @LayoutRes layoutResID: Int) {
        setBaseLayout(mode)
        layoutInflater.inflate(layoutResID, content, true)
    }

    private fun setBaseLayout(mode: NavigationMode) {
        // Calling the superclass avoids recursing into the overrides above. Each call replaces the
        // whole view tree, so a second call drops the earlier content.
        super.setContentView(R.layout.activity_base)
        content = findViewById<FrameLayout>(R.id.base_content)!!
        toolbar = findViewById<Toolbar>(R.id.base_toolbar)!!.apply { title = this@BaseActivity.title }
        if (mode == NavigationMode.BOTTOM_BAR_NAVIGATION) {
            toolbar?.visibility = View.GONE
            // Only in this mode is the bottom bar shown; it is marked with this screen's itemId
            // and reports choices to onTabSelected.
            bottomNavigation = findViewById<BottomNavigation>(R.id.base_bottom_navigation)!!.apply {
                visibility = View.VISIBLE
                select(itemId)
                onItemSelected = ::onTabSelected
            }
        }
    }

    fun setToolbarTitle(@StringRes title: Int) {
        toolbar?.setTitle(title)
    }

    /** A back arrow in the toolbar, which goes back like the back key. */
    fun setUpNavigation() {
        // Uses the AppCompat library's stock back-arrow drawable.
        toolbar?.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar?.setNavigationOnClickListener { onHandleBackPress() }
    }

    /** A skip action at the toolbar's end, which calls [onSkipClicked]. */
    fun setUpSkipAction() {
        // Each call adds another text view. The view gets no text here, so callers set it through
        // skipView.
        skipView = TextView(this).apply { setOnClickListener { onSkipClicked() } }
        toolbar?.addView(skipView, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
    }

    /**
     * Does nothing unless a screen overrides it.
     */
    open fun onSkipClicked() {
    }

    /** Opens the system's location settings; the return comes to onActivityResult with [requestCode]. */
    fun onOpenLocalizationServicesRequired(requestCode: Int) {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    /** Opens the tab of [item], unless this screen is that tab; the screen hears of it first. */
    private fun onTabSelected(@StringRes item: Int) {
        // A screen that does not implement ActivityCallbacks is not told of the choice, but the
        // tab still opens.
        val callbacks = this as? ActivityCallbacks
        val navItem = NavItem(item)
        when (item) {
            R.string.global_nav_drawer_dashboard -> callbacks?.onDashboardSelected(navItem, false)
            R.string.global_nav_drawer_coaching -> callbacks?.onCoachingSelected(navItem, false)
            // Choosing equipment while on it asks for a refresh instead; choosing any other
            // current tab still calls its selected callback.
            R.string.global_nav_drawer_equipment ->
                if (item == itemId) callbacks?.refreshEquipment() else callbacks?.onEquipmentSelected(navItem, false)
            R.string.global_nav_drawer_profile -> callbacks?.onProfileSelected(false)
        }
        // Choosing the current tab stops here, so no screen is started; a title with no entry in
        // TABS stops on the next line.
        if (item == itemId) return
        val screen = TABS[item] ?: return
        // REORDER_TO_FRONT brings an existing instance of the tab forward instead of stacking
        // another one. For example, dashboard, then equipment, then dashboard leaves two screens
        // in the task, not three.
        ActivityLauncher.start(this, Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), Transition.Expand)
    }

    /** Back: closes this screen. */
    open fun onHandleBackPress() {
        // The default closes the screen with the Push transition; screens that must confirm or
        // intercept back override this.
        finishWithTransition(Transition.Push)
    }

    /** Asks the server again for what this screen shows, after an error or a lost connection. */
    open fun remakeServerCall() {
    }

    /** The flow of screens this one is part of, from [onStartWorkflow] until [onFinishWorkflow]. */
    var workflow: WorkflowModelWorkflow? = null
        private set

    fun onStartWorkflow(workflow: WorkflowModelWorkflow) {
        this.workflow = workflow
    }

    /** Ends the flow with [event] and closes [activity]. */
    fun onFinishWorkflow(event: WorkflowModelEvent, activity: Activity) {
        // Clears the workflow only on this screen and finishes activity, which may be a different
        // screen from this one.
        workflow = null
        activity.finish()
    }

    /** Shows a server error to the patient. */
    open fun showPatientErrorDialog(patientErrorDialogData: ErrorMessage, onDismissListener: (() -> Unit)? = null) {
        // The OK button has no listener of its own, so both OK and back end in onDismissListener.
        AlertDialog.Builder(this)
            .setTitle(patientErrorDialogData.title)
            .setMessage(patientErrorDialogData.message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismissListener?.invoke() }
            .show()
    }

    companion object {
        /**
         * Maps each tab's title resource to the activity it opens; itemId and the bottom bar use
         * the same title resources.
         */
        private val TABS = mapOf(
            R.string.global_nav_drawer_dashboard to DashboardActivity::class.java,
            R.string.global_nav_drawer_coaching to CoachingTabActivity::class.java,
            R.string.global_nav_drawer_equipment to EquipmentActivity::class.java,
            R.string.global_nav_drawer_profile to UserProfileActivity::class.java
        )
    }
}
