/*
 * Loads the privacy and terms documents as text from raw resources whose names join a fixed prefix
 * and a channel. Both public methods resolve the name to an id and return null when no such
 * resource exists. Otherwise they pass the opened stream to a shared UTF-8 line reader.
 */
package com.quavivan.rich.helper.privacy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class IOUtil {

    public static String getPrivacyText(Context context, String channel) {
        // Channel "hd" resolves to py_privacy_hd. A missing resource gives id 0 and a null result.
        String identifier = "py_privacy_" + channel;
        int rawId = getRawResourceId(context, identifier);
        if (rawId == 0) {
            return null;
        }
        InputStream inputStream = context.getResources().openRawResource(rawId);
        return getRawText(inputStream);
    }

    public static String getTermsText(Context context, String channel) {
        String identifier = "py_terms_" + channel;
        int rawId = getRawResourceId(context, identifier);
        if (rawId == 0) {
            return null;
        }
        InputStream inputStream = context.getResources().openRawResource(rawId);
        return getRawText(inputStream);
    }

    private static String getRawText(InputStream inputStream) {
        String str = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(inputStream, "utf-8");
            br = new BufferedReader(isr);
            // Each line gets a trailing newline, so lines "a" and "b" read back as "a\nb\n", and
            // an empty resource gives an empty string.
            StringBuilder builder = new StringBuilder();
            // A failed read is logged and reading resumes
            while (true) {
                try {
                    while ((str = br.readLine()) != null) {
                        builder.append(str).append("\n");
                    }
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // The buffered reader and its wrapper are closed here on every exit, including the
            // early return above.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when UTF-8 is reported as unsupported.
        return null;
    }


    private static int getRawResourceId(Context context, String resourceName) {
        PackageManager pm = context.getPackageManager();
        Resources resources;
        try {
            // Looks the name up in the app's own package resources. A NameNotFoundException is
            // logged and treated like a missing resource, returning 0.
            resources = pm.getResourcesForApplication(context.getPackageName());
            return resources.getIdentifier(resourceName, "raw", context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }


}
