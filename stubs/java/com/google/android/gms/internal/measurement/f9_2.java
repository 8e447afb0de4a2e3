package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags interface under its shrunk name (g9_2 implements it).
public interface f9_2 {
}
