/*
 * Shows a connection-help screen with a toolbar, headings and a video, and returns how it was
 * closed to the calling activity as a ConnectionHelpResult extra. onCreate inflates the layout,
 * checks that each required view exists, wraps the main views in a ConnectionHelpBinding, and then
 * wires the toolbar, the title and the view-model events. The title click and both view-model
 * events end through finishWithResult. Toolbar navigation calls finish() alone, so it sets no
 * result.
 */
package com.dorvedor.setup.ui.connectionhelp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.setup.R

internal class ConnectionHelpActivity : AppCompatActivity() {
    /**
     * viewModels creates the view model lazily on first access, passing this activity as owner and
     * its application to the factory.
     */
    private val viewModel: ConnectionHelpViewModel by viewModels {
        ConnectionHelpViewModelFactory(
            owner = this@ConnectionHelpActivity,
            application = this@ConnectionHelpActivity.application
        )
    }
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConnectionHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so setContentView attaches it afterwards.
        val layoutView = layoutInflater.inflate(
            R.layout.setup_android_activity_connection_help,
            null,
            false,
        )

        // Each lookup throws immediately, naming the resource, if the layout lacks that ID.
        val imageViewConnectionHelp: View = layoutView.requiredView(R.id.image_view_connection_help)
        val imageViewHomeIcon: View = layoutView.requiredView(R.id.image_view_home_icon)
        val progressBarConnectionHelpVideo: ProgressBar = layoutView.requiredView(R.id.progress_bar_connection_help_video)
        val textViewFirstIndentA: TextView = layoutView.requiredView(R.id.text_view_first_indent_a)
        val textViewFirstIndentB: TextView = layoutView.requiredView(R.id.text_view_first_indent_b)
        val textViewFirstIndentC: TextView = layoutView.requiredView(R.id.text_view_first_indent_c)
        val textViewHeadingA: TextView = layoutView.requiredView(R.id.text_view_heading_a)
        val textViewHeadingB: TextView = layoutView.requiredView(R.id.text_view_heading_b)
        val textViewHeadingC: TextView = layoutView.requiredView(R.id.text_view_heading_c)
        val textViewHeadingD: TextView = layoutView.requiredView(R.id.text_view_heading_d)
        val textViewSecondIndentA: TextView = layoutView.requiredView(R.id.text_view_second_indent_a)
        val textViewSecondIndentB: TextView = layoutView.requiredView(R.id.text_view_second_indent_b)
        val textViewSecondIndentC: TextView = layoutView.requiredView(R.id.text_view_second_indent_c)
        val textViewThirdIndentB: TextView = layoutView.requiredView(R.id.text_view_third_indent_b)
        val toolbarConnectionHelp: Toolbar = layoutView.requiredView(R.id.toolbar_connection_help)
        val videoViewConnectionHelp: VideoView = layoutView.requiredView(R.id.video_view_connection_help)

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding =
            ConnectionHelpBinding(
                rootView = layoutView as ConstraintLayout,
                progressBar = progressBarConnectionHelpVideo,
                titleTextView = textViewHeadingD,
                toolbar = toolbarConnectionHelp,
                videoView = videoViewConnectionHelp,
            )
        setContentView(layoutView)

        // supportActionBar stays null until the toolbar is installed here, so the title is set
        // after this call.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.setup_android_bluetooth_device_setup_help_title)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Clicking the heading ends the screen with DISMISS, through goHome.
        binding.titleTextView.setOnClickListener { goHome() }

        // retryEvent carries Unit, and finishWithRetry maps it to RETRY_CONNECT_BLUETOOTH.
        viewModel.resultEvent.observe(this, ::finishWithResult)
        viewModel.retryEvent.observe(this, ::finishWithRetry)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so a stopped video starts again, while
        // one that is already playing is left alone.
        if (!binding.videoView.isPlaying) {
            binding.videoView.start()
        }
    }

    /**
     * T is inferred from the declared variable type, so a view of the wrong class fails with a
     * ClassCastException where it is assigned.
     */
    private fun <T : View> View.requiredView(@IdRes idRes: Int): T =
        findViewById<T>(idRes) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(idRes)
        )

    private fun goHome() {
        finishWithResult(ConnectionHelpResult.DISMISS)
    }

    private fun finishWithResult(result: ConnectionHelpResult) {
        // The key is the enum's fully qualified class name, and the value travels as a
        // Serializable enum. The caller must read the extra with that same key.
        setResult(RESULT_OK, Intent().putExtra(ConnectionHelpResult::class.java.name, result))
        finish()
    }

    /**
     * The event parameter is ignored; it lets this method be passed as an observer of Unit events.
     */
    private fun finishWithRetry(event: Unit) {
        finishWithResult(ConnectionHelpResult.RETRY_CONNECT_BLUETOOTH)
    }
}
