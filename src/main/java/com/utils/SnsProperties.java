/*
 * Loads one properties set per name from the classpath and caches it, so all callers of a name
 * share, and can change, the same object.
 */
package com.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Channel settings shipped with the app as sns/<name>.properties. Each name is loaded once per
 * process; a missing file gives empty settings.
 */
public class SnsProperties extends Properties {
    private static final Map<String, SnsProperties> loaded = new HashMap<>();

    public static synchronized SnsProperties getPropertiesOrCreate(String name) {
        SnsProperties properties = loaded.get(name);
        if (properties == null) {
            properties = new SnsProperties();
            // The path is absolute from the classpath root, so "channel" reads
            // /sns/channel.properties.
            InputStream in = SnsProperties.class.getResourceAsStream("/sns/" + name + ".properties");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    properties.load(reader);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Cached even when the file is missing or failed to load, so each name is loaded at
            // most once.
            loaded.put(name, properties);
        }
        return properties;
    }
}
