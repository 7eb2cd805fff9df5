// Stand-in for play-services-base's ConnectionCallbacks (merged library internal).
package o7;

public interface h_2 {
}
