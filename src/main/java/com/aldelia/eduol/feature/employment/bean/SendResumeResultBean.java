package com.aldelia.eduol.feature.employment.bean;

/**
 * The answer to a sent resume; the callback takes it without reading its fields.
 */
public class SendResumeResultBean {
}
