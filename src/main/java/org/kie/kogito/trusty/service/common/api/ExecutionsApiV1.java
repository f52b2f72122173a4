package org.kie.kogito.trusty.service.common.api;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.kie.kogito.trusty.service.common.ExecutionStorage;

/** Lists execution headers, newest first, filtered and paged. */
@Path("/executions")
@Produces(MediaType.APPLICATION_JSON)
public class ExecutionsApiV1 {

    @GET
    public Response getExecutions(@QueryParam("from") String from, @QueryParam("to") String to,
            @QueryParam("limit") @DefaultValue("100") int limit, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("search") @DefaultValue("") String search) {
        OffsetDateTime f, t;
        try {
            f = parse(from);
            t = parse(to);
        } catch (DateTimeParseException e) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        if (limit < 0 || offset < 0) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        List<ObjectNode> all = new ExecutionStorage().list().stream()
                .filter(e -> e.path("executionId").asText().startsWith(search))
                .map(e -> Map.entry(ExecutionStorage.date(e), e))
                .filter(d -> (f == null || !d.getKey().isBefore(f)) && (t == null || !d.getKey().isAfter(t)))
                .sorted(Map.Entry.comparingByKey(Comparator.reverseOrder()))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
        ObjectNode r = ExecutionStorage.MAPPER.createObjectNode().put("total", all.size()).put("limit", limit).put("offset", offset);
        ArrayNode h = r.putArray("headers");
        all.stream().skip(offset).limit(limit).forEach(e -> h.add(e.without(List.of("inputs", "outcomes", "saliencies"))));
        return Response.ok(r).build();
    }

    private static OffsetDateTime parse(String s) {
        return s == null || s.isBlank() ? null : OffsetDateTime.parse(s);
    }
}
