/*
 * Replaces each self-closing img tag in HTML-like text with a bracketed short name taken from
 * inside the tag, for example turning an emoji image into text like [good].
 */
package sdk.util;

public class HtmlUtils {
    public static final String IMG_TAG_START = "<img";
    public static final String IMG_TAG_END = "/>";
    public static final int IMG_TAG_END_LENGTH = IMG_TAG_END.length();

    public static String stripImageTags(String content) {
        String result = content;

        // Each pass rewrites the first remaining tag. The loop stops when no "<img" remains, or
        // when the first one has no "/>" after it, which leaves the rest of the text as it is.
        while(result.contains(IMG_TAG_START)) {
            int position = result.indexOf(IMG_TAG_START);
            int tagEnd = result.indexOf(IMG_TAG_END, position);
            if (tagEnd < 0) {
                break;
            }
            int endPosition = tagEnd + IMG_TAG_END_LENGTH;
            String src = result.substring(position, tagEnd);
            String before = result.substring(0, position);
            // The name lies between the last '/' and the last '"' before "/>": for <img
            // src="e/good"/> the prefix is <img src="e/good", which gives [good].
            String replacement = '[' + src.substring(src.lastIndexOf('/') + 1, src.lastIndexOf('"')) + ']';
            result = before + replacement + result.substring(endPosition, result.length());
        }

        return result;
    }
}
