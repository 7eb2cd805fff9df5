// Stand-in for gRPC's Metadata (merged library internal).
package rpc;

import java.util.LinkedHashMap;

public class MetadataMap extends LinkedHashMap<String, String> {
}
