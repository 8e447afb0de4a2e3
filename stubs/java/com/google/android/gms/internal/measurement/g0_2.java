package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement parsed-config class under its shrunk name (the values of
// app.measurement.MeasurementCache); no member of it is used.
public final class g0_2 {
}
