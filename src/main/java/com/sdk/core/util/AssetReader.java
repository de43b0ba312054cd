/*
 * Reads a bundled asset whole into a string, so callers get either the full text or an empty
 * string, never a partial read or an exception.
 */
package com.sdk.core.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetReader {

    /**
     * The asset's text as UTF-8; an asset that cannot be read gives an empty string.
     */
    public static String readAsset(Context context, String name) {
        // The try-with-resources closes the asset stream on both the success path and the
        // IOException path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read gives -1 at end of stream, and a read may return fewer bytes than the buffer
            // holds, so only count bytes are copied each time.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding runs once, after all bytes are collected, so a multi-byte UTF-8 character
            // split across two 4096-byte reads still decodes whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
