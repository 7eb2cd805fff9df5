package errors;

/** Body of an error answer of the AI service; the app reads none of its fields. */
public class ErrorResponse {
}
