/*
 * Builds the encrypted envelope for request parameters. encryptParams makes a random 16-character
 * key, signs the parameters with buildSign and md5, and writes the signature into the caller's map
 * as secretSign. It then serialises the map to JSON, encrypts that with aesEncrypt under the key,
 * and wraps the key itself with rsaEncrypt under the RSA public key. The result carries the Base64
 * ciphertext, the wrapped key and a fixed skstate value. Cipher failures are printed and become
 * empty strings rather than exceptions.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoUtils {
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRQZ5O/AOAjeYAaSFf6Rjhqovws78I716I9oGF7WxCIPmcaUa1YuyLOncCCuPsaw69+RMWjdbOBp8hd4PPM/d4mKTOVEYUE0SfxhhDTZaM5CzQEUXUyXy7icQTGR5wBjrbjU1yHCKOf5PJJZZQWB06husSFZ40TdL7FdlBpZ1u1QIDAQAB";
    /**
     * Largest plaintext slice that rsaEncrypt hands to one RSA doFinal call; longer input is cut
     * into slices of this size.
     */
    public static final int RSA_BLOCK_SIZE = 117;

    /**
     * The one setting of the key that request parameters are encrypted with: the system property eduol.publicKey (an
     * X.509 RSA public key in Base64, as the backend stand-in sets it). Unset, PUBLIC_KEY stands.
     */
    static String publicKey() {
        String key = System.getProperty("eduol.publicKey");
        return key == null || key.isEmpty() ? PUBLIC_KEY : key;
    }

    public static Map<String, String> encryptParams(Map params) {
        String skey = randomString();
        String sign = buildSign(params, skey);
        // secretSign is added after signing, so the signature never covers itself. The caller's
        // map is changed in place.
        params.put("secretSign", sign);
        String json = new JSONObject(params).toString();
        String data = aesEncrypt(json, skey);
        String sk = rsaEncrypt(skey);

        Map<String, String> map = new HashMap<>();
        // Base64.DEFAULT breaks its output into lines, so newlines are stripped to keep each value
        // on one line.
        map.put("data", data.replace("\n", ""));
        map.put("sk", sk.replace("\n", ""));
        map.put("skstate", "2-2-6");

        return map;
    }

    public static byte[] base64Decode(String str) {
        return Base64.decode(str.getBytes(), Base64.DEFAULT);
    }

    public static String base64Encode(byte[] key) {
        return Base64.encodeToString(key, Base64.DEFAULT);
    }

    public static String aesEncrypt(String encodeDate, String secret) {
        if (encodeDate == null || encodeDate == "" || encodeDate.length() == 0) {
            return "";
        }
        try {
            // The key bytes are used directly as the AES key, so the secret must encode to 16, 24
            // or 32 bytes. The 16 ASCII characters from randomString give 16 bytes.
            String sKey = secret == null || "".equals(secret.trim()) ? "0102030405060708" : secret;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec iv = new IvParameterSpec("0010010000100100".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(encodeDate.getBytes("utf-8"));
            return base64Encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String rsaEncrypt(String skey) {
        try {
            byte[] secretData = skey.getBytes();
            byte[] publicKeyBytes = base64Decode(publicKey());
            X509EncodedKeySpec keySpecPublic = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpecPublic);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Slices are encrypted separately and their ciphertexts concatenated. A 16-byte key is
            // one slice, while 250 bytes would be slices of 117, 117 and 16.
            int inputLen = secretData.length;
            int offSet = 0;
            int i = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (inputLen - offSet > 0) {
                byte[] cache;
                if (inputLen - offSet > RSA_BLOCK_SIZE) {
                    cache = cipher.doFinal(secretData, offSet, RSA_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(secretData, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * RSA_BLOCK_SIZE;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            return base64Encode(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String buildSign(Map<String, Object> params, String key) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry entry : params.entrySet()) {
            // Skips null, empty and literal "null" values, and the two signature keys.
            if (entry.getValue() != null && !"".equals(entry.getValue())
                    && !"null".equals(entry.getValue())
                    && !"secretSign".equals(entry.getKey())
                    && !"pl_sign".equals(entry.getKey())) {
                keys.add(entry.getKey().toString());
            }
        }
        // Keys are ordered by a Chinese-locale Collator, then only the values are joined, without
        // separators, and the key is appended. So {b:"2", a:"1", c:""} with key "K" hashes "12K".
        Collections.sort(keys, Collator.getInstance(Locale.CHINA));
        StringBuffer arg = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            arg.append(params.get(keys.get(i)));
        }
        arg.append(key);
        return md5(arg.toString());
    }

    public static String md5(String str) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // Null or empty input returns null, and so do digest failures.
        if (str == null || "".equals(str))
            return null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(str.getBytes("utf-8"));
            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // Each digest byte becomes two lowercase hex digits, high nibble first. The mask
                // drops the sign bits added when the byte is promoted to int, so byte 0xA3 gives
                // "a3" and the whole result is 32 characters.
                buf[k++] = hexDigits[byte0 >>> 4 & 0x0f];
                buf[k++] = hexDigits[byte0 & 0x0f];
            }
            return new String(buf);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String randomString() {
        StringBuilder sb = new StringBuilder();
        Random r = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            // Each of the 16 positions picks, with equal chance, a digit, an uppercase letter (65
            // is 'A') or a lowercase letter (97 is 'a'). The default branch is never reached.
            switch (r.nextInt(3)) {
                case 0:
                    sb.append(r.nextInt(10));
                    break;
                case 1:
                    sb.append((char) (r.nextInt(26) + 65));
                    break;
                case 2:
                    sb.append((char) (r.nextInt(26) + 97));
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }
}
