// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	InputStream open() throws IOException;
}
