// Stand-in for play-services-base's Api.ApiOptions (merged library internal).
package app.api;

public interface ClientOptions {
}
