package com.aldelia.eduol.feature.employment.bean;

/**
 * The user's task progress; the screens take it without reading its fields.
 */
public class MakeTaskBean {
}
