/*
 * Static helpers build lists of candidate image URLs and convert colours and %-escapes, and the
 * class doubles as an HttpCallback whose onResult does nothing. buildImageUrls splits an http or
 * https URL into query, host through ".com", path, base name and extension. It then expands the
 * URL across every host in the first domain group that contains that host, through
 * addHostVariants, or falls back to addUrlVariants on the URL itself. With jpeg set, .jpg or .png
 * addresses also get a .jpeg form and .jpeg gets a .jpg form, with the .jpeg spelling listed
 * first. No static state is shared.
 */
package app.stats;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.player.http.HttpClient;

public class PortalCallback implements HttpClient.HttpCallback {
    /**
     * Left-pads the hex digits to six and parses "#rrggbb", which yields an opaque colour; for
     * example 0xFF00 becomes "#00ff00", giving 0xFF00FF00. The origin must fit in 24 bits,
     * otherwise the substring length turns negative and it throws.
     */
    public static int toColor(int origin) {
        String color = Integer.toHexString(origin);
        color = "000000".substring(0, 6 - color.length()) + color;
        if (!color.equals("0")) {
            color = "#" + color;
            return Color.parseColor(color);
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a null or empty imgUrl; otherwise the list holds at least one entry.
     */
    public static List<String> buildImageUrls(String imgUrl, List<List<String>> imageDomains, boolean jpeg) {
        List<String> images = new ArrayList<>();
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        String schemePrefix = "";
        int index = imgUrl.indexOf("http://");
        if (index >= 0) {
            schemePrefix = "http://";
        } else {
            index = imgUrl.indexOf("https://");
            if (index >= 0) {
                schemePrefix = "https://";
            }
        }

        //图片地址不做修改，不加多个域名以及没有域名的地址
        if(schemePrefix != "http://" && schemePrefix != "https://") {
            // A URL with neither scheme anywhere in it is returned as the only entry, unchanged.
            images.add(imgUrl);
        } else {
            // The query is cut off here and appended again to every variant built below.
            String param = "";
            int idx = imgUrl.indexOf("?");
            if(idx != -1) {
                idx = imgUrl.indexOf("?");
                param = imgUrl.substring(idx+1);
                imgUrl = imgUrl.substring(0, idx);
            }

            String subDomain = null;
            //长度限制，越界
            if(TextUtils.isEmpty(imgUrl) || imgUrl.indexOf("://") < 0) {
                subDomain = null;
            } else {
                subDomain = imgUrl.substring(imgUrl.indexOf("://") + 3, imgUrl.indexOf(".com") + 4);
            }

            String extension = getExtension(imgUrl).toLowerCase();

            if (!TextUtils.isEmpty(subDomain) && imageDomains != null && imageDomains.size() > 0) {
                int lastDot = imgUrl.lastIndexOf(".");
                int splash = imgUrl.lastIndexOf("/");
                if (lastDot < splash) {
                    lastDot = imgUrl.length();
                    extension = "";
                }

                // Continuing the example, path is "/p" and baseName is "x", with extension ".jpg".
                String path = imgUrl.substring(imgUrl.indexOf(subDomain) + subDomain.length(), splash);
                String baseName = imgUrl.substring(splash + 1, lastDot);

                boolean findDomain = false;
                // Only the first group containing the host is used; its full list of hosts, the
                // original host included, is expanded.
                for (int i = 0; i < imageDomains.size(); i++) {
                    List<String> domains = imageDomains.get(i);
                    if(domains != null && domains.contains(subDomain)) {
                        findDomain = true;
                        addHostVariants(images, schemePrefix, imageDomains.get(i), path, baseName, extension, param, jpeg);
                        break;
                    } else {
                        continue;
                    }
                }

                if(!findDomain) {
                    addUrlVariants(images, schemePrefix, imgUrl, param, jpeg);
                }
            } else {
                addUrlVariants(images, schemePrefix, imgUrl, param, jpeg);
            }
        }
        
        return images;
    }

    /**
     * Drops the top byte by trimming hex digits, for example 0xFF123456 gives "ff123456" and then
     * 0x123456. A seven-digit value loses its first digit, and shorter values come back unchanged.
     */
    public static int stripAlpha(int color) {
        String hex = Integer.toHexString(color);
        if (hex == null) return color;
        if (hex.length() >= 8) {
            hex = hex.substring(2);
        } else if (hex.length() == 7) {
            hex = hex.substring(1);
        }
        return Integer.parseInt(hex, 16);
    }

    /**
     * The inverse of unescape: letters, digits and "@*_+-./" stay, other chars below 256 become
     * %XX and the rest %uXXXX, for example "a b|A" gives "a%20b%7CA".
     */
    public static String escape(String s) {
        StringBuilder sbuf = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            // Only ASCII letters and digits are kept, so non-ASCII letters are escaped too.
            if ((c < 128 && Character.isLetterOrDigit(c)) || "@*_+-./".indexOf(c) >= 0) {
                sbuf.append(c);
            } else if (c < 256) {
                sbuf.append(String.format("%%%02X", (int) c));
            } else {
                sbuf.append(String.format("%%u%04X", (int) c));
            }
        }
        return sbuf.toString();
    }

    /**
     * Decodes "%XX" and "%uXXXX" sequences and copies other text as is, for example "a%20b%u4E2D"
     * gives "a b" followed by char 0x4E2D.
     */
    public static String unescape(String s) {
        StringBuffer sbuf = new StringBuffer();
        sbuf.ensureCapacity(s.length());

        int i = 0;
        while (i < s.length()) {
            int pos = s.indexOf("%", i);
            if (pos == i) {
                // "%uXXXX" or "%XX"
                int start = pos + 1;
                // A truncated sequence makes substring throw, and non-hex digits make parseInt
                // throw NumberFormatException.
                if (s.charAt(start) == 'u') {
                    start = pos + 2;
                    pos += 6;
                } else {
                    pos += 3;
                }
                sbuf.append((char) Integer.parseInt(s.substring(start, pos), 16));
            } else {
                // If no '%' remains, the rest is copied and the loop ends.
                if (pos == -1) {
                    sbuf.append(s.substring(i));
                    i = s.length();
                    continue;
                }
                sbuf.append(s.substring(i, pos));
            }
            // Moves past the decoded sequence, or onto the '%' that was just reached.
            i = pos;
        }
        return sbuf.toString();
    }

    public static void addUrlVariants(List<String> images, String urlHead, String url, String param, boolean jpeg) {
        if (url == null) {
            return;
        }
        if (!urlHead.equals("http://")) {
            urlHead.equals("https://");
        }
        String viewUrl = "";

        String extension = getExtension(url).toLowerCase();
        boolean hasParam = !TextUtils.isEmpty(param);

        if (jpeg && (extension.equals(".jpg") || extension.equals(".png"))) {
            viewUrl = url.toLowerCase().replace(extension, ".jpeg");
            images.add(viewUrl + (hasParam ? "?" + param : ""));
            viewUrl = url + (hasParam ? "?" + param : "");
        } else {
            // For .jpeg the original URL goes first and the lowercased .jpg form second.
            if (jpeg && extension.equals(".jpeg")) {
                viewUrl = url.toLowerCase().replace(extension, ".jpg");
                images.add(url + (hasParam ? "?" + param : ""));
                viewUrl = viewUrl + (hasParam ? "?" + param : "");
            } else {
                viewUrl = url + (hasParam ? "?" + param : "");
            }
        }
        images.add(viewUrl);
    }

    /**
     * Each host gives one or two URLs in the same order as addUrlVariants, without lowercasing.
     * For example hosts [a.com, b.com], path "/p", base "x", ".png" and jpeg true give
     * a.com/p/x.jpeg, a.com/p/x.png, b.com/p/x.jpeg, b.com/p/x.png, each after urlHead.
     */
    public static void addHostVariants(List<String> images, String urlHead, List<String> imageDomains, String path, String baseName, String extension, String param, boolean jpeg) {
        for (int i = 0; i < imageDomains.size(); i++) {
            String domain = imageDomains.get(i);

            String imgUrl = urlHead + domain + path + "/" + baseName + extension;
            String viewUrl = "";

            // param must be non-null; buildImageUrls passes "" when there is no query.
            boolean hasParam = !param.isEmpty();

            if (jpeg && (extension.equals(".jpg") || extension.equals(".png"))) {
                imgUrl = urlHead + domain + path + "/" + baseName + ".jpeg";
                viewUrl = imgUrl + (hasParam ? "?" + param : "");
                images.add(viewUrl);
                imgUrl = urlHead + domain + path + "/" + baseName + extension;
                viewUrl = imgUrl + (hasParam ? "?" + param : "");

            } else if (jpeg && extension.equals(".jpeg")) {
                imgUrl = urlHead + domain + path + "/" + baseName + extension;
                viewUrl = imgUrl + (hasParam ? "?" + param : "");
                images.add(viewUrl);
                imgUrl = urlHead + domain + path + "/" + baseName + ".jpg";
                viewUrl = imgUrl + (hasParam ? "?" + param : "");
            } else {
                imgUrl = urlHead + domain + path + "/" + baseName + extension;
                viewUrl = imgUrl + (hasParam ? "?" + param : "");
            }
            images.add(viewUrl);
        }
    }

    /**
     * Returns the text from the last dot to the end, for example ".jpg". A non-empty url with no
     * dot makes substring throw StringIndexOutOfBoundsException.
     */
    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        return url.substring(url.lastIndexOf("."), url.length());
    }

    /**
     * The response is discarded.
     */
    @Override
    public final void onResult(String result) {
    }
}
