package com.aldelia.eduol.feature.employment.bean;

/**
 * A company's video list; the screens take it without reading its fields.
 */
public class FindVideoInfo {
}
