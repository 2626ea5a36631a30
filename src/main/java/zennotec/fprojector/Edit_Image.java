/*
 * A landscape, full-screen photo editor: the user picks a gallery picture, which is shown in two
 * stacked image views under an overlay image loaded from assets, then adds stickers and text,
 * applies effects or a tint, and saves the composed canvas as a JPEG. Taps on the bottom bar go
 * through one onClick, which toggles a single open panel (frames, stickers, effects or the seek
 * bar) and recolors the tab icons. The hasImage flag gates every tab except the gallery until a
 * pick comes back through onActivityResult. Sticker views share the stickerViews list and the
 * static selectedSticker, while asset lists and the bitmaps read by later screens live in static
 * EditorUtils fields. An interstitial ad is loaded at start, shown after a save or a discard, and
 * reloaded each time it is closed.
 */
package zennotec.fprojector;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.Deselector;
import unnamed.EditorUtils;
import unnamed.EffectAdapter;
import unnamed.EffectFilters;
import unnamed.EffectItem;
import unnamed.FrameAdapter;
import unnamed.StickerAdapter;
import unnamed.StickerView;
import unnamed.TouchListener;

/**
 * Implements OnClickListener so that one onClick handles the tab buttons, the save button and taps
 * on the canvas; the back arrow has its own listener that opens the discard dialog.
 */
public class Edit_Image extends AppCompatActivity implements OnClickListener {
    private static int baseSize = 80;
    private int selectedFont = -1;
    private int selectedTab = 0;
    private int selectedFrame = -1;
    private FrameAdapter frameAdapter;
    private StickerAdapter stickerAdapter;
    /**
     * Entries keep the exact case of their extensions (.TTF, .OTF, .otf), since asset names are
     * matched case-sensitively.
     */
    String[] fontFiles = { "font22.ttf", "font23.ttf", "font24.ttf", "font25.ttf", "font26.ttf", "font27.ttf", "font28.TTF", "font29.ttf", "font30.ttf", "font31.otf", "font32.ttf", "font33.ttf", "font34.ttf", "font35.TTF", "font36.TTF", "font37.OTF", "font38.ttf", "font39.otf", "font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf", "font20.ttf" };
    private GridView effectGrid;
    private GridView frameGrid;
    private GridView stickerGrid;
    private LinearLayout firstRow;
    private FrameLayout mainLayout;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    private EffectAdapter effectAdapter;
    ArrayList<EffectItem> effectItems;
    /**
     * Sticker views in the order they were added; onMoveToFront moves an entry to the end of this
     * list, so the last entry counts as the front one.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker currently in edit state, or null before the first sticker is added;
     * selectSticker, both onSelect callbacks and stickerDeselector read and write it. Being
     * static, it keeps its value across instances of this activity.
     */
    public static StickerView selectedSticker;
    private Typeface typeface;
    private ImageView backButton;
    private LinearLayout secondRow;
    /**
     * Overlay view with the id selectedFrame: it receives the asset bitmap from showAssetImage and
     * the color filter from the seek bar.
     */
    private ImageView selectedImage;
    private ImageView saveButton;
    private ImageView galleryButton;
    private ImageView stickerButton;
    private ImageView frameButton;
    private ImageView effectButton;
    private ImageView textButton;
    private TextView saveLabel;
    private TextView galleryLabel;
    private TextView frameLabel;
    private TextView stickerLabel;
    private TextView effectLabel;
    private TextView rgbLabel;
    private TextView textLabel;
    /**
     * galleryImage and galleryFaceImage always receive the same picked URI and the same effect, so
     * the two layers stay in step.
     */
    private ImageView galleryImage;
    private ImageView galleryFaceImage;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__image);
        // The ad object must be assigned before loadAdRequest, which calls loadAd on this field.
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept for the discard dialog, which applies it to its text and buttons.
        typeface = EditorUtils.loadTypeface(this);
        selectedImage = findViewById(R.id.selectedFrame);
        saveLabel = findViewById(R.id.tv_save);
        galleryLabel = findViewById(R.id.tv_gallery);
        frameLabel = findViewById(R.id.tv_frame);
        stickerLabel = findViewById(R.id.tv_sticker);
        effectLabel = findViewById(R.id.tv_effect);
        rgbLabel = findViewById(R.id.tv_rgb);
        textLabel = findViewById(R.id.tv_text);
        galleryButton = findViewById(R.id.gellery);
        galleryImage = findViewById(R.id.ic_gal_image);
        galleryFaceImage = findViewById(R.id.ic_gal_face);
        stickerButton = findViewById(R.id.iv_sticker);
        frameButton = findViewById(R.id.iv_frame);
        effectButton = findViewById(R.id.iv_effect);
        rgbButton = findViewById(R.id.iv_rgb);
        textButton = findViewById(R.id.iv_text);
        saveButton = findViewById(R.id.save);
        hueBar = findViewById(R.id.huebar);
        mainLayout = findViewById(R.id.fl_Main);
        stickerGrid = findViewById(R.id.hsv_sticker);
        frameGrid = findViewById(R.id.hsv_frame);
        effectGrid = findViewById(R.id.hsv_effect);
        firstRow = findViewById(R.id.llfirst);
        secondRow = findViewById(R.id.llsecond);
        backButton = findViewById(R.id.iv_back);
        fadeInAnim = EditorUtils.fadeInAnimation(this);
        fadeOutAnim = EditorUtils.fadeOutAnimation(this);
        slideInAnim = EditorUtils.slideInAnimation(this);
        slideOutAnim = EditorUtils.slideOutAnimation(this);
        galleryButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        // Registers stickerButton a second time; setOnClickListener replaces the earlier listener
        // with the same one.
        stickerButton.setOnClickListener(this);
        rgbButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The back arrow opens the same confirmation as the hardware back key in onBackPressed.
        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showDiscardDialog();
            }
        });
        // Shows the overlay at EditorUtils.defaultIndex before any tab is opened, so the canvas is
        // not empty at launch.
        showAssetImage(EditorUtils.defaultIndex);
        // A grid position is used directly as an index into EditorUtils.assetPaths, so the grid
        // must be built from the same list that showAssetImage reads.
        frameGrid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // select records the tapped item and notifyDataSetChanged redraws the grid so the
                // highlight moves before the overlay changes.
                frameAdapter.select(position);
                frameAdapter.notifyDataSetChanged();
                showAssetImage(position);
            }
        });
        stickerGrid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stickerAdapter.select(position);
                stickerAdapter.notifyDataSetChanged();
                AssetManager assetManager = getAssets();
                // try-with-resources closes the asset stream; on an IOException the trace is
                // logged and no sticker is added.
                try (InputStream stream = assetManager.open(EditorUtils.assetPaths.get(position))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    addSticker(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        setupEffectGrid();
        // Each progress event picks a fresh random color whose components are 0 to 254, since
        // nextInt(255) excludes 255, and the progress value is never read. With MULTIPLY, each
        // overlay channel is scaled by component/255; for example (127, 254, 0) roughly halves
        // red, keeps green almost unchanged and removes blue.
        hueBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                Random random =new Random();
                int red=random.nextInt(255);
                int green=random.nextInt(255);
                int blue=random.nextInt(255);
                selectedImage.setColorFilter(new PorterDuffColorFilter(Color.rgb(red,green,blue), PorterDuff.Mode.MULTIPLY));
            }
            public void onStartTrackingTouch(SeekBar seek) {
            }
            public void onStopTrackingTouch(SeekBar seek) {
            }
        });
    }
    /**
     * Opens the asset at the given index of EditorUtils.assetPaths, decodes it into the shared
     * EditorUtils.currentBitmap and shows it in the overlay view. On an IOException the trace is
     * logged and both the overlay and currentBitmap keep their previous values.
     */
    private void showAssetImage(int index) {
        AssetManager assetManager = getAssets();
        try (InputStream stream = assetManager.open(EditorUtils.assetPaths.get(index))) {
            EditorUtils.currentBitmap = BitmapFactory.decodeStream(stream);
            selectedImage.setImageBitmap(EditorUtils.currentBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Every panel tab follows one pattern: refuse with a toast while hasImage is false, call
     * resetTabColors, then toggle its own panel and hide the others. Because resetTabColors has
     * already whitened all icons, closing a panel leaves no tab highlighted and opening one
     * highlights only that tab.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()) {
            // The gallery tab highlights itself without calling resetTabColors, so an earlier
            // highlight stays until the next reset.
            case R.id.gellery: {
                galleryButton.setColorFilter(getResources().getColor(R.color.custome_main));
                galleryLabel.setTextColor(getResources().getColor(R.color.custome_main));
                // Request code 101 is handled in onActivityResult as the gallery pick.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.iv_frame: {
                // hasImage becomes true only when a gallery pick returns RESULT_OK with request
                // code 101.
                if (!hasImage) {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    resetTabColors();
                    // The category is set first, and assetPaths is read only afterwards for the
                    // adapter; the same list is later indexed by the frame click handler.
                    EditorUtils.setCategory("frame", this);
                    frameAdapter = new FrameAdapter(EditorUtils.assetPaths, this);
                    frameGrid.setAdapter(frameAdapter);
                    // GONE means the panel is closed, so the tap opens and highlights it; any
                    // other visibility closes it with the slide-out animation.
                    if (frameGrid.getVisibility() == View.GONE) {
                        frameButton.setColorFilter(getResources().getColor(R.color.custome_main));
                        frameLabel.setTextColor(getResources().getColor(R.color.custome_main));
                        frameGrid.setVisibility(View.VISIBLE);
                        frameGrid.startAnimation(slideInAnim);
                    } else {
                        frameGrid.startAnimation(slideOutAnim);
                        frameGrid.setVisibility(View.GONE);
                    }
                    // Hiding the other three panels keeps at most one panel open at a time.
                    stickerGrid.setVisibility(View.GONE);
                    effectGrid.setVisibility(View.GONE);
                    hueBar.setVisibility(View.GONE);
                    break;
                }
            }
            case R.id.iv_sticker: {
                if (!hasImage) {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    resetTabColors();
                    // Same order as the frame tab: the sticker category is set before assetPaths
                    // is passed to the adapter and later indexed by the sticker click handler.
                    EditorUtils.setCategory("sticker", this);
                    stickerAdapter = new StickerAdapter(EditorUtils.assetPaths, this);
                    stickerGrid.setAdapter(stickerAdapter);
                    if (stickerGrid.getVisibility() == View.GONE) {
                        stickerButton.setColorFilter(getResources().getColor(R.color.custome_main));
                        stickerLabel.setTextColor(getResources().getColor(R.color.custome_main));
                        stickerGrid.setVisibility(View.VISIBLE);
                        stickerGrid.startAnimation(slideInAnim);
                    } else {
                        stickerGrid.setVisibility(View.GONE);
                        stickerGrid.startAnimation(slideOutAnim);
                    }
                    frameGrid.setVisibility(View.GONE);
                    effectGrid.setVisibility(View.GONE);
                    hueBar.setVisibility(View.GONE);
                    break;
                }
            }
            case R.id.iv_effect: {
                if (!hasImage) {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    resetTabColors();
                    // The effect grid keeps the adapter built once in setupEffectGrid, so this
                    // branch only toggles visibility, using fade animations instead of slides.
                    if (effectGrid.getVisibility() == View.GONE) {
                        effectButton.setColorFilter(getResources().getColor(R.color.custome_main));
                        effectLabel.setTextColor(getResources().getColor(R.color.custome_main));
                        effectGrid.setVisibility(View.VISIBLE);
                        effectGrid.startAnimation(fadeInAnim);
                    } else {
                        effectGrid.startAnimation(fadeOutAnim);
                        effectGrid.setVisibility(View.GONE);
                    }
                    frameGrid.setVisibility(View.GONE);
                    stickerGrid.setVisibility(View.GONE);
                    hueBar.setVisibility(View.GONE);
                    break;
                }
            }
            case R.id.iv_rgb: {
                if (!hasImage) {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    resetTabColors();
                    // The seek bar tab toggles the tint control in the same way as the grids.
                    if (hueBar.getVisibility() == View.GONE) {
                        rgbButton.setColorFilter(getResources().getColor(R.color.custome_main));
                        rgbLabel.setTextColor(getResources().getColor(R.color.custome_main));
                        hueBar.setVisibility(View.VISIBLE);
                        hueBar.startAnimation(fadeInAnim);
                    } else {
                        hueBar.startAnimation(fadeOutAnim);
                        hueBar.setVisibility(View.GONE);
                    }
                    frameGrid.setVisibility(View.GONE);
                    stickerGrid.setVisibility(View.GONE);
                    effectGrid.setVisibility(View.GONE);
                    break;
                }
            }
            case R.id.iv_text: {
                // Unlike the other tabs, the panels below are hidden even when no image is chosen
                // and the toast is shown.
                if (hasImage) {
                    resetTabColors();
                    textButton.setColorFilter(getResources().getColor(R.color.custome_main));
                    textLabel.setTextColor(getResources().getColor(R.color.custome_main));
                    // Request code 102 returns a rendered text bitmap, read from
                    // AddTextActivity.resultBitmap in onActivityResult.
                    Intent intent = new Intent(this, AddTextActivity.class);
                    startActivityForResult(intent, 102);
                } else {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                }
                frameGrid.setVisibility(View.GONE);
                stickerGrid.setVisibility(View.GONE);
                effectGrid.setVisibility(View.GONE);
                hueBar.setVisibility(View.GONE);
                break;
            }
            case R.id.save: {
                if (hasImage) {
                    // resetTabColors runs before captureView, so the selected sticker leaves edit
                    // state before the canvas is drawn into the bitmap.
                    resetTabColors();
                    saveButton.setColorFilter(getResources().getColor(R.color.custome_main));
                    saveLabel.setTextColor(getResources().getColor(R.color.custome_main));
                    // The capture holds everything drawn inside mainLayout: the gallery layers,
                    // the overlay and every sticker. It is kept in the shared
                    // EditorUtils.capturedBitmap field.
                    EditorUtils.capturedBitmap = captureView(mainLayout);
                    // SaveShare opens only when the file was written in full.
                    if (saveBitmap(EditorUtils.capturedBitmap)) {
                        startActivity(new Intent(this, SaveShare.class));
                    } else {
                        Toast.makeText(this, "Image Could Not Be Saved.", Toast.LENGTH_SHORT).show();
                    }
                    // Called after SaveShare starts (after the toast when the save failed), so the
                    // shown item appears over or before the next screen.
                    showInterstitialAd();
                } else {
                    Toast.makeText(this, "Please Select Gallery Image First.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // A tap on the canvas background closes every panel and deselects the current sticker,
            // then falls through to default, which only breaks.
            case R.id.fl_Main: {
                resetTabColors();
                frameGrid.setVisibility(View.GONE);
                stickerGrid.setVisibility(View.GONE);
                effectGrid.setVisibility(View.GONE);
                hueBar.setVisibility(View.GONE);
            }
            default:
                break;
        }
    }
    /**
     * Draws the view and its children into a new bitmap at the view's current size. ARGB_8888 uses
     * 4 bytes per pixel, so a 1920×1080 layout needs about 8.3 MB. createBitmap throws if the
     * width or height is 0, as it is before the first layout pass.
     */
    private Bitmap captureView(View mainLayout) {
        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mainLayout.draw(canvas);
        return bitmap;
    }
    /**
     * Writes the bitmap as a JPEG under EditorUtils.folderName in external storage and returns
     * true only when the file is written in full. The absolute path is put in
     * EditorUtils.savedPath before the write is attempted.
     */
    private boolean saveBitmap(Bitmap bmp) {
        Log.v("TAG", "saveImageInCache is called");
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.getAbsolutePath() + "/"+ EditorUtils.folderName);
        // The result of mkdirs is not checked; if the folder cannot be created, the
        // FileOutputStream below throws and the method returns false.
        dir.mkdirs();
        // Names have a resolution of one second, so two saves within the same second write to the
        // same file name.
        String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String filename = "Photo_" + currentDateTime + ".jpeg";
        File output = new File(dir, filename);
        output.renameTo(output);
        // fileUri is only written to the log.
        String fileUri = "file://" + path.getAbsolutePath() + "/" + EditorUtils.folderName + "/" + filename;
        EditorUtils.savedPath = path.getAbsolutePath() + "/" + EditorUtils.folderName + "/" + filename;
        Log.d("cache uri=", fileUri);
        try (OutputStream outputStream = new FileOutputStream(output)) {
            // Quality 100 is the highest JPEG quality, with the largest file. compress reports a
            // failed write (storage full) by returning false.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                throw new IOException("JPEG not written: " + output);
            }
            outputStream.flush();
            outputStream.close();
            // need to call Media scanner here
            Intent i = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(output));
            // The broadcast carries a file Uri of the new JPEG so that the media store indexes it.
            this.sendBroadcast(i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // No partial file is left behind.
            output.delete();
            return false;
        }
    }
    @SuppressLint("WrongConstant")
    private void resetTabColors() {
        stickerDeselector.deselect();
        saveButton.setColorFilter(getResources().getColor(R.color.white));
        frameButton.setColorFilter(getResources().getColor(R.color.white));
        galleryButton.setColorFilter(getResources().getColor(R.color.white));
        stickerButton.setColorFilter(getResources().getColor(R.color.white));
        textButton.setColorFilter(getResources().getColor(R.color.white));
        effectButton.setColorFilter(getResources().getColor(R.color.white));
        rgbButton.setColorFilter(getResources().getColor(R.color.white));

        saveLabel.setTextColor(getResources().getColor(R.color.white));
        galleryLabel.setTextColor(getResources().getColor(R.color.white));
        frameLabel.setTextColor(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));
        rgbLabel.setTextColor(getResources().getColor(R.color.white));
        textLabel.setTextColor(getResources().getColor(R.color.white));

    }
    /**
     * Gates every tab except the gallery; it is never set back to false once an image has been
     * picked.
     */
    private boolean hasImage = false;
    private SeekBar hueBar;
    private InterstitialAd interstitialAd;
    private ImageView rgbButton;

    /**
     * Only RESULT_OK results are handled, so a cancelled pick or text screen changes nothing. Code
     * 101 is the gallery pick and code 102 is a rendered text bitmap.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // Both gallery layers get the same URI and each gets its own TouchListener
                // instance.
                Uri selectedImageUri = data.getData();
                hasImage = true;
                galleryImage.setImageURI(selectedImageUri);
                galleryFaceImage.setImageURI(selectedImageUri);
                galleryImage.setOnTouchListener(new TouchListener());
                galleryFaceImage.setOnTouchListener(new TouchListener());
            }
            if (requestCode == 102) {
                // The text sticker is set up like addSticker, but its bitmap comes from the static
                // AddTextActivity.resultBitmap.
                final StickerView sticker = new StickerView(this);
                sticker.setBitmap(AddTextActivity.resultBitmap);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    public void onRemove() {
                        // Removing the view from both the list and the layout keeps stickerViews
                        // and the children of mainLayout in step.
                        stickerViews.remove(sticker);
                        mainLayout.removeView(sticker);
                    }
                    // This relies on selectedSticker already being set, which selectSticker does
                    // whenever any sticker is added.
                    public void onSelect(StickerView sv) {
                        selectedSticker.setInEdit(false);
                        selectedSticker = sv;
                        selectedSticker.setInEdit(true);
                    }
                    public void onMoveToFront(StickerView sticker) {
                        // Moves the sticker to the end of the list; for example, with [A, B, C],
                        // moving B gives [A, C, B], while moving C changes nothing.
                        int index = stickerViews.indexOf(sticker);
                        if (index != stickerViews.size() - 1) {
                            stickerViews.add(stickerViews.remove(index));
                        }
                    }
                });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
                FrameLayout.LayoutParams stickerLayoutParams = new FrameLayout.LayoutParams(200, 200,Gravity.CENTER);
                sticker.setLayoutParams(stickerLayoutParams);
                // The view is added with full-size, centered params, so the StickerView spans
                // mainLayout.
                mainLayout.addView(sticker, lp);
                stickerViews.add(sticker);
                // The new sticker becomes the one in edit state, and any earlier one leaves it.
                selectSticker(sticker);
            }
        }
    }
    /**
     * The null check covers the state before the first sticker is added, when resetTabColors may
     * already be called.
     */
    Deselector stickerDeselector = new Deselector() {
        public void deselect() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };
    /**
     * Wraps the bitmap in a StickerView whose callbacks keep stickerViews, mainLayout and
     * selectedSticker consistent, then adds it to the canvas and selects it.
     */
    private void addSticker(Bitmap bitmap) {
        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onRemove() {
                stickerViews.remove(sticker);
                mainLayout.removeView(sticker);
            }
            public void onSelect(StickerView sv) {
                // Swaps edit state from the previous sticker to the tapped one; selectedSticker is
                // non-null here because selectSticker ran when this sticker was added.
                selectedSticker.setInEdit(false);
                selectedSticker = sv;
                selectedSticker.setInEdit(true);
            }
            public void onMoveToFront(StickerView sv) {
                int idx = stickerViews.indexOf(sv);
                // A sticker that is already last stays put; any other is removed and appended, and
                // add at index size() is the same as an append.
                if (idx == stickerViews.size() - 1) {
                } else {
                    View moved = stickerViews.remove(idx);
                    stickerViews.add(stickerViews.size(), moved);
                }
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
        FrameLayout.LayoutParams stickerLayoutParams = new FrameLayout.LayoutParams(300, 300,Gravity.CENTER);
        sticker.setLayoutParams(stickerLayoutParams);
        // As with text stickers, the full-size params passed to addView are the ones the view
        // keeps.
        mainLayout.addView(sticker, lp);
        stickerViews.add(sticker);
        selectSticker(sticker);
    }
    /**
     * The null check covers the first sticker; later calls first take the previous sticker out of
     * edit state, so at most one sticker is being edited through this field.
     */
    private void selectSticker(StickerView sticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = sticker;
        selectedSticker.setInEdit(true);
    }
    /**
     * populateEffects must run first, since the adapter is built from effectItems. A grid position
     * picks the matching applyEffectN and applies it to both gallery layers, so they stay alike.
     */
    private void setupEffectGrid() {
        populateEffects();
        effectAdapter = new EffectAdapter(this, effectItems);
        effectGrid.setAdapter(effectAdapter);
        effectGrid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                effectAdapter.select(position);
                effectAdapter.notifyDataSetChanged();
                // Cases 0 to 18 match the 19 items added by populateEffects; any other position
                // does nothing.
                switch (position) {
                    case 0: {
                        EffectFilters.applyEffect0(galleryImage);
                        EffectFilters.applyEffect0(galleryFaceImage);
                        break;
                    }
                    case 1: {
                        EffectFilters.applyEffect1(galleryImage);
                        EffectFilters.applyEffect1(galleryFaceImage);
                        break;
                    }
                    case 2: {
                        EffectFilters.applyEffect2(galleryImage);
                        EffectFilters.applyEffect2(galleryFaceImage);
                        break;
                    }
                    case 3: {
                        EffectFilters.applyEffect3(galleryImage);
                        EffectFilters.applyEffect3(galleryFaceImage);
                        break;
                    }
                    case 4: {
                        EffectFilters.applyEffect4(galleryImage);
                        EffectFilters.applyEffect4(galleryFaceImage);
                        break;
                    }
                    case 5: {
                        EffectFilters.applyEffect5(galleryImage);
                        EffectFilters.applyEffect5(galleryFaceImage);
                        break;
                    }
                    case 6: {
                        EffectFilters.applyEffect6(galleryImage);
                        EffectFilters.applyEffect6(galleryFaceImage);
                        break;
                    }
                    case 7: {
                        EffectFilters.applyEffect7(galleryImage);
                        EffectFilters.applyEffect7(galleryFaceImage);
                        break;
                    }
                    case 8: {
                        EffectFilters.applyEffect8(galleryImage);
                        EffectFilters.applyEffect8(galleryFaceImage);
                        break;
                    }
                    case 9: {
                        EffectFilters.applyEffect9(galleryImage);
                        EffectFilters.applyEffect9(galleryFaceImage);
                        break;
                    }
                    case 10: {
                        EffectFilters.applyEffect10(galleryImage);
                        EffectFilters.applyEffect10(galleryFaceImage);
                        break;
                    }
                    case 11: {
                        EffectFilters.applyEffect11(galleryImage);
                        EffectFilters.applyEffect11(galleryFaceImage);
                        break;
                    }
                    case 12: {
                        EffectFilters.applyEffect12(galleryImage);
                        EffectFilters.applyEffect12(galleryFaceImage);
                        break;
                    }
                    case 13: {
                        EffectFilters.applyEffect13(galleryImage);
                        EffectFilters.applyEffect13(galleryFaceImage);
                        break;
                    }
                    case 14: {
                        EffectFilters.applyEffect14(galleryImage);
                        EffectFilters.applyEffect14(galleryFaceImage);
                        break;
                    }
                    case 15: {
                        EffectFilters.applyEffect15(galleryImage);
                        EffectFilters.applyEffect15(galleryFaceImage);
                        break;
                    }
                    case 16: {
                        EffectFilters.applyEffect16(galleryImage);
                        EffectFilters.applyEffect16(galleryFaceImage);
                        break;
                    }
                    case 17: {
                        EffectFilters.applyEffect17(galleryImage);
                        EffectFilters.applyEffect17(galleryFaceImage);
                        break;
                    }
                    case 18: {
                        EffectFilters.applyEffect18(galleryImage);
                        EffectFilters.applyEffect18(galleryFaceImage);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Builds 19 items with the same drawable; the count must stay equal to the cases in the
     * setupEffectGrid switch, since positions map to effects by index.
     */
    private void populateEffects() {
        effectItems = new ArrayList<>();
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
        effectItems.add(new EffectItem(R.drawable.effect));
    }

    /**
     * Replaces the default finish with the discard confirmation.
     */
    public void onBackPressed() {
        showDiscardDialog();
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it. A banner ad is loaded only
     * when a network is available, and the rate button is hidden.
     */
    private void showDiscardDialog() {
        final Dialog dialog = new Dialog(this);
        // Must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog);
        dialog.setCancelable(false);
        // A transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = dialog.findViewById(R.id.txt_dia);
        text.setText("Are You Sure ? \nDiscard this Image !");
        text.setTypeface(typeface);
        AdView adView = dialog.findViewById(R.id.adView);
        // Without a network, the banner is hidden rather than left as an empty area.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setText("Stay Here");
        btnNo.setTypeface(typeface);
        btnNo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setText("Go Back");
        btnYes.setTypeface(typeface);
        btnYes.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // finish only schedules teardown, so dismissing the dialog right after it still
                // runs while the window exists; the interstitial is then shown over the new screen
                // if one is loaded.
                Intent intent = new Intent(Edit_Image.this, FrameList.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
                showInterstitialAd();
            }
        });
        dialog.findViewById(R.id.btn_rate).setVisibility(View.GONE);
        dialog.show();
    }
    /**
     * Creates the ad with the unit id from resources and a listener that loads a new ad whenever
     * the shown one is closed.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdListener() {
            // Closing the shown ad requests another load, so one is ready for the next
            // showInterstitialAd.
            public void onAdClosed() {
                loadAdRequest();
            }
        });
        return interstitialAd;
    }
    /**
     * Reads the interstitialAd field, so it may be called only after createInterstitialAd's result
     * has been assigned.
     */
    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void showInterstitialAd() {
        // Shows only when the object exists and an ad is loaded. Otherwise nothing happens.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as
     * unavailable; a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
