// Stand-in state shared by the sign-in and billing stand-ins (the account signed in on the device, paid or not).
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in state shared by the sign-in and billing stand-ins: the account signed in on the
 * device, the tokens the sign-in stand-ins issued for it (what the server stand-in checks), and
 * whether a pay goes through. Pays answer unpaid unless a test's own call sets {@link #paid}.
 */
public final class Device {
    /** The signed-in account; null when none is signed in. */
    public static volatile String uid, name;
    /** Billing: false (unpaid) unless a test sets it. */
    public static volatile boolean paid;

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Device() {
    }

    public static void signIn(String uid, String name) {
        Device.uid = uid;
        Device.name = name;
    }

    public static void reset() {
        uid = null;
        name = null;
        paid = false;
        TOKENS.clear();
    }

    /** A new token for the signed-in account, or null when none is signed in. */
    public static String issueToken() {
        String who = uid;
        if (who == null) {
            return null;
        }
        String token = "tk" + SEQ.incrementAndGet() + "-" + Integer.toHexString(who.hashCode());
        TOKENS.put(token, who);
        return token;
    }

    /** The account a token was issued to, or null for a token no sign-in stand-in issued. */
    public static String uidOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }
}
