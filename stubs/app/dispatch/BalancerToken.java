// Stand-in for a load balancer's token type (merged library internal).
package app.dispatch;

public class BalancerToken {
}
