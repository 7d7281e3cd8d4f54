/*
 * Lets the user pick a left and a right picture, shows them in a SliceView whose direction comes
 * from the mode chips, and hands the combined slice to the presenter. The picked addresses live in
 * pictureUris and survive a restart through the saved state; the decoded bitmaps live in
 * leftBitmap and rightBitmap so that a change of direction can feed them to the slice view again.
 * Applying disables the button, runs ApplySliceCoroutine in the presenter's scope, and the button
 * comes back on the next onResume.
 */
package st235.com.github.slices.presentation.createslice

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.createslice.ApplySliceCoroutine
import app.createslice.CreateSlicePresenter
import app.createslice.CreateSliceView
import app.createslice.SliceMode
import app.createslice.SliceModeAdapter
import app.createslice.setItems
import kotlinx.coroutines.launch
import st235.com.github.slices.R
import st235.com.github.slices.presentation.createimage.CreateImageActivity
import st235.com.github.slices.presentation.settings.SettingsActivity
import st235.com.github.uicore.components.RoundButton
import st235.com.github.uicore.components.WatermarkButton
import st235.com.github.uicore.components.slice.SliceView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Cuts two pictures into one slice: a mode chip picks the direction, each control picks the
 * picture of its side, and the slice view pans them and moves the split.
 */
class CreateSliceActivity : AppCompatActivity(), CreateSliceView {

    /**
     * Resolved lazily on first access, which comes at attachView in onCreate unless a mode chip is
     * tapped earlier.
     */
    private val presenter: CreateSlicePresenter by lazy {
        d.d.a.b.a0.d_2.a(this).b.a<CreateSlicePresenter>(g.o.c.m.a(CreateSlicePresenter::class.java), null, null)
    }

    /**
     * On a chip tap the presenter keeps the chosen direction first, so a later
     * setMode(presenter.sliceMode) in onCreate restores it; then the view is redrawn, the chip
     * list is rebuilt and the two controls are relabelled from the mode.
     */
    private val modesAdapter = SliceModeAdapter(object : g.o.b.b_2<SliceMode, g.j_2> {
        override fun a(mode: SliceMode): g.j_2 {
            presenter.sliceMode = mode.type
            setMode(mode.type)
            showModes(presenter.buildSliceModes())
            setSliceSize(mode.leftControlId, mode.rightControlId)
            return g.j_2.a
        }
    })

    private lateinit var sliceView: SliceView
    private lateinit var applyButton: RoundButton
    /**
     * Both bitmaps are kept here so that setMode can give them to the slice view again after the
     * direction changes; each is null until its side is picked.
     */
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Index LEFT holds the left picture's address and index RIGHT the right one's; an entry stays
     * null until that side is picked, and the whole array goes into the saved state.
     */
    private val pictureUris = arrayOfNulls<Uri>(2)
    /**
     * The side that the next picked or restored picture goes to; saveImage and setImage both read
     * it.
     */
    private var pickingSide = LEFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_slice)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.create_slice_title)

        // sliceView is assigned before setMode and the restore loop below, because both draw into
        // it.
        sliceView = findViewById(R.id.createSliceView)
        applyButton = findViewById(R.id.createSliceApply)
        findViewById<RecyclerView>(R.id.createSliceModes).apply {
            layoutManager = LinearLayoutManager(this@CreateSliceActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = modesAdapter
        }
        findViewById<RoundButton>(R.id.createSliceLeftControl).setOnClickListener { pickPicture(LEFT) }
        findViewById<RoundButton>(R.id.createSliceRightControl).setOnClickListener { pickPicture(RIGHT) }
        findViewById<WatermarkButton>(R.id.createSliceWatermark).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        applyButton.setOnClickListener {
            // Both pictures must be in the slice view; otherwise only a toast is shown.
            if (sliceView.hasLeftBitmap && sliceView.hasRightBitmap) {
                // Disabling the button keeps a second tap from starting another run; hideLoading
                // in onResume turns it back on.
                applyButton.isEnabled = false
                // ApplySliceCoroutine runs in the presenter's coroutine scope, so it is not tied
                // to this activity's views.
                presenter.launch { ApplySliceCoroutine(presenter)() }
            } else {
                showErrorState()
            }
        }

        presenter.attachView(this)
        // The direction is taken from the presenter, so the last chosen mode is shown again when
        // the screen is rebuilt.
        setMode(presenter.sliceMode)
        // The saved array keeps its order, so the index is the side. pickingSide is set before
        // saveImage and setImage because both read it, and after the loop it stays on the last
        // restored side until a control is tapped.
        savedInstanceState?.getParcelableArray(STATE_PICTURES)?.forEachIndexed { side, uri ->
            if (uri != null) {
                pickingSide = side
                saveImage(uri as Uri)
                setImage(uri)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the preview screen that showLoading
        // opened, and turns the apply button back on.
        hideLoading()
        presenter.onResume()
    }

    override fun onDestroy() {
        // The view is detached before the activity goes away, so the presenter stops calling into
        // it.
        presenter.detach()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only addresses are saved; the bitmaps are decoded again from them in onCreate.
        outState.putParcelableArray(STATE_PICTURES, pictureUris)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun pickPicture(side: Int) {
        pickingSide = side
        // The chosen picture comes back through onActivityResult under REQUEST_PICTURE and goes to
        // the side set here.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, empty results and other request codes are ignored. The address is
        // stored before decoding, so it is kept and retried after a restart even if decoding
        // fails.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && uri != null) {
            saveImage(uri)
            setImage(uri)
        }
    }

    /**
     * ApplySliceCoroutine calls this once the slice is stored: the preview screen loads it.
     */
    override fun showLoading() {
        startActivity(Intent(this, CreateImageActivity::class.java))
    }

    override fun hideLoading() {
        applyButton.isEnabled = true
    }

    override fun setSliceSize(slicesCount: Int, sliceIndex: Int) {
        // setText(int) reads each value as a string resource id; the mode chips pass their
        // leftControlId and rightControlId here.
        findViewById<RoundButton>(R.id.createSliceLeftControl).setText(slicesCount)
        findViewById<RoundButton>(R.id.createSliceRightControl).setText(sliceIndex)
    }

    /**
     * Shows the picture at the address on the side being picked.
     */
    override fun setImage(imagePath: Uri) {
        // A null stream or an undecodable picture returns early, so the side keeps its previous
        // bitmap.
        val bitmap = contentResolver.openInputStream(imagePath)?.use { BitmapFactory.decodeStream(it) } ?: return
        if (pickingSide == LEFT) {
            leftBitmap = bitmap
            sliceView.setLeftBitmap(bitmap)
        } else {
            rightBitmap = bitmap
            sliceView.setRightBitmap(bitmap)
        }
    }

    /**
     * The slice view hands bitmaps only to the current direction's tool, so both are given again.
     */
    override fun setMode(mode: SliceView.Direction) {
        // The direction is set first so that the bitmaps given again below reach the new
        // direction's tool; invalidate then redraws the view.
        sliceView.orientation = mode
        leftBitmap?.let { sliceView.setLeftBitmap(it) }
        rightBitmap?.let { sliceView.setRightBitmap(it) }
        sliceView.invalidate()
    }

    /**
     * Draws the current tool without its handle, at the slice view's aspect within the bounds.
     */
    override fun renderSlice(maxWidth: Int, maxHeight: Int): Bitmap {
        // The view's aspect is scaled to fit the bounds: a 1080x720 view in 2048x2048 gives scale
        // 1.896 and a 2048x1365 slice. A view not yet laid out counts as 1 pixel wide and high, so
        // the slice is never 0 pixels.
        val scale = minOf(maxWidth.toFloat() / max(1, sliceView.width), maxHeight.toFloat() / max(1, sliceView.height))
        val width = max(1, (sliceView.width * scale).roundToInt())
        val height = max(1, (sliceView.height * scale).roundToInt())
        val tool = SliceView.getSlice(sliceView, null, 1).copyForSize(width, height)
        // The tool is drawn into a fresh ARGB_8888 bitmap of the computed size, not into the
        // view's own canvas.
        val slice = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        tool.draw(Canvas(slice), false)
        return slice
    }

    /**
     * Keeps the address of the picture picked for the current side, to show it again after a
     * restart of the screen.
     */
    override fun saveImage(imageUri: Uri) {
        // The address goes to index LEFT or RIGHT, matching pickingSide.
        pictureUris[pickingSide] = imageUri
    }

    override fun showModes(modes: List<SliceMode>) {
        // setItems runs in the adapter's own coroutine scope.
        modesAdapter.launch { modesAdapter.setItems(modes) }
    }

    override fun showPreview() {
        // The watermark button is shown while a preview is up and hidden again by showSuccess.
        findViewById<WatermarkButton>(R.id.createSliceWatermark).isVisible = true
    }

    override fun showSuccess() {
        findViewById<WatermarkButton>(R.id.createSliceWatermark).isVisible = false
    }

    override fun showErrorState() {
        Toast.makeText(this, R.string.create_slice_pick_both, Toast.LENGTH_SHORT).show()
    }

    /**
     * LEFT and RIGHT also serve as indexes into pictureUris; REQUEST_PICTURE is matched in
     * onActivityResult, and STATE_PICTURES is the bundle key for the saved addresses.
     */
    private companion object {
        const val LEFT = 0
        const val RIGHT = 1
        const val REQUEST_PICTURE = 7
        const val STATE_PICTURES = "state.pictures"
    }
}
