package app.fieldtags;

/**
 * A field's tag.
 */
public class TagValue implements TagAnnotation {
}
