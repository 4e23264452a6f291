/*
 * Two helpers that read an InputStream to its end in 1024-byte chunks and close it. readBytes
 * returns the raw bytes; readString decodes them as UTF-8.
 */
package app.update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取输入流的帮助类
 */
public class StreamUtils {

	/**
	 * 从输入流中读取字节数组
	 * 
	 * @param is
	 *            输入流
	 * @return 返回字节数组
	 * @throws Exception
	 */
	public static byte[] readBytes(InputStream is) throws Exception {

		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final byte[] data = new byte[1024];
		int len = 0;
		// Only len bytes are written each round, so a short final chunk does not copy stale buffer
		// bytes.
		while ((len = is.read(data)) != -1) {
			bos.write(data, 0, len);
		}
		is.close();
		final byte[] result = bos.toByteArray();
		bos.close();

		return result;
	}

	/**
	 * 从输入流中读取UTF-8字符串
	 * 
	 * @param is
	 *            输入流
	 * @return 返回读取的字符串
	 * @throws Exception
	 */
	public static String readString(InputStream is) throws Exception {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final byte[] data = new byte[1024];
		int len = 0;
		while ((len = is.read(data)) != -1) {
			bos.write(data, 0, len);
		}
		is.close();
		// Decodes the collected bytes as UTF-8.
		return bos.toString("UTF-8");
	}
}
