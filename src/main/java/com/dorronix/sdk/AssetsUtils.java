/*
 * Reads a text asset from the app's assets into one string.
 */
package com.dorronix.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {

    /**
     * The asset's text as UTF-8 with its line breaks dropped, "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips each line's terminator and nothing is put back, so a file
                // holding "{", "\"a\":1" and "}" on three lines comes out as "{\"a\":1}", which a
                // JSON parser still accepts.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
