package jalralio.smodulos.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Textos de las etiquetas que cambian según el país, por ejemplo ${RFC.singular}
 */
public class Propiedades {

    /**
     * Keyed by label, then by form, as in RFC and singular. The inner maps are immutable
     * singletons.
     */
    public static final Map<String, Map<String, String>> properties = new HashMap<>();

    static {
        properties.put("RFC", Collections.singletonMap("singular", "R.F.C."));
        properties.put("CURP", Collections.singletonMap("singular", "C.U.R.P."));
    }
}
