/*
 * Fragment that shows a template's images as pages of a ViewPager with tabs and lets the user add
 * or swap pictures from the system picker, the camera or a multi-image result. SlideshowFactory
 * fills slot, preview, context and fragmentCreation; onCreateView binds the views, picks a theme
 * colour (grayscale in preview) and builds the adapter for a SLIDESHOW template.
 * SlideshowDialogListener sets a pending flag and opens a source or asks for permission, which
 * onRequestPermissionsResult resumes. onActivityResult adds the returned image, reattaches the
 * adapter and moves the pager, sharing binding, adapter, selectedIndex and currentPhotoPath.
 */
package app.gallery.images;

import common.util.AnimationValueHelper;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.TabsBinding;

import app.action.TemplateViewCallbacks;
import app.lists.ui.SlideType;
import app.lists.ui.SlideshowAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SlideshowFragment extends ImageTemplateFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Single factory instance; SlideshowFactory's constructor ignores its marker argument, so null
     * is enough.
     */
    public static final SlideshowFactory factory = new SlideshowFactory(null);
    /**
     * Assigned in onCreateView only for a SLIDESHOW template; read through getAdapter, which
     * throws while it is unset.
     */
    public SlideshowAdapter adapter;
    /**
     * Set by the factory; toasts, the camera result branch and the dialog listener's permission
     * checks all use it.
     */
    public Context context;
    /**
     * cameraPending and galleryPending record which source was chosen while permission is being
     * asked; openCamera and openGallery clear their own flag, and onRequestPermissionsResult
     * checks the camera flag first.
     */
    public boolean cameraPending;
    public boolean galleryPending;
    /**
     * When true, onCreateView renders the view in grayscale and onImagesChanged skips adapter
     * refreshes.
     */
    public boolean preview;
    /**
     * Set to 0 in preview, otherwise parsed from the manifest's hex colour, then used for the
     * header background and done button text.
     */
    public int themeColor;

    /**
     * Non-null from onCreateView until onDestroy sets it back to null; every checkNotNull on it
     * throws outside that window.
     */
    public TabsBinding binding;
    public TemplateViewCallbacks fragmentCreation;

    /**
     * Request codes matched in onActivityResult; a third code, 27, is handled there for a list of
     * image Uris.
     */
    public final int cameraRequestCode = 1888;
    public final int galleryRequestCode = 2;
    /**
     * Holds "file:" plus the absolute path from createImageFile; the camera result branch and
     * fixOrientation parse it back into a Uri, so it must be set before the capture activity
     * returns.
     */
    public String currentPhotoPath = "";
    /**
     * Used as the only permission for both the camera and the gallery path in
     * SlideshowDialogListener.
     */
    public String cameraPermission = "android.permission.CAMERA";
    public Map<Integer, View> viewCache;

    public SlideshowFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns adapter, or throws UninitializedPropertyAccessException when it has not been
     * assigned; the trailing throw null is never reached.
     */
    public final SlideshowAdapter getAdapter() {
        SlideshowAdapter slideshowAdapter = this.adapter;
        if (slideshowAdapter != null) {
            return slideshowAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Enables or disables the back and done buttons.
     */
    public final void setControlsEnabled(boolean enabled) {
        // Throws if called before onCreateView or after onDestroy, when binding is null.
        TabsBinding tabsBinding = this.binding;
        Intrinsics.checkNotNull(tabsBinding);
        tabsBinding.backImage.setEnabled(enabled);
        tabsBinding.doneButton.setEnabled(enabled);
    }

    /**
     * Setting the adapter again, rather than only notifying it, makes the pager rebuild all its
     * pages from the current list.
     */
    public final void setPagerAdapter() {
        TabsBinding tabsBinding = this.binding;
        Intrinsics.checkNotNull(tabsBinding);
        tabsBinding.pager.setAdapter(getAdapter());
    }

    /**
     * Reads the orientation of currentPhotoPath's own row, the photo the bitmap was read from.
     */
    public final Bitmap fixOrientation(Context context, Bitmap bitmap) {
        float f;
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        // Only the first row's first column is read; a null cursor, no rows or a failed move all
        // fall back to 0 degrees.
        Cursor query = contentResolver.query(Uri.parse(currentPhotoPath), new String[]{"orientation"}, null, null, null);
        if (query == null || query.getCount() == 0 || !query.moveToNext()) {
            f = 0.0f;
        } else {
            f = query.getFloat(0);
        }
        // The cursor is closed on every path that produced one, before any bitmap work.
        if (query != null) {
            query.close();
        }
        Bitmap bitmap2 = bitmap;
        // Angle 0 returns the input unchanged; any other angle builds a rotated, filtered copy,
        // e.g. 90 degrees turns a 400x300 bitmap into a 300x400 one.
        if (!(f == 0.0f)) {
            Matrix matrix = new Matrix();
            matrix.postRotate(f);
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The input is recycled once rotated, so callers must use only the returned bitmap
            // from then on.
            bitmap.recycle();
            Intrinsics.checkNotNullExpressionValue(bitmap2, "{\n            val matrix…     rotatedImg\n        }");
        }
        return bitmap2;
    }

    /**
     * Adds one sample image per entry of getResourceNames, numbering positions from 0 in list
     * order; for a list that starts with gallery1, that name goes to position 0 as gallery1.png.
     */
    public void loadDefaultImages() {
        Iterator<String> iterator = getResourceNames().iterator();
        int index = 0;
        while (true) {
            // position keeps the value before the increment, so the first name gets 0.
            int position = index;
            if (!iterator.hasNext()) {
                return;
            }
            index = position + 1;
            String name = iterator.next();
            Resources resources = getResources();
            Activity activity = getActivity();
            // Looks each name up as a drawable in the activity's package; if the activity is gone
            // the package argument is null.
            int identifier = resources.getIdentifier(name, "drawable",
                    activity == null ? null : activity.getPackageName());
            // The Uri is built from the found resource's package, type and entry names, separated
            // by slashes after the android.resource scheme; an identifier of 0, returned for an
            // unknown name, makes these name lookups throw Resources.NotFoundException.
            Uri uri = Uri.parse(AnimationValueHelper.F("android.resource://")
                    .append((Object) getResources().getResourcePackageName(identifier)).append('/')
                    .append((Object) getResources().getResourceTypeName(identifier)).append('/')
                    .append((Object) getResources().getResourceEntryName(identifier)).toString());
            // The GalleryImage carries the Uri but no bitmap, with its boolean flag set to true,
            // unlike the images added from results.
            addSampleImage(position, Intrinsics.stringPlus(name, ".png"), new GalleryImage(uri, null, "", true), false);
        }
    }

    /**
     * Handles three request codes in turn, each only on RESULT_OK: galleryRequestCode adds one
     * picked image, 27 writes a list of images starting at selectedIndex, and cameraRequestCode
     * adds the photo saved at currentPhotoPath. Any Throwable, including the checked ones from
     * openInputStream, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == galleryRequestCode) {
                Intrinsics.checkNotNull(data);
                Uri imageUri = data.getData();
                Activity activity = getActivity();
                ContentResolver resolver;
                if (activity == null) {
                    resolver = null;
                } else {
                    resolver = activity.getContentResolver();
                }
                Intrinsics.checkNotNull(resolver);
                Intrinsics.checkNotNull(imageUri);
                // decodeStream returns null for data it cannot decode, which leads to the toast
                // instead of an added image.
                Bitmap picked = BitmapFactory.decodeStream(resolver.openInputStream(imageUri));
                if (picked != null) {
                    addImages(CollectionsKt.listOf(new GalleryImage(imageUri, picked, "", false)));
                    TabsBinding tabsBinding = this.binding;
                    Intrinsics.checkNotNull(tabsBinding);
                    // Reattaching the adapter rebuilds the pages so the new image is present
                    // before the pager moves.
                    tabsBinding.pager.setAdapter(getAdapter());
                    TabsBinding tabsBinding2 = this.binding;
                    Intrinsics.checkNotNull(tabsBinding2);
                    ViewPager pager = tabsBinding2.pager;
                    // The pager goes to the page that was tapped.
                    pager.setCurrentItem(this.selectedIndex);
                    TabsBinding tabsBinding3 = this.binding;
                    Intrinsics.checkNotNull(tabsBinding3);
                    tabsBinding3.doneButton.setAlpha(1.0F);
                } else {
                    Toast.makeText(this.context, "Corrupted Image", 1).show();
                }
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 27) {
                Intrinsics.checkNotNull(data);
                // The result carries Uri entries under "intent_path"; a missing list makes
                // checkNotNull throw, and the outer catch passes that on.
                ArrayList paths = data.getParcelableArrayListExtra("intent_path");
                Intrinsics.checkNotNull(paths);
                Intrinsics.checkNotNullExpressionValue(paths, "data!!.getParcelableArra\u2026tra(Define.INTENT_PATH)!!");
                for (int index = 0; index < paths.size(); index++) {
                    Activity activity = getActivity();
                    ContentResolver resolver;
                    if (activity == null) {
                        resolver = null;
                    } else {
                        resolver = activity.getContentResolver();
                    }
                    Intrinsics.checkNotNull(resolver);
                    // Entry i goes to slot selectedIndex + i; for selectedIndex 2 and three Uris,
                    // slots 2, 3 and 4 are set in that order.
                    setImage(this.selectedIndex + index, new GalleryImage((Uri) paths.get(index),
                            BitmapFactory.decodeStream(resolver.openInputStream((Uri) paths.get(index))), "", false));
                    // size is read before the adapter is reattached; while the adapter holds at
                    // most 9 images the pager jumps to page 1 after each entry, otherwise the
                    // current item is not set here.
                    int size = getAdapter().getImages().size();
                    // The adapter is reattached and the done button brightened once per entry, not
                    // once after the loop.
                    setPagerAdapter();
                    if (size <= 9) {
                        TabsBinding tabsBinding = this.binding;
                        Intrinsics.checkNotNull(tabsBinding);
                        tabsBinding.pager.setCurrentItem(1);
                    }
                    TabsBinding tabsBinding = this.binding;
                    Intrinsics.checkNotNull(tabsBinding);
                    tabsBinding.doneButton.setAlpha(1.0F);
                }
            }
            if (resultCode == Activity.RESULT_OK && requestCode == cameraRequestCode) {
                try {
                    // Reads back the full-size photo the capture activity wrote to the file named
                    // by currentPhotoPath.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(),
                            Uri.parse(currentPhotoPath));
                    Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(\n             \u2026toPath)\n                )");
                    Context context = this.context;
                    Intrinsics.checkNotNull(context);
                    // The bitmap passed in may be recycled by fixOrientation, so only the returned
                    // one is kept.
                    bitmap = fixOrientation(context, bitmap);
                    addImages(CollectionsKt.listOf(new GalleryImage(Uri.parse(currentPhotoPath), bitmap, "", false)));
                } catch (IOException e) {
                    // A failed read is only logged; the done button, adapter and pager below are
                    // still updated.
                    e.printStackTrace();
                }
                TabsBinding tabsBinding = this.binding;
                Intrinsics.checkNotNull(tabsBinding);
                tabsBinding.doneButton.setAlpha(1.0F);
                TabsBinding tabsBinding2 = this.binding;
                Intrinsics.checkNotNull(tabsBinding2);
                tabsBinding2.pager.setAdapter(getAdapter());
                TabsBinding tabsBinding3 = this.binding;
                Intrinsics.checkNotNull(tabsBinding3);
                ViewPager pager = tabsBinding3.pager;
                // The pager goes to the page that was tapped.
                pager.setCurrentItem(this.selectedIndex);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached; it only lets the
            // catch block end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inflates the slideshow layout, binds its eight child views and the root into TabsBinding,
     * then themes and wires them; throws NullPointerException naming the first required view ID
     * that is absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(app.igen.spectrum.R.layout.fragment_images_slideshow, container, false);
        // missingId is updated just before each lookup, so when a lookup fails it still holds that
        // view's ID; a layout without the pager, for example, ends with a message naming
        // images_slideshowPager.
        int missingId = app.igen.spectrum.R.id.btn_action_compose_Done;
        MaterialButton doneButton = (MaterialButton) view.findViewById(app.igen.spectrum.R.id.btn_action_compose_Done);
        if (doneButton != null) {
            missingId = app.igen.spectrum.R.id.btn_back_slide_images;
            ImageView backButton = (ImageView) view.findViewById(app.igen.spectrum.R.id.btn_back_slide_images);
            if (backButton != null) {
                missingId = app.igen.spectrum.R.id.images_gallery_slide_show_edit_text_title;
                EditText titleText = (EditText) view.findViewById(app.igen.spectrum.R.id.images_gallery_slide_show_edit_text_title);
                if (titleText != null) {
                    missingId = app.igen.spectrum.R.id.images_gallery_top_edit_text;
                    EditText topText = (EditText) view.findViewById(app.igen.spectrum.R.id.images_gallery_top_edit_text);
                    if (topText != null) {
                        missingId = app.igen.spectrum.R.id.images_slideshowPager;
                        ViewPager pager = (ViewPager) view.findViewById(app.igen.spectrum.R.id.images_slideshowPager);
                        if (pager != null) {
                            missingId = app.igen.spectrum.R.id.images_slideshowtab_layout;
                            TabLayout tabLayout = (TabLayout) view.findViewById(app.igen.spectrum.R.id.images_slideshowtab_layout);
                            if (tabLayout != null) {
                                missingId = app.igen.spectrum.R.id.search_btn_container;
                                LinearLayout searchContainer = (LinearLayout) view.findViewById(app.igen.spectrum.R.id.search_btn_container);
                                if (searchContainer != null) {
                                    missingId = app.igen.spectrum.R.id.slide_show_top_container;
                                    RelativeLayout topContainer = (RelativeLayout) view.findViewById(app.igen.spectrum.R.id.slide_show_top_container);
                                    if (topContainer != null) {
                                        // The root itself must be a RelativeLayout; the cast
                                        // throws ClassCastException otherwise.
                                        RelativeLayout root = (RelativeLayout) view;
                                        Intrinsics.checkNotNull(this.binding = new TabsBinding(root, doneButton, backButton, titleText, topText, pager,
                                                tabLayout, searchContainer, topContainer));
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        boolean isPreview = this.preview;
                                        ViewMode mode = null;
                                        // Preview draws the whole root through a layer whose paint
                                        // has saturation 0, so it renders in grayscale, and sets
                                        // themeColor to 0, a fully transparent colour.
                                        if (isPreview) {
                                            themeColor = 0;
                                            ColorMatrix matrix = new ColorMatrix();
                                            matrix.setSaturation(0.0F);
                                            Paint paint = new Paint();
                                            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                                            root.setLayerType(2, paint);
                                            // slot must be set in preview or checkNotNull throws;
                                            // for a SLIDESHOW template the tab strip is hidden.
                                            GalleryTemplateParam template = slot;
                                            Intrinsics.checkNotNull(template);
                                            if (template.type == ViewMode.SLIDESHOW) {
                                                TabsBinding tabsBinding = this.binding;
                                                Intrinsics.checkNotNull(tabsBinding);
                                                tabsBinding.tabs.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // Outside preview the colour comes from the shared
                                            // manifest's hex colour string, and the back and done
                                            // buttons are made visible.
                                            Manifest manifest = ManifestController.Companion.getShared().getManifest();
                                            themeColor = Color.parseColor(manifest == null ? null
                                                    : manifest.getHex_color_schema());
                                            TabsBinding tabsBinding = this.binding;
                                            Intrinsics.checkNotNull(tabsBinding);
                                            tabsBinding.backImage.setVisibility(View.VISIBLE);
                                            TabsBinding tabsBinding2 = this.binding;
                                            Intrinsics.checkNotNull(tabsBinding2);
                                            tabsBinding2.doneButton.setVisibility(View.VISIBLE);
                                        }
                                        TabsBinding tabsBinding = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding);
                                        // Both branches above leave themeColor set, so the header
                                        // and done text get a colour on every path that reaches
                                        // here.
                                        tabsBinding.headerLayout.setBackgroundColor(themeColor);
                                        TabsBinding tabsBinding2 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding2);
                                        tabsBinding2.doneButton.setTextColor(themeColor);
                                        TabsBinding tabsBinding3 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding3);
                                        EditText titleView = tabsBinding3.titleEdit;
                                        // slot is required here in every mode; its title fills the
                                        // title field.
                                        GalleryTemplateParam template = slot;
                                        Intrinsics.checkNotNull(template);
                                        titleView.setText(template.title);
                                        TabsBinding tabsBinding4 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding4);
                                        TabLayout tabs = tabsBinding4.tabs;
                                        TabsBinding tabsBinding5 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding5);
                                        // Linking the tabs to the pager with auto-refresh on makes
                                        // the tab count follow the adapter's page count when the
                                        // adapter changes.
                                        tabs.setupWithViewPager(tabsBinding5.pager, true);
                                        GalleryTemplateParam currentTemplate = slot;
                                        if (currentTemplate != null) {
                                            mode = currentTemplate.type;
                                        }
                                        // A null mode reads as -1. Only SLIDESHOW maps to 1 in
                                        // CreateViewModeSwitch, so only that mode gets the defaults
                                        // and an adapter.
                                        if ((mode == null ? -1 : CreateViewModeSwitch.viewModeCases[mode.ordinal()]) == 1) {
                                            // Thumbnail width 160 and the nine gallery drawable
                                            // names are added each time the view is created for a
                                            // SLIDESHOW template; loadDefaultImages reads these
                                            // names.
                                            setThumbnailWidth(160);
                                            getResourceNames().add("gallery1");
                                            getResourceNames().add("gallery2");
                                            getResourceNames().add("gallery3");
                                            getResourceNames().add("gallery4");
                                            getResourceNames().add("gallery5");
                                            getResourceNames().add("gallery6");
                                            getResourceNames().add("gallery7");
                                            getResourceNames().add("gallery8");
                                            getResourceNames().add("gallery9");
                                            Context context = requireContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                            boolean previewMode = this.preview;
                                            SlideType slideType = SlideType.ImageSlide;
                                            List<GalleryImage> images = mImageList;
                                            ImageSourceSheet listener = new ImageSourceSheet(this);
                                            // The adapter receives mImageList and an
                                            // ImageSourceSheet wrapping this fragment as its
                                            // listener.
                                            SlideshowAdapter slideshowAdapter = new SlideshowAdapter(context, previewMode, slideType, images, listener);
                                            Intrinsics.checkNotNullParameter(slideshowAdapter, "<set-?>");
                                            adapter = slideshowAdapter;
                                        }
                                        TabsBinding tabsBinding6 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding6);
                                        // For a template in any other mode, adapter stays unset
                                        // unless assigned earlier, and getAdapter throws here.
                                        tabsBinding6.pager.setAdapter(getAdapter());
                                        getAdapter().notifyDataSetChanged();
                                        TabsBinding tabsBinding7 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding7);
                                        // Asks for the page at index mImageList.size(); ViewPager
                                        // clamps an index past its last page, so if the adapter
                                        // reports one page per image, 3 images give index 3,
                                        // clamped to 2.
                                        tabsBinding7.pager.setCurrentItem(mImageList.size());
                                        // Registers a one-shot layout listener that reports the
                                        // laid-out root to fragmentCreation.
                                        root.getViewTreeObserver().addOnGlobalLayoutListener(new SlideshowLayoutListener(root, this));
                                        TabsBinding tabsBinding8 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding8);
                                        tabsBinding8.backImage.setOnClickListener(new CreationButtonClick(this));
                                        TabsBinding tabsBinding9 = this.binding;
                                        Intrinsics.checkNotNull(tabsBinding9);
                                        tabsBinding9.doneButton.setOnClickListener(new SaveTemplateButtonClick(this));
                                        // Controls are enabled last, once every listener is in
                                        // place.
                                        setControlsEnabled(true);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Calls the parent first; in preview the adapter is not told about the change.
     */
    @Override
    public void onImagesChanged() {
        super.onImagesChanged();
        if (!this.preview) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Skips the refresh while the list is empty; unlike onImagesChanged it neither checks preview
     * nor calls the parent.
     */
    @Override
    public void onImagesLoaded() {
        if (mImageList.size() > 0) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named JPEG_ plus the yyyyMMdd_HHmmss
     * time plus an underscore and the random digits createTempFile adds, and stores "file:"
     * followed directly by its absolute path in currentPhotoPath. An IOException from
     * createTempFile reaches the caller.
     */
    @SuppressLint("SimpleDateFormat")
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
        String prefix = "JPEG_" + timeStamp + "_";
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Intrinsics.checkNotNullExpressionValue(externalStoragePublicDirectory, "getExternalStoragePublic\u2026nment.DIRECTORY_PICTURES)");
        File file = File.createTempFile(prefix, ".jpg", externalStoragePublicDirectory);
        Intrinsics.checkNotNullExpressionValue(file, "createTempFile(\n        \u2026   // directory\n        )");
        this.currentPhotoPath = Intrinsics.stringPlus("file:", file.getAbsoluteFile());
        return file;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Starts the system image picker with galleryRequestCode; a failure to start is only logged,
     * and galleryPending is cleared whether or not the picker opened.
     */
    public final void openGallery() {
        try {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, this.galleryRequestCode);
        } catch (Exception e) {
            Log.i("Error", e.toString());
        }
        this.galleryPending = false;
    }

    /**
     * Starts the capture activity only if one resolves and a temp file could be made;
     * cameraPending is cleared in every case, so a failure just leaves nothing started.
     */
    public final void openCamera() {
        File file;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            try {
                file = createImageFile();
            } catch (IOException e) {
                Log.i(e.toString(), "IOException");
                file = null;
            }
            if (file != null) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The capture activity writes the full-size photo to this Uri; the result branch
                // reads it back through currentPhotoPath.
                intent.putExtra("output", Uri.fromFile(file));
                startActivityForResult(intent, this.cameraRequestCode);
            }
        }
        this.cameraPending = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is released here rather than in onDestroyView, so it stays non-null until the
        // fragment itself is destroyed.
        this.binding = null;
    }

    /**
     * Forwards the result to EasyPermissions, then looks only at the first entry: if granted, the
     * camera opens when cameraPending is set, else the gallery when galleryPending is set; a
     * refusal or empty result shows a toast. requestCode is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (this.cameraPending) {
                openCamera();
            } else if (this.galleryPending) {
                openGallery();
            }
        } else {
            Toast.makeText(this.context, "This app requires Gallery and camera permission to open gallery and camera", 1).show();
        }
    }

    /**
     * Both EasyPermissions callbacks only check perms for null; the resuming work happens in
     * onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Holder for newInstance; its marker argument is not used.
     */
    public static final class SlideshowFactory {
        public SlideshowFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        /**
         * Builds a fragment and sets its fields directly: slot, preview and fragmentCreation are
         * what onCreateView and SlideshowLayoutListener read, and context is what toasts and
         * permission checks use. context, items and fragmentCreation must be non-null.
         */
        public final SlideshowFragment newInstance(Context context, GalleryTemplateParam items, boolean preview, TemplateViewCallbacks fragmentCreation) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(fragmentCreation, "fragmentCreation");
            SlideshowFragment fragment = new SlideshowFragment();
            fragment.context = context;
            fragment.slot = items;
            fragment.preview = preview;
            fragment.fragmentCreation = fragmentCreation;
            return fragment;
        }
    }

    // Maps ViewMode ordinals to the case labels of the mode switch in onCreateView.
    public abstract static class CreateViewModeSwitch {
        public static final int[] viewModeCases;

        static {
            // Calling values() makes sure ViewMode is initialised before its ordinals are used.
            ViewMode.values();
            // Length 4 covers all four ViewMode ordinals; entries left at 0 match no case of the
            // switch.
            int[] mapping = new int[4];
            mapping[2] = 1;
            viewModeCases = mapping;
        }
    }
}
