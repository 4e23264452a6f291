package com.aldelia.eduol.feature.employment.ui;

/**
 * The job detail page that sends a resume; ResumeSendCallback reports the outcome to it.
 */
public class ResumeSender {
    public final JobDetailFragment fragment;

    public ResumeSender(JobDetailFragment fragment) {
        this.fragment = fragment;
    }
}
