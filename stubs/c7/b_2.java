// Stand-in for play-services-auth's account-change request (merged library internal).
package c7;

public class b_2 {
}
