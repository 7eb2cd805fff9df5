// Stand-in for play-services-base's RemoteCall (merged library internal).
package o7;

public interface w_2 {
    void accept(Object client, Object taskSource);
}
