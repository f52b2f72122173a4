/*
 * REST resource that lists stored executions as one page of headers. getExecutions validates the
 * query and keeps executions whose executionId starts with search and whose date lies inside the
 * optional from/to window. It sorts them newest first, records the filtered total, and returns
 * only the slice chosen by offset and limit. Each header drops inputs, outcomes and saliencies.
 * parse turns a missing or blank bound into null, which means no bound.
 */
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
        OffsetDateTime fromDate, toDate;
        try {
            // A bound that is not an ISO-8601 date-time with an offset, such as "yesterday",
            // throws here and the request gets a 400.
            fromDate = parse(from);
            toDate = parse(to);
        } catch (DateTimeParseException e) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        if (limit < 0 || offset < 0) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        // Both bounds are inclusive, since a date equal to from or to passes !isBefore and
        // !isAfter. With the default empty search, every id passes the prefix test.
        List<ObjectNode> all = new ExecutionStorage().list().stream()
                .filter(e -> e.path("executionId").asText().startsWith(search))
                .map(e -> Map.entry(ExecutionStorage.date(e), e))
                .filter(d -> (fromDate == null || !d.getKey().isBefore(fromDate)) && (toDate == null || !d.getKey().isAfter(toDate)))
                .sorted(Map.Entry.comparingByKey(Comparator.reverseOrder()))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
        // total counts the filtered list before paging. With two matches, offset 1 and limit 1
        // give total 2 and a single header, the older match. An offset past the end gives an empty
        // headers array.
        ObjectNode page = ExecutionStorage.MAPPER.createObjectNode().put("total", all.size()).put("limit", limit).put("offset", offset);
        ArrayNode headers = page.putArray("headers");
        all.stream().skip(offset).limit(limit).forEach(e -> headers.add(e.without(List.of("inputs", "outcomes", "saliencies"))));
        return Response.ok(page).build();
    }

    private static OffsetDateTime parse(String s) {
        return s == null || s.isBlank() ? null : OffsetDateTime.parse(s);
    }
}
