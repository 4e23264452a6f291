package app.widget;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Builder for the employment screens' popups: XPopup's builder, with setContentView as another
 * name for asCustom.
 */
public class CommentPopBuilder {

    public static class PopupBuilder extends XPopup.Builder {

        public PopupBuilder(Context context) {
            super(context);
        }

        public BasePopupView setContentView(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
