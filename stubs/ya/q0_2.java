// Stands in for Firestore's obfuscated UserData.Source: the kind of write being parsed.
package ya;

public enum q0_2 {
    Update
}
