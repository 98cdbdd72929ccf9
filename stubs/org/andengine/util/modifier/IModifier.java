// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.modifier;

/**
 * Changes an item over time; onUpdate returns the seconds it used.
 */
public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
