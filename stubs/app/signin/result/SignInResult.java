// Stand-in for the sign-in library's SignInResponse (merged library internal).
package app.signin.result;

public class SignInResult {
}
