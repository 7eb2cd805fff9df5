// Stand-in for play-services-base's ClientSettings (merged library internal).
package p7;

public class k_2 {
}
