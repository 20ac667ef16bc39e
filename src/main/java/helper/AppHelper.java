package helper;

/** App keeps one instance; nothing in the app calls a member of it. */
public class AppHelper {
}
