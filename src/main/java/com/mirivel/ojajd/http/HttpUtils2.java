/*
 * Performs a blocking GET on the calling thread, reads the whole body into memory and decodes it
 * as UTF-8.
 */
package com.mirivel.ojajd.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * 简单的 GET 请求，返回响应正文（UTF-8）
 */
public class HttpUtils2 {

    public static String get(String url) throws IOException {
        // 地址里的中文（如城市名）按 UTF-8 转成 %XX
        HttpURLConnection connection = (HttpURLConnection) new URL(URI.create(url).toASCIIString()).openConnection();
        // getInputStream throws IOException for HTTP error statuses of 400 and above, so callers
        // get an exception instead of the error body.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after all bytes are collected, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } finally {
            // The finally block runs even when reading throws.
            connection.disconnect();
        }
    }
}
