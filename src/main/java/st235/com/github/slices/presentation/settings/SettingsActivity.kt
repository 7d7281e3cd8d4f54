/*
 * Shows the settings rows that SettingsPresenter pushes through showItems in a SettingsAdapter,
 * and routes each row's click by its list id to a purchase, a link, a share sheet, a mail chooser,
 * the feedback screen or a follow link. The presenter also supplies the app label, the mail
 * helper, the billing store and analytics used here.
 */
package st235.com.github.slices.presentation.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SocialFollowTracker.SocialNetwork
import app.presentation.settings.SettingsItemDelegate
import app.presentation.settings.SettingsPresenter
import app.presentation.settings.SettingsView
import app.presentation.settings.onRemoveWatermark
import app.purchase.ActivityContext
import app.ui.menu.items.HeaderItemDelegate
import com.example.apps.ui.recycler.adapters.SettingsAdapter
import io.slices.modules.ui.recycler.delegates.MediaItem
import kotlinx.coroutines.launch
import st235.com.github.slices.R
import st235.com.github.slices.presentation.feedback.FeedbackActivity

/**
 * The settings menu that SettingsPresenter builds; each row's click does what the row says.
 */
class SettingsActivity : AppCompatActivity(), SettingsView {

    /**
     * Resolved lazily, on the first access at attach in onCreate.
     */
    private val presenter: SettingsPresenter by lazy {
        d.d.a.b.a0.d_2.a(this).b.a<SettingsPresenter>(g.o.c.m.a(SettingsPresenter::class.java), null, null)
    }

    private val adapter = SettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.settings_title)

        // The order fixes the view types: settings rows get 0 and headers 1, as long as
        // SettingsItemDelegate rejects headers. Both are registered before attach, because an
        // entry that no delegate accepts makes getItemViewType throw.
        adapter.delegates += SettingsItemDelegate(::onItemClick)
        adapter.delegates += HeaderItemDelegate()
        findViewById<RecyclerView>(R.id.settingsRecycler).apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            adapter = this@SettingsActivity.adapter
        }
        // Attaching comes last, so any rows the presenter pushes find the adapter and its
        // delegates ready.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            close()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onItemClick(item: SettingsItemDelegate.Model) {
        // The list id picks the action, and an id that matches no branch does nothing. Restoring
        // purchases runs in the presenter's coroutine scope, and the mail entry goes out with an
        // empty body and its label in the subject.
        when (item.getListId()) {
            "settings.item.remove_watermark" -> presenter.onRemoveWatermark(ActivityContext(this))
            "settings.item.restore_purchases" -> presenter.launch { presenter.billingStore.restorePurchases() }
            "settings.item.privacy_policy" -> openUrl(getString(R.string.settings_privacy_policy_url))
            "settings.item.share" -> shareApp()
            "settings.item.send_email" -> showMailDialog(getString(R.string.settings_items_write_to_us), "")
            "settings.item.open_feedback" -> startActivity(Intent(this, FeedbackActivity::class.java))
            "settings.item.rate_us" -> openUrl(getString(R.string.settings_rate_us_url))
            "settings.item.follow_reddit" -> follow(SocialNetwork.REDDIT, R.string.settings_follow_reddit_url)
            "settings.item.follow_vk" -> follow(SocialNetwork.VK, R.string.settings_follow_vk_url)
            "settings.item.follow_facebook" -> follow(SocialNetwork.FACEBOOK, R.string.settings_follow_facebook_url)
        }
    }

    private fun follow(network: SocialNetwork, urlRes: Int) {
        // The follow is tracked before the link is opened, so it is counted even if no app can
        // open the link.
        presenter.analytics.trackFollow(network)
        openUrl(getString(urlRes))
    }

    private fun shareApp() {
        // The share text fills the app's launcher label and the rate-us link into the share-text
        // format.
        val text = getString(R.string.settings_items_share_app_text,
            presenter.appResolver.resolve(), getString(R.string.settings_rate_us_url))
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, getString(R.string.settings_items_share_app)))
    }

    override fun close() {
        finish()
    }

    override fun showItems(items: List<MediaItem>) {
        adapter.submitItems(items)
    }

    override fun showMailDialog(subject: String, body: String) {
        // The subject serves both as the label in MailHelper's subject format and as the chooser's
        // title.
        startActivity(Intent.createChooser(presenter.mailHelper.createIntent(subject, body), subject))
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
