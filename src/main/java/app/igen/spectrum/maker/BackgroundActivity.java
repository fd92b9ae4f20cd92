package app.igen.spectrum.maker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.actions.BackgroundFinishTask;
import app.igen.spectrum.maker.actions.BackgroundSheetTask;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Chooses the app's background: shows the current one, offers library or camera through a sheet,
 * and sends the image cropped at 9:16 back to the maker.
 */
public class BackgroundActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved sheet is restored: it has lost its callback, and a new one is posted below.
        super.onCreate(null);
        setContentView(R.layout.activity_background);
        ImageView current = findViewById(R.id.backgroundCurrentImage);
        Intent intent = getIntent();
        Object image = intent.getExtras() == null ? null : intent.getExtras().get("current_image");
        if (image instanceof String) {
            current.setImageURI(Uri.parse((String) image));
        } else if (image instanceof Integer) {
            current.setImageResource((Integer) image);
        }
        current.setImageAlpha(intent.getIntExtra("image_alpha", 100) * 255 / 100);
        new Handler(Looper.getMainLooper()).post(new BackgroundSheetTask(this));
    }

    /** Leaves without a new background. */
    public void dismissBackgroundSheet() {
        new Handler(Looper.getMainLooper()).post(new BackgroundFinishTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                setResult(RESULT_OK, new Intent().setData(result.getUri()));
            }
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
