/*
 * Stand-in for the stamp.icon.core icon library, which no registry serves: draws a location as a
 * QR code of its geo uri ("geo:latitude,longitude"), encoded by ZXing, black modules on white.
 */
package stamp.icon.core.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import stamp.icon.core.model.location.LocationModel;

public final class IconRenderer {

    private final LocationModel model;
    private int width;
    private int height;

    private IconRenderer(LocationModel model) {
        this.model = model;
    }

    public static IconRenderer from(LocationModel model) {
        return new IconRenderer(model);
    }

    public IconRenderer withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * The icon, width x height pixels.
     */
    public Bitmap toBitmap() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode("geo:" + TextUtils.join(",", model.getCoordinates()),
                    BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        // ZXing never makes the code smaller than its modules need, so it is scaled to the size.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = matrix.get(x * matrix.getWidth() / width, y * matrix.getHeight() / height);
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
