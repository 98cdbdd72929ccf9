// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine.options.resolutionpolicy;

/**
 * The camera fills the whole surface; the render view scales touches by its own size.
 */
public class FillResolutionPolicy {
}
