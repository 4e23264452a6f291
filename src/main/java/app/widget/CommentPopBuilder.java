package app.widget;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/**
 * Builder for the employment screens' popups: XPopup's builder under the name they use.
 */
public class CommentPopBuilder {

    public static class PopupBuilder extends XPopup.Builder {

        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
