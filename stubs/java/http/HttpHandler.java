package http;

/**
 * Stand-in for xUtils 2's HttpHandler, the handle of a running request; the app only keeps it as a
 * field type (Course.fileTask), so it has no members.
 */
public class HttpHandler<T> {
}
