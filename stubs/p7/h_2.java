// Stand-in for play-services-base's GmsClient (merged library internal).
package p7;

public abstract class h_2 implements n7.g_2 {
    public abstract Object getService();
}
