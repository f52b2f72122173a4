/*
 * REST resource that returns the saliencies of one stored execution, wrapped in an object with its
 * executionId. It shares the /executions/decisions base path with DecisionsApiV1 and is told apart
 * only by the longer sub-path.
 */
package org.kie.kogito.trusty.service.common.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.kie.kogito.trusty.service.common.ExecutionStorage;

/** Answers the saliencies explaining one decision. */
@Path("/executions/decisions")
@Produces(MediaType.APPLICATION_JSON)
public class ExplainabilityApiV1 {

    @GET
    @Path("/{executionId}/explanations/saliencies")
    public ObjectNode getSaliencies(@PathParam("executionId") String executionId) {
        // path gives a missing node rather than null when the field is absent. The isArray check
        // below therefore turns both an absent field and a non-array field into a 404, the same
        // answer as an unknown id.
        JsonNode saliencies = new ExecutionStorage().find(executionId).orElseThrow(NotFoundException::new).path("saliencies");
        if (!saliencies.isArray()) {
            throw new NotFoundException();
        }
        ObjectNode answer = ExecutionStorage.MAPPER.createObjectNode().put("executionId", executionId);
        answer.set("saliencies", saliencies);
        return answer;
    }
}
