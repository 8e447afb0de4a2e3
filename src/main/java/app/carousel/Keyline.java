package app.carousel;

/**
 * One keyline a CarouselKeylineDecoration draws.
 */
public final class Keyline {
}
