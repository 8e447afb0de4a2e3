package flowcore;

/**
 * Identifies the flow collection a flow.AbortFlowException aborts.
 */
public final class FlowToken {
}
