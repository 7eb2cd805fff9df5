// Stand-in for play-services-base's Api.Client (merged library internal).
package n7;

public interface g_2 {
}
