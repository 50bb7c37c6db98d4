/*
 * Posts the bytes of a local image file to the URL in the renberex.url system property and writes
 * the response body to a target file. The bearer key is static, so one setKey call serves every
 * instance; without it the header reads "Bearer null".
 */
package com.renberex;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Client of the keyed image compression service. */
public class Renberex {
    private static String mKey;
    private final String mSourcePath;

    private Renberex(String sourcePath) {
        mSourcePath = sourcePath;
    }

    public static void setKey(String key) {
        mKey = key;
    }

    public static Renberex fromFile(String path) {
        return new Renberex(path);
    }

    public void toFile(String path) throws IOException {
        byte[] source = Files.readAllBytes(Paths.get(mSourcePath));
        // The endpoint is read on each call, so the property can change between calls.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("renberex.url")).openConnection();
        conn.setRequestProperty("Authorization", "Bearer " + mKey);
        conn.setDoOutput(true);
        conn.getOutputStream().write(source);
        // Reading the response sends the request; an error status throws IOException here, before
        // the target file is written.
        try (InputStream in = conn.getInputStream()) {
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
