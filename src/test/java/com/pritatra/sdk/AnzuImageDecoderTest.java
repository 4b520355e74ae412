/*
 * Tests AnzuImageDecoder, whose Load takes a path and whose getters then give the size and bitmap,
 * or -1, -1 and null when nothing decodes. Plain paths are read as files; a path containing
 * !/assets/ opens the named asset through Anzu.GetContext(), which returns
 * UnityPlayer.currentActivity, so that test builds UnityPlayerActivity first.
 */
package com.pritatra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bj.game.UnityPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnzuImageDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodesAPngFile() throws Exception {
        File png = folder.newFile("ad.png");
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AnzuImageDecoder decoder = new AnzuImageDecoder();
        decoder.Load(png.getPath());
        assertEquals(3, decoder.GetWidth());
        assertEquals(2, decoder.GetHeight());
        // Pixel (2, 1) is the bottom-right corner of the 3 by 2 image, so the whole image was
        // decoded.
        assertEquals(Color.RED, decoder.GetBitmap().getPixel(2, 1));
    }

    @Test
    public void opensAssetPathsThroughTheHostingActivity() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        AnzuImageDecoder decoder = new AnzuImageDecoder();
        // The html asset exists but is not an image: opening it logs no exception and the width
        // stays -1.
        decoder.Load("/data/app/base.apk!/assets/dbzd_privacy.html");
        assertFalse(ShadowLog.getLogsForTag("ANZU").stream().anyMatch(l -> l.msg.startsWith("exception")));
        assertEquals(-1, decoder.GetWidth());
        decoder.Load("/data/app/base.apk!/assets/missing.png");
        // A missing asset logs the asset name alone, not the full path.
        assertTrue(ShadowLog.getLogsForTag("ANZU").stream().anyMatch(l -> l.msg.equals("exception opening missing.png")));
        assertNull(decoder.GetBitmap());
    }

    @Test
    public void missingOrBrokenFilesGiveNoImage() throws Exception {
        File text = folder.newFile("ad.png");
        Files.writeString(text.toPath(), "not an image");
        // A file holding text and a file that does not exist both give -1, -1 and null; a new
        // decoder each time keeps one case from seeing the other's result.
        for (String path : new String[] {text.getPath(), new File(folder.getRoot(), "none.png").getPath()}) {
            AnzuImageDecoder decoder = new AnzuImageDecoder();
            decoder.Load(path);
            assertEquals(-1, decoder.GetWidth());
            assertEquals(-1, decoder.GetHeight());
            assertNull(decoder.GetBitmap());
        }
    }
}
