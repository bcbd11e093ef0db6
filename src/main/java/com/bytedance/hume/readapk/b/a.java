/*
 * Reads a UTF-8 string written at the tail of a file. The layout is the text, then its byte length
 * as a two-byte little-endian short, then a fixed marker. The entry method checks the marker with
 * c, reads the length with b, then seeks back and reads the text.
 */
package com.bytedance.hume.readapk.b;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a {
    /**
     * The tail of the file must match these bytes exactly before any length or text is read.
     */
    static final byte[] a = new byte[]{108, 116, 108, 111, 118, 101, 122, 104};

    public a() {
    }

    /**
     * Reads the UTF-8 text stored at the end of the file: the text, then its length as a
     * little-endian short, then the marker bytes. Returns "" when there is no such text
     * and null when reading fails.
     */
    public static String a(File file) {
        String result = null;
        RandomAccessFile randomAccessFile = null;

        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = randomAccessFile.length();
            byte[] marker = new byte[a.length];
            // The marker sits in the final a.length bytes. In a file shorter than that the seek
            // offset is negative, seek throws IOException, and null is returned.
            long position = length - (long) a.length;
            randomAccessFile.seek(position);
            randomAccessFile.readFully(marker);
            if (c(marker)) {
                // The length short occupies the two bytes just before the marker.
                position -= 2L;
                randomAccessFile.seek(position);
                length = (long) b(randomAccessFile);
                // The length is a signed short, so at most 32767 bytes are read, and zero or a
                // negative value falls through to "". Example: with a 100-byte file, the marker
                // starts at 92, the length is read from 90–91, and a length of 10 reads bytes
                // 80–89.
                if (length > 0L) {
                    randomAccessFile.seek(position - length);
                    byte[] content = new byte[(int) length];
                    randomAccessFile.readFully(content);
                    String text = new String(content, "UTF-8");
                    result = text;
                    return text;
                }
            }

            result = "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Reads exactly two bytes and decodes them low byte first; bytes {10, 0} give 10. readFully
     * throws if fewer remain.
     */
    private static short b(DataInput input) throws IOException {
        byte[] bytes = new byte[2];
        input.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    /**
     * Returns true only when the lengths match and every byte is equal.
     */
    private static boolean c(byte[] bytes) {
        if (bytes.length != a.length) {
            return false;
        } else {
            for (int i = 0; i < a.length; ++i) {
                if (bytes[i] != a[i]) {
                    return false;
                }
            }

            return true;
        }
    }
}
