/*
 * Base class holding a slot array, its capacity, and how many slots are in use.
 */
package flow;

public abstract class SlotTable {

    public int capacity;

    public SlotEntry[] slots;

    public int usedCount;
}
