package app.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaveTask extends AsyncTask {
    public Bitmap bitmap;
    public File file;

    @Override
    public Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        // The params array is only null-checked; nothing else reads it.
        Intrinsics.checkNotNullParameter(voidArr, "params");
        // The whole image is compressed in memory first, so the file is opened only after encoding
        // has finished.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        if (!this.file.exists()) {
            try {
                // A failure here is printed, and the write below is still attempted.
                this.file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Opening a FileOutputStream without append mode replaces any existing content of the
        // file.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public BitmapSaveTask(Bitmap bitmap, Context context, File file) {
        super();
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(file, "file");
        this.bitmap = bitmap;
        this.file = file;
    }
}
