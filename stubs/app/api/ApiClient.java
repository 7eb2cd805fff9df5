// Stand-in for play-services-base's Api.Client (merged library internal).
package app.api;

public interface ApiClient {
}
