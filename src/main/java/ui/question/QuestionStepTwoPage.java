/*
 * Describes one step of an on-screen guide. The guide library asks it for an anchor code, a
 * fit-position code, zero offsets and the view to show, which is inflated from the step-two
 * layout.
 */
package ui.question;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aldelia.eduol.R;

import com.binioter.guideview.Component;

/**
 * 页面布局
 */
public class QuestionStepTwoPage implements Component {

    @Override
    public int getAnchor() {
        // The anchor and fit values are codes that the guide library interprets.
        return 4;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public View getView(LayoutInflater li) {
        // Inflated with no parent, so any layout params on the layout's root tag are not applied.
        LinearLayout ll = (LinearLayout) li.inflate(R.layout.layout_question_step_2, null);
        ll.findViewById(R.id.iv).setOnClickListener(v -> {

        });
        return ll;
    }
}
