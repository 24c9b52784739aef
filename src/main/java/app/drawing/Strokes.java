/*
 * Holds one shared default metrics.Stroke built with both arguments 1.0f.
 */
package app.drawing;

public abstract class Strokes {
    public static final metrics.Stroke defaultStroke = new metrics.Stroke(1.0f, 1.0f);
}
