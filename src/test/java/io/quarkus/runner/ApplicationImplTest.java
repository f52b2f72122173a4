/*
 * End-to-end tests that start the application once for the whole class and send real HTTP requests
 * to the port named by the quarkus.http.port system property. They check the executions, decisions
 * and saliencies resources, health, OpenAPI and CORS handling, and an unknown and a denied path.
 * The helpers build the URL, assert 200 before parsing JSON, and join header ids into one string
 * for compact comparisons.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the application once, with the settings Surefire gives, and talks HTTP to it. */
class ApplicationImplTest {
    /**
     * All tests share this instance, which is started once before them and stopped once after
     * them, so every test talks to the same running application.
     */
    static final ApplicationImpl APPLICATION = new ApplicationImpl();
    static final HttpClient CLIENT = HttpClient.newHttpClient();

    @BeforeAll
    static void start() {
        APPLICATION.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        APPLICATION.stop();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        // If the property is missing, concatenation puts the text null in place of the port, so
        // every request needs quarkus.http.port set.
        return send(HttpRequest.newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path)));
    }

    static JsonNode json(String path) throws Exception {
        return json(get(path), path);
    }

    static JsonNode json(HttpResponse<String> response, String path) throws Exception {
        // The path is the assertion message, so a failure names the request that went wrong.
        assertEquals(200, response.statusCode(), path);
        return new ObjectMapper().readTree(response.body());
    }

    static String ids(JsonNode page) {
        StringBuilder ids = new StringBuilder();
        // Ids are joined with single spaces in the server's order and the trailing space is
        // trimmed. For example, three headers give "other-3 exec-2 exec-1", and no headers give an
        // empty string.
        page.get("headers").forEach(header -> ids.append(header.get("executionId").asText()).append(' '));
        return ids.toString().trim();
    }

    @Test
    void unknownPathAnswers404() throws Exception {
        assertEquals(404, get("/no/such/path").statusCode());
    }

    @Test
    void executionsAreListedNewestFirstWithoutDetails() throws Exception {
        JsonNode page = json("/executions");
        assertEquals(3, page.get("total").asInt());
        assertEquals("other-3 exec-2 exec-1", ids(page));
        assertFalse(page.get("headers").get(2).has("inputs"));
        assertEquals("alice", page.get("headers").get(2).get("executorName").asText());
    }

    @Test
    void executionsAreFilteredThenPaged() throws Exception {
        assertEquals("exec-2 exec-1", ids(json("/executions?search=exec")));
        assertEquals("exec-2", ids(json("/executions?from=2026-02-10T08:00:00Z&to=2026-03-15T15:00:00Z")));
        // search=exec keeps two ids. limit=1 with offset=1 skips the newer one and leaves exec-1,
        // while total still reports 2 because it is counted before paging.
        JsonNode page = json("/executions?search=exec&limit=1&offset=1");
        assertEquals("exec-1", ids(page));
        assertEquals(2, page.get("total").asInt());
    }

    @Test
    void badQueriesAnswer400() throws Exception {
        // Each request breaks one check in getExecutions: an unparsable date, a negative limit and
        // a negative offset.
        assertEquals(400, get("/executions?from=yesterday").statusCode());
        assertEquals(400, get("/executions?limit=-1").statusCode());
        assertEquals(400, get("/executions?offset=-1").statusCode());
    }

    @Test
    void decisionHasInputsAndOutcomes() throws Exception {
        JsonNode decision = json("/executions/decisions/exec-1");
        assertEquals("Age", decision.get("inputs").get(0).get("name").asText());
        assertTrue(decision.get("outcomes").isArray());
        assertEquals(404, get("/executions/decisions/unknown").statusCode());
    }

    @Test
    void saliencies() throws Exception {
        JsonNode saliencies = json("/executions/decisions/exec-1/explanations/saliencies");
        assertEquals("exec-1", saliencies.get("executionId").asText());
        assertEquals(2, saliencies.get("saliencies").size());
        // exec-2 is listed as an execution but has no saliencies array, so it gets the same 404 as
        // an unknown id.
        assertEquals(404, get("/executions/decisions/exec-2/explanations/saliencies").statusCode());
        assertEquals(404, get("/executions/decisions/unknown/explanations/saliencies").statusCode());
    }

    @Test
    void healthRoutesAreUp() throws Exception {
        for (String route : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = get("/q/health" + route);
            // orElse("") makes a missing content-type fail the startsWith check instead of
            // throwing, and the route serves as the message.
            assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"), route);
            assertEquals("UP", json(response, route).get("status").asText(), route);
        }
    }

    @Test
    void openApiDocumentDescribesTheResources() throws Exception {
        JsonNode paths = json("/q/openapi.json").get("paths");
        assertEquals("limit", paths.get("/executions").get("get").get("parameters").get(1).get("name").asText());
        assertTrue(paths.has("/executions/decisions/{executionId}"));
        assertTrue(paths.has("/executions/decisions/{executionId}/explanations/saliencies"));
        // Without the .json suffix the document is expected as YAML, where the path appears as a
        // key followed by a colon.
        assertTrue(get("/q/openapi").body().contains("/executions/decisions/{executionId}:"));
    }

    @Test
    void corsPreflightIsAnswered() throws Exception {
        // A CORS preflight is an OPTIONS request that carries Origin and
        // Access-Control-Request-Method. The server is expected to echo the origin in
        // access-control-allow-origin.
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create("http://localhost:"
                + System.getProperty("quarkus.http.port") + "/executions"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"));
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void deniedPathAnswers403() throws Exception {
        // Only the .yml suffix is expected to be refused, while .yaml is still served with 200.
        assertEquals(403, get("/q/openapi.yml").statusCode());
        assertEquals(200, get("/q/openapi.yaml").statusCode());
    }
}
