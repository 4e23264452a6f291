package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤表情: drops emoji and other symbols outside the Basic Multilingual Plane, plus the
 * common emoji blocks inside it, from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        return kept; // null keeps the source as it is
    }

    public static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号, 装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
