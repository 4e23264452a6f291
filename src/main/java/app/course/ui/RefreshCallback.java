package app.course.ui;

/**
 * Marker for a screen's refresh hook; QuestionChildFragment keeps one and calls nothing on it.
 */
public interface RefreshCallback {
}
