package app.fieldtags;

/**
 * The key under which a field's tag is kept (app.measurement.EventDataHolder.putTrait).
 */
public interface TagAnnotation {
}
