package app.base;

/**
 * Common base of the five app.models ad requests. They pass nothing up, so it holds nothing.
 */
public abstract class BaseRequest {
}
