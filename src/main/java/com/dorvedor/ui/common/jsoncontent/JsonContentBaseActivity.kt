/*
 * Reads a JsonContentConfig from the intent, loads the named asset as JsonContentData and lists
 * its titled content groups as rows. A load or parse failure goes to exceptionRecorder and is
 * replaced by empty data, so the screen still opens with no rows. A row with a value calls open: a
 * .json value starts another screen of the same concrete class, and any other value starts the
 * activity with that class name. Both use the config's modal or push transition. Subclasses supply
 * the logging hooks and backTransition.
 */
package com.dorvedor.ui.common.jsoncontent

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.ComposeView
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.utils.Transition
import theme.AppTheme
import theme.DefaultScreenVariant
import theme.EquipmentVariant
import theme.GroupRow
import theme.GroupRowItem

/**
 * A screen of the app's bundled JSON content ([JsonContentConfig] in the intent's [EXTRA_CONFIG]): its
 * items as rows. An item whose value is another JSON file opens it on a screen of this class; one whose
 * value names a screen (its class) starts that screen.
 */
abstract class JsonContentBaseActivity : BaseActivity() {
    /**
     * Called once per onCreate with the asset file name.
     */
    abstract val screenNameLogger: (String) -> Unit
    /**
     * Receives any exception from opening, reading or parsing the asset.
     */
    abstract val exceptionRecorder: (Throwable) -> Unit
    abstract val backTransition: Transition

    abstract fun logScreen(jsonData: JsonContentData)

    data class ScreenState(val contentData: JsonContentConfig, val jsonData: JsonContentData)

    /**
     * Set in onCreate; calling screenState before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: ScreenState

    fun screenState(): ScreenState = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EXTRA_CONFIG is required; a missing extra fails on the !! before anything is shown.
        val config = JsonContentConfig.fromJson(intent.getStringExtra(EXTRA_CONFIG)!!)
        val jsonData = runCatching { JsonContentData.fromJson(assets.open(config.fileName).bufferedReader().use { it.readText() }) }
            .onFailure(exceptionRecorder).getOrDefault(JsonContentData())
        state = ScreenState(config, jsonData)
        screenNameLogger(config.fileName)
        logScreen(jsonData)
        setContentView(ComposeView(this).apply {
            setContent {
                AppTheme(if (config.lightTheme) EquipmentVariant.LIGHT else DefaultScreenVariant) {
                    // Opens scrolled so that config.position is the first visible row. The index
                    // counts only the titled items kept below.
                    LazyColumn(state = rememberLazyListState(config.position)) {
                        // Untitled items are dropped. Each title is looked up as a string resource
                        // name, and a name with no match gives id 0. Items without a value get no
                        // tap action.
                        items(jsonData.contentGroups.orEmpty().filter { it.title != null }) { item ->
                            GroupRow(resources.getIdentifier(item.title, "string", packageName), item.value?.let { GroupRowItem.IconRowType { open(it) } })
                        }
                    }
                }
            }
        })
        // A titleResId of 0 means no toolbar title, and every nested screen opened by open passes
        // 0.
        if (config.titleResId != 0) setToolbarTitle(config.titleResId)
    }

    private fun open(value: String) {
        val intent = if (value.endsWith(".json")) {
            // The child keeps this config's modal and theme settings but starts at its first row
            // and without a toolbar title.
            Intent(this, javaClass).putExtra(EXTRA_CONFIG, state.contentData.copy(fileName = value, titleResId = 0, position = 0).toJson())
        } else {
            // Any other value is taken as a fully qualified activity class name in this app's
            // package.
            Intent().setClassName(this, value)
        }
        push(intent, if (state.contentData.isModal()) Transition.Modal else Transition.Push)
    }

    companion object {
        const val EXTRA_CONFIG = "com.dorvedor.ui.common.config"
    }
}
