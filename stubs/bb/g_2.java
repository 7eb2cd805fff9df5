// Stands in for Firestore's obfuscated Document: reads one field.
package bb;

public interface g_2 {
}
