// Stands in for Firestore's obfuscated FieldValue.delete() sentinel: an update with it removes the field.
package va;

public class o_2 {
}
