// A plain stand-in for the image picker library's ImagePicker (in.mayanknagwanshi.imagepicker),
// written from its callers in this app: withActivity, withCompression, start, getImageFilePath and
// addOnCompressListener.
package in.mayanknagwanshi.imagepicker.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import in.mayanknagwanshi.imagepicker.imageCompression.ImageCompressionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int SELECT_IMAGE = 121;
    private static final int MAX_SIDE = 1024;

    private Activity activity;
    private boolean compression;
    private ImageCompressionListener listener;

    public ImagePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImagePicker withCompression(boolean compression) {
        this.compression = compression;
        return this;
    }

    public void addOnCompressListener(ImageCompressionListener listener) {
        this.listener = listener;
    }

    /** Asks the system for an image; the result comes back to the activity with code 121. */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, SELECT_IMAGE);
    }

    /**
     * Copies the picked image into the cache dir and returns that file's path. With compression on,
     * a smaller JPEG copy is then written and handed to the listener.
     */
    public String getImageFilePath(Intent data) {
        File picked = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(picked)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (compression && listener != null) {
            final ImageCompressionListener l = listener;
            l.onStart();
            final String compressed = compress(picked);
            // Arrives after this method has returned, as the library's background compression does.
            new Handler(Looper.getMainLooper()).post(() -> l.onCompressed(compressed));
        }
        return picked.getPath();
    }

    private String compress(File picked) {
        Bitmap bitmap = BitmapFactory.decodeFile(picked.getPath());
        if (bitmap == null) return picked.getPath();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File out = new File(activity.getCacheDir(), "compressed_" + picked.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (Exception e) {
            e.printStackTrace();
            return picked.getPath();
        }
        return out.getPath();
    }
}
