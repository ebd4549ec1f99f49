/*
 * Stand-in for the device's gallery, the MediaStore provider (authority "media"), which Robolectric
 * has not: it keeps each inserted image in a file and serves what
 * MediaStore.Images.Media.insertImage calls.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class Gallery extends ContentProvider {

    private final Map<Long, ContentValues> images = new HashMap<>();
    private long lastId;

    /**
     * Registers the gallery with Robolectric.
     */
    public static Gallery install() {
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        images.put(++lastId, new ContentValues(values));
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!images.containsKey(ContentUris.parseId(uri))) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues image = images.get(ContentUris.parseId(uri));
        if (image == null) {
            return 0;
        }
        image.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        file(uri).delete();
        return images.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    /**
     * insertImage reads no rows back.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always null here, whereas the platform's MediaStore provider answers a query with a
        // cursor of matching rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports image/jpeg here whatever was inserted, whereas the platform's
        // MediaStore gives each item its own type.
        return "image/jpeg";
    }

    private File file(Uri uri) {
        File folder = new File(getContext().getFilesDir(), "gallery");
        folder.mkdirs();
        return new File(folder, ContentUris.parseId(uri) + ".jpg");
    }
}
