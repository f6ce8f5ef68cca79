/*
 * Maps a protocol name to its socket spec; registering the same protocol twice keeps only the
 * later spec.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchemeRegistry {
    Map<String, SchemeSocketSpec> schemes;

    public SchemeRegistry() {
        schemes = new HashMap<String, SchemeSocketSpec>();
    }

    public final void register(SchemeSocketSpec spec) {
        schemes.put(spec.protocol, spec);
    }
}
