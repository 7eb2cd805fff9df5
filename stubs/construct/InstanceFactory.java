// Stand-in for Gson's ObjectConstructor (merged library internal).
package construct;

public interface InstanceFactory {
    Object createEnumMap();
}
