/*
 * Opens the images editor in each view mode against EditorSupport's server and drives picking,
 * camera capture, removal and slideshow paging. It then checks the fragment's image list and
 * template data, the uploaded files and the saved manifest. start grants camera and storage
 * permission, builds ImagesActivity with the mode's code and returns the fragment tagged
 * imageTemplate; open and openSlideshow cast that fragment to the mode's type. Pictures are PNG
 * files written to the cache dir. Uploads finish asynchronously, so tests poll with
 * EditorSupport.waitFor until the pending-image list is empty before reading any results.
 */
package app.gallery.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.templates.EditorSupport;
import app.igen.spectrum.templates.images.ImagesActivity;

import com.sangcomz.fishbun.FishBun;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The image editors, opened with TemplateLauncher's Intent for an app loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImagesEditorTest {
    /**
     * Assigned in start, or directly in the controller-based tests; stop calls it after every
     * test.
     */
    private EditorSupport app;
    private ImagesActivity activity;
    /**
     * Set only by open and by the pause-resume test. takePhoto reads currentPhotoPath from it, so
     * a test has to call open before taking a photo.
     */
    private GalleryFragment fragment;

    @After
    public void stop() {
        app.stop();
    }

    private View open(ViewMode mode) {
        fragment = (GalleryFragment) start(mode);
        return fragment.requireView();
    }

    private SlideshowFragment openSlideshow() {
        return (SlideshowFragment) start(ViewMode.SLIDESHOW);
    }

    private Fragment start(ViewMode mode) {
        app = new EditorSupport(CategoryKind.IMAGES, mode.code);
        // Granted before the activity starts, so the pick and camera options go straight through;
        // galleryOpensOnceItsPermissionIsGranted denies them afterwards to exercise the request
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ImagesActivity.class, app.intent(ImagesActivity.class, "image_temp_type", mode.code)).setup().get();
        return activity.getSupportFragmentManager().findFragmentByTag("imageTemplate");
    }

    /** A picture as the picker hands it over: a stored file, read back through the content resolver. */
    private Uri picture(String name) throws Exception {
        File png = new File(app.context.getCacheDir(), name);
        write(png, 8);
        // Parsing a plain path gives a Uri with no scheme whose path is that file path, so getPath
        // maps back to the file, as the gallery test relies on.
        Uri uri = Uri.parse(png.getAbsolutePath());
        // The supplier answers every stream request on this Uri with a new stream on the file, so
        // the editor can read it more than once. The checked open failure is wrapped because the
        // supplier cannot throw it.
        shadowOf(app.context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(png);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /** A size x size picture, so that each upload can be told apart by its size. */
    private static void write(File png, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the sheet's camera option and hands back a size x size photo as the camera app would. */
    private void takePhoto(int size) throws Exception {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture Intent resolves in
        // Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        // Option 1 of the picture sheet is the camera.
        chooseSheetOption(1);
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The editor passes its output file in EXTRA_OUTPUT and remembers the same path with a
        // file: prefix in currentPhotoPath; the photo is then written to that file.
        File output = new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals("file:" + output.getPath(), fragment.currentPhotoPath);
        write(output, size);
        // The camera result carries no data Intent, so the editor has to read the photo from the
        // path it chose.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
    }

    private void tapGalleryCell(View root, int position) {
        RecyclerView cells = root.findViewById(R.id.images_gallery_RC);
        cells.measure(0, 0);
        // The 1080x1920 layout gives the grid room to create the cells that will be tapped;
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out view.
        cells.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        cells.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.images_gallery_cell_image).performClick();
    }

    private void chooseSheetOption(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        // Sheet options carry view ids of 101 plus their index; the remove option used in other
        // tests has id 100.
        activity.getWindow().getDecorView().findViewById(101 + index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryPicturesFromTheMultiPickerAndTheCameraAreUploadedAndSavedEachUnderItsOwnName() throws Exception {
        View root = open(ViewMode.GALLERY);
        tapGalleryCell(root, 0);
        chooseSheetOption(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery's add option opens the multi-picker instead of an ACTION_PICK Intent.
        assertEquals(pick.getComponent().getClassName(), com.sangcomz.fishbun.ui.picker.PickerActivity.class.getName());
        Uri second = picture("b.png");
        // Rewrites b.png at 12x12 after picture wrote it at 8x8, so the two picked files differ in
        // size.
        write(new File(second.getPath()), 12);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, new ArrayList<>(Arrays.asList(picture("a.png"), second))));
        // The gallery starts with 9 images; two picks make 11, with the second at index 10 once
        // its upload has finished and nothing is pending.
        EditorSupport.waitFor(() -> fragment.mImageList.size() == 11 && fragment.mTemplateData.getImage(10) != null
                && fragment.mTemplateData.getPendingImages().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.image_upload_bar).getVisibility());
        tapGalleryCell(root, 0);
        takePhoto(16);
        // The camera photo makes 12, at index 11.
        EditorSupport.waitFor(() -> fragment.mImageList.size() == 12 && fragment.mTemplateData.getImage(11) != null
                && fragment.mTemplateData.getPendingImages().isEmpty());
        root.findViewById(R.id.btn_action_compose_Done).performClick();
        // Its return value is not used; the manifest is read from the server's app record instead.
        app.savedLink();
        // The manifest's three new images: three files on the server, each serving its own picture.
        JSONArray images = new JSONObject(app.server.apps(EditorSupport.EMAIL).get(0).get("AppManifest").getAsString())
                .getJSONArray("images").getJSONObject(0).getJSONArray("images");
        Set<Integer> sizes = new HashSet<>();
        // Indices 9 to 11 are the three images added after the 9 the gallery started with.
        for (int i = 9; i < 12; i++) {
            String url = images.getJSONObject(i).getJSONObject("source").getString("url");
            // Strips the server's base URL plus files/ to get the stored file's key.
            byte[] served = app.server.file(url.substring((app.server.url() + "files/").length()));
            sizes.add(ImageIO.read(new ByteArrayInputStream(served)).getWidth());
        }
        // Widths 8, 12 and 16 must all appear, showing that each upload kept its own file.
        assertEquals(new HashSet<>(Arrays.asList(8, 12, 16)), sizes);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void galleryOpensOnceItsPermissionIsGranted() {
        View root = open(ViewMode.SINGLE);
        // Denied after setup, so choosing the pick option has to request permission first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root.findViewById(R.id.gallery_single_image).performClick();
        chooseSheetOption(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Delivers the grant with the same request code the activity asked with, after which the
        // pick starts.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void singleImageFromTheGalleryPickIsShownUploadedAndSaved() throws Exception {
        View root = open(ViewMode.SINGLE);
        root.findViewById(R.id.gallery_single_image).performClick();
        chooseSheetOption(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = picture("single.png");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Compared by identity: the list must hold the very Uri object handed back in the result.
        EditorSupport.waitFor(() -> fragment.mImageList.get(0).uri == picked && fragment.mTemplateData.getPendingImages().isEmpty());
        root.findViewById(R.id.btn_action_compose_Done).performClick();
        assertEquals("images", app.savedLink().getString("category"));
        assertEquals(MakerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomableImageFromTheCameraIsShownUploadedAndSaved() throws Exception {
        View root = open(ViewMode.ZOOMABLE);
        root.findViewById(R.id.gallery_zoomable_image).performClick();
        takePhoto(8);
        // A camera photo enters the list under the file: Uri kept in currentPhotoPath.
        EditorSupport.waitFor(() -> fragment.mImageList.get(0).uri.toString().equals(fragment.currentPhotoPath)
                && fragment.mTemplateData.getPendingImages().isEmpty());
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.gallery_zoomable_image)).getDrawable());
        root.findViewById(R.id.btn_action_compose_Done).performClick();
        assertEquals("images", app.savedLink().getString("category"));
        String guid = app.server.apps(EditorSupport.EMAIL).get(0).get("UserAppGuid").getAsString();
        // The upload is stored under apps/<UserAppGuid>/<filename>.
        assertNotNull(app.server.file("apps/" + guid + "/" + fragment.mTemplateData.getImage(0).getSource().getFilename()));
        assertEquals(MakerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPictureIsRemovedFromItsSheet() {
        View root = open(ViewMode.GALLERY);
        tapGalleryCell(root, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Id 100 is the remove option of the cell's sheet; removing cell 2 of 9 leaves 8 in both
        // the list and the template's array.
        activity.getWindow().getDecorView().findViewById(100).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, fragment.mImageList.size());
        assertEquals(8, fragment.mTemplateData.getImageArray().size());
    }

    @Test
    public void galleryOfTwentyOnePicturesShowsEachOnceAndRemovesTheTappedOne() throws Exception {
        View root = open(ViewMode.GALLERY);
        tapGalleryCell(root, 0);
        chooseSheetOption(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Uri> picked = new ArrayList<>();
        // 11 picks on top of the starting 9 make 20, and the photo that follows makes 21.
        for (int i = 0; i < 11; i++) {
            picked.add(picture("p" + i + ".png"));
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, picked));
        EditorSupport.waitFor(() -> fragment.mImageList.size() == 20 && fragment.mTemplateData.getPendingImages().isEmpty());
        tapGalleryCell(root, 0);
        takePhoto(16);
        EditorSupport.waitFor(() -> fragment.mImageList.size() == 21 && fragment.mTemplateData.getPendingImages().isEmpty());
        Uri photo = fragment.mImageList.get(20).uri;
        RecyclerView cells = root.findViewById(R.id.images_gallery_RC);
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 1920);
        // Each adapter position must show its own list entry. mUri is read by reflection from the
        // cell's ImageView, which reveals a cell showing another entry's picture.
        for (int p = 0; p < cells.getAdapter().getItemCount(); p++) {
            android.widget.ImageView cell = cells.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.images_gallery_cell_image);
            assertEquals(fragment.mImageList.get(p).uri, ReflectionHelpers.getField(cell, "mUri"));
        }
        assertEquals(21, cells.getAdapter().getItemCount());
        // Position 20 is the last cell, which holds the camera photo.
        tapGalleryCell(root, 20);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(100).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, fragment.mImageList.size());
        assertFalse(fragment.mImageList.stream().anyMatch(image -> photo.equals(image.uri)));
    }

    @Test
    public void slideshowPagesThroughItsSlides() {
        View root = openSlideshow().requireView();
        ViewPager pager = root.findViewById(R.id.images_slideshowPager);
        TabLayout tabs = root.findViewById(R.id.images_slideshowtab_layout);
        // The slideshow starts with 9 slides, and the tab strip has one tab per page.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(9, tabs.getTabCount());
        tabs.getTabAt(3).select();
        // Selecting a tab moves the pager to that tab's index.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void slideshowSlideIsRemovedFromItsSheet() {
        SlideshowFragment slideshow = openSlideshow();
        ViewPager pager = slideshow.requireView().findViewById(R.id.images_slideshowPager);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1080);
        // Child 1 of the laid-out pager; tapping its image opens the slide's sheet.
        pager.getChildAt(1).findViewById(R.id.images_slide_imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(100).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, slideshow.mImageList.size());
        assertEquals(8, pager.getAdapter().getCount());
    }

    @Test
    public void slideshowSlideIsAddedFromTheGalleryPick() throws Exception {
        SlideshowFragment slideshow = openSlideshow();
        ViewPager pager = slideshow.requireView().findViewById(R.id.images_slideshowPager);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1080);
        pager.getChildAt(1).findViewById(R.id.images_slide_imageView).performClick();
        chooseSheetOption(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = picture("slide.png");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // selectedIndex records which slide the tap chose; the pick replaces that slide in place,
        // so the count stays at 9.
        int slide = slideshow.selectedIndex;
        EditorSupport.waitFor(() -> slideshow.mImageList.get(slide).uri == picked && slideshow.mTemplateData.getImage(slide).getSource().getFilename() != null);
        String guid = app.server.apps(EditorSupport.EMAIL).get(0).get("UserAppGuid").getAsString();
        // Waits until the server holds the new slide under the app's folder.
        EditorSupport.waitFor(() -> app.server.file("apps/" + guid + "/" + slideshow.mTemplateData.getImage(slide).getSource().getFilename()) != null);
        assertEquals(9, pager.getAdapter().getCount());
    }

    @Test
    public void aSingleImageEditorLeftAndResumedShowsItsPictureAgain() {
        app = new EditorSupport(CategoryKind.IMAGES, ViewMode.SINGLE.code);
        ActivityController<ImagesActivity> controller = Robolectric.buildActivity(ImagesActivity.class,
                app.intent(ImagesActivity.class, "image_temp_type", ViewMode.SINGLE.code)).setup();
        // Pausing and resuming must load the single picture into the view again.
        controller.pause().resume();
        fragment = (GalleryFragment) controller.get().getSupportFragmentManager().findFragmentByTag("imageTemplate");
        EditorSupport.waitFor(() -> !fragment.mImageList.isEmpty());
        android.widget.ImageView image = fragment.requireView().findViewById(R.id.gallery_single_image);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void turningTheDeviceRebuildsTheImageGallery() {
        app = new EditorSupport(CategoryKind.IMAGES, ViewMode.GALLERY.code);
        ActivityController<ImagesActivity> controller = Robolectric.buildActivity(ImagesActivity.class,
                app.intent(ImagesActivity.class, "image_temp_type", ViewMode.GALLERY.code)).setup();
        // recreate rebuilds the activity, and the gallery's RecyclerView must be back inside
        // images_framelayout.
        activity = controller.recreate().get();
        assertNotNull(activity.findViewById(R.id.images_framelayout).findViewById(R.id.images_gallery_RC));
    }
}
