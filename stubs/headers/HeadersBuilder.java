// Stand-in for OkHttp's Headers.Builder (merged library internal).
package headers;

import java.util.ArrayList;
import java.util.List;

public class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();
}
