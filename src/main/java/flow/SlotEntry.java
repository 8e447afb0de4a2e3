package flow;

/**
 * One slot of a shared flow's SlotTable.
 */
public abstract class SlotEntry {
}
