// Stand-in for datatransport's TransportFactory (short name g; datatransport is not served).
package com.google.android.datatransport;

public interface g {
}
