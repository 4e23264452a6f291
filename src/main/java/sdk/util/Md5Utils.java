/*
 * Computes the MD5 digest of a file's bytes or a string's bytes and returns it as 32 lowercase hex
 * characters. Both methods use the same hex conversion, and both return an empty string instead of
 * throwing when the digest cannot be computed.
 */
package sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String fileMd5(String path) {
        StringBuilder hexStringBuffer = new StringBuilder();
        // try-with-resources closes the file stream even when reading fails; a missing file lands
        // in the catch, and the result stays empty.
        try (FileInputStream fis = new FileInputStream(new File(path))) {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            int length;
            // Reads in 10 KiB chunks, so large files are hashed without being loaded whole.
            byte[] bytes = new byte[10240];
            while((length = fis.read(bytes))!= -1){
                messageDigest.update(bytes,0,length);
            }
            byte[] digest = messageDigest.digest();
            for (byte b : digest){
                // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes "ff" rather
                // than "ffffffff".
                String toHexString = Integer.toHexString(b & 0xFF);
                if(toHexString.length() == 1){
                    // Pads single-digit values, so 0x0A gives "a" and then "0a", keeping every
                    // byte at two characters.
                    toHexString = "0" + toHexString;
                }
                hexStringBuffer.append(toHexString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexStringBuffer + "";
    }

    /**
     * 字符串MD5摘要
     */
    public static String stringMd5(String str) {
        StringBuilder hexStringBuffer = new StringBuilder();
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so
            // non-ASCII text is hashed as its UTF-8 bytes.
            byte[] md5Array = messageDigest.digest(str.getBytes());
            //字节数组转换为 十六进制 数
            for (byte b : md5Array) {
                String hexString = Integer.toHexString(b & 0xFF);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                hexStringBuffer.append(hexString);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexStringBuffer + "";
    }
}
