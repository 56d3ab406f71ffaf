package app.model;

/**
 * Marker contract of Source; no caller asks it for any member.
 */
public interface Observer {
}
