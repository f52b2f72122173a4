/*
 * Reads execution records kept as JSON files in one folder. list parses every .json file directly
 * inside it, find parses one file by id, and date reads the execution timestamp from a parsed
 * record.
 */
package org.kie.kogito.trusty.service.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.eclipse.microprofile.config.ConfigProvider;

/** Reads decision executions stored as one {@code <executionId>.json} file each in a folder. */
public class ExecutionStorage {
    public static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Resolved once per instance from trusty.storage.path, falling back to the relative folder
     * executions; config must be registered before an instance is built.
     */
    private final Path dir = Path.of(ConfigProvider.getConfig().getOptionalValue("trusty.storage.path", String.class).orElse("executions"));

    public List<ObjectNode> list() {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        // The stream is lazy, so collecting inside the try reads every file before the directory
        // stream closes. Order follows Files.list and is unspecified, and subfolders are not
        // searched.
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(".json") && Files.isRegularFile(p)).map(this::read).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Optional<ObjectNode> find(String id) {
        // Rejects null, empty ids, ids containing a slash, backslash or NUL, and any containing
        // the sequence "..". For example, "abc" reads abc.json, while "../abc" and "a/b" return
        // empty.
        if (id == null || !id.matches("[^/\\\\\0]+") || id.contains("..")) {
            return Optional.empty();
        }
        Path p = dir.resolve(id + ".json");
        return Files.isRegularFile(p) ? Optional.of(read(p)) : Optional.empty();
    }

    public static OffsetDateTime date(JsonNode e) {
        return OffsetDateTime.parse(e.path("executionDate").asText());
    }

    private ObjectNode read(Path p) {
        try {
            // Each file must hold a JSON object at its top level, or the cast throws
            // ClassCastException.
            return (ObjectNode) MAPPER.readTree(p.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
