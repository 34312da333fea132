package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.ThemeColors
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.NavigationRoute as StartRoute

class TherapyControlActivity : BaseActivity() {

    companion object {
        val EXTRA_THERAPY_STATE: String = javaClass.getPackage().toString() + ".extra_therapy_state"

        /** The intent extra naming the route that therapy control opens on (a [StartRoute] name). */
        const val EXTRA_START_ROUTE = "com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_start_route"

        /** [extras] (copied) with the route that therapy control opens on. */
        fun routeExtras(route: StartRoute, extras: Bundle?): Bundle = Bundle(extras ?: Bundle()).apply { putString(EXTRA_START_ROUTE, route.name) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enter transition animations
        overridePendingTransition(2130772024, 2130772023)
        // The enter transition is overridden before super.onCreate, so it applies when this
        // activity first appears.
        super.onCreate(savedInstanceState)

        val lightColor = ThemeColors.statusBarLight.toArgb()
        val darkColor = ThemeColors.statusBarDark.toArgb()
        val statusBarStyle = SystemBarStyle.auto(lightColor, darkColor)
        // SystemBarStyle.auto picks the light or dark status bar color from the system's night
        // mode.
        enableEdgeToEdge(statusBarStyle = statusBarStyle)

        val composeView = ComposeView(this)
        composeView.setContent {
            TherapyControlContent(this, composeView)
        }

        setContentView(composeView)

        toolbar?.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
        // Exit transition animations
        overridePendingTransition(2130772022, 2130772025)
    }

    fun getCurrentRoute(navController: NavController): String {
        // Trailing slashes are stripped, e.g. "settings/" becomes "settings"; with no destination
        // or route the result is "".
        return navController.currentDestination?.route?.removeSuffix("/") ?: ""
    }

    /** A view model of this activity's store, made by [factoryProducer] (by default the activity's factory). */
    inline fun <reified VM : ViewModel> createViewModel(noinline factoryProducer: () -> ViewModelProvider.Factory = ActivityFactoryLambda(this)): Lazy<VM> =
        ViewModelLazy(VM::class, ActivityStoreLambda(this), factoryProducer, ActivityExtrasLambda(null, this))

    /** The route the intent asks to open on, if any. */
    fun startRoute(): StartRoute? = intent.getStringExtra(EXTRA_START_ROUTE)?.let { name -> StartRoute.entries.firstOrNull { it.name == name } }

    fun onNavigationEvent(route: NavigationRoute, navController: NavController) = NavigationRouteHandler(navController)(route)
}
