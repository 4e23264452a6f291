// Stand-in for GuideView (com.binioter.guideview), which no registry serves: the interface of a guide page that
// this app implements (ui.question.QuestionStepTwoPage), written from its implementer.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The page's view, shown beside the highlighted target. */
    View getView(LayoutInflater inflater);

    /** Which side of the target the view stands on, 1 left, 2 top, 3 right, 4 bottom, 5 over it. */
    int getAnchor();

    /** How the view lines up with the target along that side, 16 start, 32 end, 48 centre. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
