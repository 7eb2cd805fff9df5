// Stand-in for play-services-base's OnConnectionFailedListener (merged library internal).
package o7;

public interface s_2 {
}
