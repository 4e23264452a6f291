/*
 * Turns bracketed emoji codes such as [good] in text into inline images loaded from mipmap
 * resources, and splits the known emoji names into fixed-size pages. The static block builds
 * emojiPages once from EMOJI_NAMES when the class loads. parseEmoji scans the text with
 * EMOJI_PATTERN, keeps only the tokens listed in EMOJI_NAMES, and covers each one with an
 * ImageSpan whose bitmap comes from getEmojiBitmap.
 */
package sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Entries include the brackets, because parseEmoji compares the whole matched token against
     * them.
     */
    public static String[] EMOJI_NAMES =new String[]{"[aha]","[hard]","[good]","[love]","[flower]","[cool]","[why]","[pitiful]","[amaz]","[bye]" };
    public static final int PAGE_SIZE = 21;
    public static List<List<String>> emojiPages = new ArrayList<>();
    static {
        // Ceiling division: 10 names with a page size of 21 give 0 + 1 = 1 page.
        int pages = EMOJI_NAMES.length / PAGE_SIZE + (EMOJI_NAMES.length % PAGE_SIZE == 0 ? 0 : 1);
        for (int page = 0; page < pages; page++) {
            List<String> pageEmojiNames = new ArrayList<>();
            // Each page covers the range from page*21 up to min(page*21+21, length), so the last
            // page holds the remainder, here all 10 names.
            for (int position = page * PAGE_SIZE, nextPosition = Math.min(position + PAGE_SIZE, EMOJI_NAMES.length); position < nextPosition; position++) {
                pageEmojiNames.add(EMOJI_NAMES[position]);
            }
            emojiPages.add(pageEmojiNames);
        }
    }

    /**
     * Matches an opening bracket, one or more characters other than ']', then ']', so "[]" never
     * matches.
     */
    public static Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\]]+\\]");
    public static Bitmap getEmojiBitmap(Context context, String name) {
        // The resource name is the code without brackets, prefixed with "emoji_"; good becomes
        // emoji_good.
        return loadEmojiBitmap(context, "emoji_" + name);
    }
    public static Bitmap loadEmojiBitmap(Context context, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize /= 2;
        // getIdentifier searches the mipmap resources of the app's own package and returns 0 when
        // no resource has that name.
        return BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(name, "mipmap", context.getPackageName()), options);
    }

    public static CharSequence parseEmoji(Context context, String content) {
        // Null or empty input is returned unchanged rather than wrapped in a span string.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        SpannableString spannableString = new SpannableString(content);

        Matcher matcher = EMOJI_PATTERN.matcher(content);
        while (matcher.find()) {
            String emoji = matcher.group();     //[smile]
            // Strips the outer brackets, so "[good]" yields "good".
            String emojiName = emoji.substring(emoji.indexOf('[') + 1, emoji.lastIndexOf(']'));
            // Codes that are not listed stay as plain text; only listed names get an image.
            if (contains(EMOJI_NAMES, emoji)) {
                Bitmap bitmap = getEmojiBitmap(context, emojiName);
                // The exclusive-exclusive span covers exactly the matched token, so text typed
                // later at either edge does not become part of the image.
                spannableString.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Linear scan with item.equals(key), so a null key just returns false.
     */
    public static boolean contains(String[] array, String key) {
        for (String item : array) {
            if (item.equals(key)) {
                return true;
            }
        }

        return false;
    }
}
