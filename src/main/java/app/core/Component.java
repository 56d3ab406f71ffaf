package app.core;

/**
 * Marker contract of app.model.Source; no caller asks it for any member.
 */
public interface Component {
}
