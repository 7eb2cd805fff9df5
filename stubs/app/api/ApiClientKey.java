// Stand-in for play-services-base's Api.ClientKey (merged library internal).
package app.api;

public class ApiClientKey {
}
