package testsupport;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * What the program logged under a tag. The attribution stand-in logs every event it is sent under
 * "AppsFlyer", as "trackEvent name {params}".
 */
public final class Logs {

    /**
     * Robolectric clears ShadowLog between tests, so these lists and counts cover one test only.
     */
    public static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    public static List<String> events() {
        return messages("AppsFlyer");
    }

    /**
     * This is a prefix match: a bare event name counts every source, and adding the parameters
     * narrows it to one.
     */
    public static long countEvents(String prefix) {
        return events().stream().filter(line -> line.startsWith("trackEvent " + prefix)).count();
    }
}
