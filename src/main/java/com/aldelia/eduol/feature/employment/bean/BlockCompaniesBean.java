package com.aldelia.eduol.feature.employment.bean;

/**
 * The companies a user has blocked; the screens take it without reading its fields.
 */
public class BlockCompaniesBean {
}
