/*
 * Reads an input stream to its end through a 1024-byte buffer and returns the result as raw bytes
 * or as a UTF-8 string, closing the input stream either way.
 */
package com.aldelia.eduol.feature.common.update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 流操作(读取，写入)相关工具
 **/
public class StreamTool {

    /**
     * 从输入流中读取数据
     */
    public static byte[] read(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] cache = new byte[1024]; // 用作数据缓冲区
        int len = 0;
        // read returns -1 only at end of stream, and each pass copies just len bytes, so a short
        // last read of 300 bytes adds no stale buffer bytes.
        while ((len = inputStream.read(cache)) != -1) {
            outputStream.write(cache, 0, len);
        }
        inputStream.close();
        byte[] data = outputStream.toByteArray();
        outputStream.close();
        return data;
    }

    /**
     * 从输入流中转换成字符串
     */
    public static String readStr(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] cache = new byte[1024]; // 用作数据缓冲区
        int len = 0;
        while ((len = inputStream.read(cache)) != -1) {
            outputStream.write(cache, 0, len);
        }
        inputStream.close();
        return outputStream.toString("UTF-8");
    }

}
