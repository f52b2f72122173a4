/*
 * REST resource that looks up one stored execution by its id and returns it as JSON without its
 * "saliencies" field. An unknown id throws NotFoundException, which becomes a 404.
 */
package org.kie.kogito.trusty.service.common.api;

import com.fasterxml.jackson.databind.node.ObjectNode;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.kie.kogito.trusty.service.common.ExecutionStorage;

/** Answers one decision with its inputs and outcomes. */
@Path("/executions/decisions")
@Produces(MediaType.APPLICATION_JSON)
public class DecisionsApiV1 {

    @GET
    @Path("/{executionId}")
    public ObjectNode getDecision(@PathParam("executionId") String executionId) {
        ObjectNode decision = new ExecutionStorage().find(executionId).orElseThrow(NotFoundException::new);
        // Saliencies are served separately by ExplainabilityApiV1, so this answer keeps only the
        // other fields.
        decision.remove("saliencies");
        return decision;
    }
}
