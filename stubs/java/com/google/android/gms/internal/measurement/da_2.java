package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags interface under its shrunk name (ea implements it).
public interface da_2 {
}
