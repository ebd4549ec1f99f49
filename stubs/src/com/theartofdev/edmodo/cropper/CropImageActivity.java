/*
 * Stand-in for the com.theartofdev.edmodo.cropper crop library, which no registry serves: a plain
 * crop screen. It crops the whole picture, or its largest centred square when the aspect ratio is
 * fixed at 1:1, and finishes with the cropped JPEG's uri.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop window stays where onCreate puts it and can't be moved or resized, unlike the library's
 * crop screen, where the user drags it.
 */
public class CropImageActivity extends Activity {

    private Bitmap picture;
    private Rect window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        if (picture == null) {
            fail(new IOException("Not a picture: " + source));
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (intent.getBooleanExtra(CropImage.EXTRA_FIXED_SQUARE, false)) {
            int side = Math.min(width, height);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            window = new Rect(left, top, left + side, top + side);
        } else {
            window = new Rect(0, 0, width, height);
        }

        CropImageView view = new CropImageView(this, picture, window,
                intent.getIntExtra(CropImage.EXTRA_FRAME_COLOR, Color.WHITE),
                CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES)));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /**
     * Cuts the window out of the picture and saves it as a JPEG in the cache folder.
     */
    private void crop() {
        File file = new File(getCacheDir(), "cropped.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap cropped = Bitmap.createBitmap(picture, window.left, window.top, window.width(), window.height());
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("Can't write " + file);
            }
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        finish(RESULT_OK, new CropImage.ActivityResult(Uri.fromFile(file), null));
    }

    private void fail(Exception error) {
        finish(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImage.ActivityResult(null, error));
    }

    private void finish(int resultCode, CropImage.ActivityResult result) {
        setResult(resultCode, new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        finish();
    }
}
