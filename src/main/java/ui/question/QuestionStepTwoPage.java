package ui.question;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aldelia.eduol.R;

import f.f.a.d_2;

/**
 * 页面布局
 */
public class QuestionStepTwoPage implements d_2 {

    @Override
    public int a() {
        return 4;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 48;
    }

    @Override
    public View a(LayoutInflater li) {
        // Inflated without a parent, so layout params on the root of the layout file are ignored
        // until the view is added to a container.
        LinearLayout ll = (LinearLayout) li.inflate(R.layout.layout_question_step_2, null);
        ll.findViewById(R.id.iv).setOnClickListener(v -> {

        });
        return ll;
    }
}
