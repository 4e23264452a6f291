package com.aldelia.eduol.feature.employment.bean;

/**
 * A job intention of the user; the screens take it without reading its fields.
 */
public class UserWantBean {
}
