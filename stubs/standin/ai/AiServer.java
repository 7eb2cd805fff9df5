// Stands in for the AI service: generation (POST .../prod/) and assistant chat (POST .../assistant/), answers built from the request, tokens counted as words.
package standin.ai;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AiServer {

    private final HttpServer server;

    private AiServer(HttpServer server) {
        this.server = server;
    }

    /** Serves on 127.0.0.1:port (0 = a free port). */
    public static AiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AiServer::handle);
        server.start();
        return new AiServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod()) || !path.endsWith("/prod/") && !path.endsWith("/assistant/")) {
            reply(exchange, 404, error("not found"));
            return;
        }
        JsonObject answer;
        try {
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            answer = path.endsWith("/prod/") ? generate(request) : assist(request);
        } catch (JsonParseException | IllegalStateException e) {
            answer = error("invalid JSON");
        }
        // Any answer carrying an error field, including a body that is not JSON or not a JSON
        // object, goes back as 400.
        reply(exchange, answer.has("error") ? 400 : 200, answer);
    }

    /** FirebaseAPIRequest -> ChatResp: the prompt's " & "-separated details laid out as a document. */
    private static JsonObject generate(JsonObject request) {
        String prompt = text(request, "prompt");
        if (prompt.trim().isEmpty()) {
            return error("prompt missing");
        }
        String[] parts = prompt.split(" & ");
        String title = parts[0];
        List<String> lines = new ArrayList<>();
        String language = null;
        int forAt = title.indexOf(" for "), detailsAt = title.indexOf(" details ");
        // For example, "Write a letter for Rent notice using following details Tenant name &
        // Amount 500" gives the title "Rent notice" (cut at " using ") and the lines "Tenant name"
        // and "Amount 500".
        if (forAt >= 0 && (detailsAt < 0 || forAt < detailsAt)) {
            // "... for <title> using following details <first detail>"
            if (detailsAt >= 0) {
                lines.add(title.substring(detailsAt + 9));
            }
            title = title.substring(forAt + 5).split(" using ")[0];
        } else if (detailsAt >= 0) {
            // "... using below details <title>"
            title = title.substring(detailsAt + 9);
        }
        for (int i = 1; i < parts.length; i++) {
            // "keep the language in French" becomes "French": the text after "language" is trimmed
            // and a leading "in " is dropped.
            if (parts[i].startsWith("keep the ") && parts[i].contains("language")) {
                language = parts[i].substring(parts[i].indexOf("language") + 8).trim().replaceFirst("^in ", "");
            } else {
                lines.add(parts[i].trim());
            }
        }
        StringBuilder document = new StringBuilder(title.trim()).append("\n\n");
        for (String line : lines) {
            document.append(line).append('\n');
        }
        if (language != null) {
            document.append("\nLanguage: ").append(language).append('\n');
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", document.toString());
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        int promptTokens = words(prompt), completionTokens = words(document.toString());
        usage.addProperty("prompt_tokens", promptTokens);
        usage.addProperty("completion_tokens", completionTokens);
        usage.addProperty("total_tokens", promptTokens + completionTokens);
        JsonObject answer = new JsonObject();
        answer.add("choices", choices);
        answer.add("usage", usage);
        return answer;
    }

    /** ClaudeChatRequest -> ClaudeRespData: the last user message answered with the system sentences sharing most words with it. */
    private static JsonObject assist(JsonObject request) {
        String system = text(request, "system");
        int inputTokens = words(system);
        String question = "";
        if (request.has("messages") && request.get("messages").isJsonArray()) {
            for (JsonElement element : request.getAsJsonArray("messages")) {
                if (element.isJsonObject()) {
                    inputTokens += words(text(element.getAsJsonObject(), "content"));
                    if ("user".equals(text(element.getAsJsonObject(), "role"))) {
                        question = text(element.getAsJsonObject(), "content");
                    }
                }
            }
        }
        if (question.trim().isEmpty()) {
            question = text(request, "prompt");
            inputTokens += words(question);
        }
        if (question.trim().isEmpty()) {
            return error("message missing");
        }
        List<String> sentences = new ArrayList<>();
        for (String sentence : system.split("[.!?]+")) {
            if (!sentence.trim().isEmpty()) {
                sentences.add(sentence.trim());
            }
        }
        Set<String> asked = wordSet(question);
        sentences.sort(Comparator.comparingInt(sentence -> -shared(sentence, asked)));
        StringBuilder reply = new StringBuilder("On \"").append(question.trim()).append("\":");
        // The best-matching sentence is always added, and a second only if it shares a word of
        // three letters or more with the question; ties keep system order because List.sort is
        // stable.
        for (int i = 0; i < Math.min(2, sentences.size()) && (i == 0 || shared(sentences.get(i), asked) > 0); i++) {
            reply.append(' ').append(sentences.get(i)).append('.');
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", "text");
        content.addProperty("text", reply.toString());
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject usage = new JsonObject();
        usage.addProperty("input_tokens", inputTokens);
        usage.addProperty("output_tokens", words(reply.toString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("role", "assistant");
        answer.add("content", contents);
        answer.add("usage", usage);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static int words(String text) {
        return text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length;
    }

    /** Lower-case words of three letters or more. */
    private static Set<String> wordSet(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.removeIf(word -> word.length() < 3);
        return words;
    }

    private static int shared(String sentence, Set<String> asked) {
        Set<String> words = wordSet(sentence);
        words.retainAll(asked);
        return words.size();
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
