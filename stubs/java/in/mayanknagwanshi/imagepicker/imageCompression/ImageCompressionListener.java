// A plain stand-in for the image picker library's ImageCompressionListener
// (in.mayanknagwanshi.imagepicker), written from its callers in this app.
package in.mayanknagwanshi.imagepicker.imageCompression;

public interface ImageCompressionListener {
    void onStart();

    void onCompressed(String filePath);
}
