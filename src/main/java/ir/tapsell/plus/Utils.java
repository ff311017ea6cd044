/*
 * Two static checks: whether a class of the given name can be loaded through Class.forName, and
 * whether a string is null or has no characters.
 */
package ir.tapsell.plus;

public class Utils {

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
