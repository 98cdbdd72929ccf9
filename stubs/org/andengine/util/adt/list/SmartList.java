// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.adt.list;

import java.util.ArrayList;

/**
 * A plain ArrayList here; AndEngine's adds removal by matcher and with callbacks.
 */
public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
