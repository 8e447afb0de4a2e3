package app.dpgenerator;

/**
 * A frame row that can be unlocked: the row AdClickListener (mode 2) carries, so that the reward
 * result can hide its lock mark. app.frames.FrameViewHolder is the one implementation.
 */
public interface DpItem {
}
