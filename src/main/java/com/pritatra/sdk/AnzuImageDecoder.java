/*
 * Reads an image's pixel size and decodes it into an ARGB_8888 Bitmap, either from a file path or,
 * when the path contains "!/assets/", from the app's assets through the context from
 * Anzu.GetContext(). Load must run first because it stores the path that GetBitmap reuses and
 * fills the sizes that GetWidth and GetHeight return.
 */
package com.pritatra.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AnzuImageDecoder {

    private String mFilename;
    private int imageWidth;
    private int imageHeight;

    public AnzuImageDecoder() {
        this.imageWidth = 0;
        this.imageHeight = 0;
    }

    private String AsAssetFile(String filename)
    {
        // Keeps what follows the 9-character marker, so "x.apk!/assets/img/a.png" gives
        // "img/a.png"; any other path gives "", which callers treat as a plain file path.
        int i = filename.indexOf("!/assets/");
        if (i != -1)
            return filename.substring(i + 9);
        return "";
    }

    public void Load(String filename) {
        this.mFilename = filename;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the size is read without allocating pixels.
        options.inJustDecodeBounds = true;

        String assetFile = AsAssetFile(mFilename);
        if (assetFile.length() > 0) {
            AssetManager am = Anzu.GetContext().getAssets();
            try {
                InputStream stream = am.open(assetFile, AssetManager.ACCESS_RANDOM);
                if (stream != null) {
                    BitmapFactory.decodeStream(stream, null, options);
                    stream.close();
                } else
                    Log.println(Log.INFO, "ANZU", "error opening stream");
            } catch (IOException e) {
                Log.println(Log.INFO, "ANZU", "exception opening " + assetFile);
            }
        } else
            BitmapFactory.decodeFile(mFilename, options);
        // The sizes are overwritten on every call, even when opening the asset failed and nothing
        // was decoded.
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
    }

    public int GetWidth() {
        return imageWidth;
    }

    public int GetHeight() {
        return imageHeight;
    }

    public Bitmap GetBitmap() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String assetFile = AsAssetFile(mFilename);
        Bitmap result;
        InputStream stream;
        if (assetFile.length() > 0) {
            Context context = Anzu.GetContext();
            result = null;
            try {
                stream = context.getAssets().open(assetFile, AssetManager.ACCESS_RANDOM);
                // Each call opens and decodes the source again; result stays null if opening
                // throws.
                result = BitmapFactory.decodeStream(stream, null, options);
                if (stream != null) stream.close();
            } catch (IOException e) {
                Log.println(Log.INFO, "ANZU", "exception opening " + assetFile);
            }
        } else
            result = BitmapFactory.decodeFile(mFilename, options);
        return result;
    }

}
