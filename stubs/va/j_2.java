// Stands in for Firestore's obfuscated DocumentSnapshot.ServerTimestampBehavior.
package va;

public enum j_2 {
    NONE
}
